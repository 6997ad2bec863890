/*
 * Generic reply with a numeric status code, a status string and a message.
 */
package com.ralvodex.production.model

data class ResponseKtx(
    val status_code: Int,
    val status: String,
    val message: String
)
