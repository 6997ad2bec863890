package com.ralvodex.production.niveshfd.model

/**
 * DataObject and ObjectResponse are typed Any, so callers must cast them before use.
 */
data class BankValidationApi2Response(
    val DataObject: Any,
    val Message: String,
    val ObjectResponse: Any,
    val response: BankValidationResponse
)
