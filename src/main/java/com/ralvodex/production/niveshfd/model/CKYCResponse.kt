/*
 * Gson models of the CKYC reply: a status and message wrapping a result that holds the dedupe
 * response and any errors the server reports.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The CKYC / dedupe answer: result.response.dedupeResponse.customerType. */
data class CKYCResponse(
    @SerializedName("Status") var status: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("Result") var result: CKYCResult = CKYCResult()
)

/**
 * Both parts start empty, not null.
 */
data class CKYCResult(
    @SerializedName("Response") var response: Response = Response(),
    @SerializedName("Errors") var errors: List<Errors> = ArrayList()
)
