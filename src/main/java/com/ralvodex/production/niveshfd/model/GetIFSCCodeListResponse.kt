/*
 * Holds IFSC code strings and a CommonResponse read from the "Response" key.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * IFSCCodes has no annotation, so its JSON key is the property name itself.
 */
data class GetIFSCCodeListResponse(
    val IFSCCodes: MutableList<String>,
    @SerializedName("Response")
    val response: CommonResponse
)
