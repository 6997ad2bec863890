package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Each property's SerializedName is its JSON key, and Result holds the nested error list.
 */
data class PaymentReQueryResponse(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Result")
    val result: PaymentReQResponse
)
