/*
 * Holds a reply's message, status text and numeric status code as parsed from JSON.
 */
package com.ralvodex.production.model

data class CancelOTPResponse(
    val message: String,
    val status: String,
    val status_code: Int
)
