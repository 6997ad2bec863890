/*
 * Wraps a bank validation reply; only message renames its JSON key, and the other properties match
 * their own names.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class BankValidationApi2Response(
    val DataObject: Any,
    @SerializedName("Message")
    val message: String,
    val ObjectResponse: Any,
    val response: BankValidationResponse
)
