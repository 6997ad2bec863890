/*
 * Gson reads an upload answer: status, message, and a Result that carries only the Errors list,
 * empty by default.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("Status") var status: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("Result") var result: UploadResult = UploadResult()
)

data class UploadResult(
    @SerializedName("Errors") var errors: List<Errors> = ArrayList()
)
