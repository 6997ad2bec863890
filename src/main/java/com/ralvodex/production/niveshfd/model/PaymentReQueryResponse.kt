package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Property names are the JSON keys, and Result holds the nested error list.
 */
data class PaymentReQueryResponse(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Result")
    val result: PaymentReQResponse
)
