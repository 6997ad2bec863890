package com.ralvodex.production.niveshfd.model

/**
 * Fields match BankValidationApi2Response, but the two types are unrelated and not
 * interchangeable.
 */
data class BankValidationApiResponse(
    val DataObject: Any,
    val Message: String,
    val ObjectResponse: Any,
    val response: BankValidationResponse
)
