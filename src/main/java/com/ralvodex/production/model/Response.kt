package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

/**
 * The status block the server puts in every answer, under "response" (or on its own).
 */
data class Response(
    @SerializedName("status_code") val statusCode: Int?,
    val status: String?,
    val message: String?
)
