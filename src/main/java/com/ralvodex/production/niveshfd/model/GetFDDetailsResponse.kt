/*
 * Holds FD details from "Result", plus the status and message strings.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Result defaults to a new FDDetailsResult when the object is built without arguments.
 */
data class GetFDDetailsResponse(
    @SerializedName("Result") var result: FDDetailsResult = FDDetailsResult(),
    @SerializedName("Status") var status: String? = null,
    @SerializedName("Message") var message: String? = null
)
