/*
 * Status block whose JSON keys match the property names exactly.
 */
package com.ralvodex.production.niveshfd.model

data class ResponseX(
    val message: String,
    val status: String,
    val status_code: Int
)
