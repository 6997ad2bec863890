/*
 * Has the same shape as BankValidationApi2Response: DataObject and ObjectResponse stay untyped,
 * and response holds the nested status.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class BankValidationApiResponse(
    val DataObject: Any,
    @SerializedName("Message")
    val message: String,
    val ObjectResponse: Any,
    val response: BankValidationResponse
)
