/*
 * Holds a reply's message, its status text and numeric status code.
 */
package com.ralvodex.production.niveshfd.model

data class CommonResponse(
    val message: String,
    val status: String,
    val status_code: Int
)
