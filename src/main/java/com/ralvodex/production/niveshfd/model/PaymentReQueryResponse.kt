package com.ralvodex.production.niveshfd.model

/**
 * Property names are the JSON keys, and Result holds the nested error list.
 */
data class PaymentReQueryResponse(
    val Message: String,
    val Status: String,
    val Result: PaymentReQResponse
)
