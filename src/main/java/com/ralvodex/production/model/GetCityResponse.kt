/*
 * Status block of the city reply: message text, status and numeric code.
 */
package com.ralvodex.production.model

data class GetCityResponse(
    val message: String,
    val status: String,
    val status_code: Int
)
