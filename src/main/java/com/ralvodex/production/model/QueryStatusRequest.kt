/*
 * Request body carrying a creator code, a login code and a status, all as strings.
 */
package com.ralvodex.production.model

data class QueryStatusRequest(
    val CreatedByCode: String,
    val LoginCode: String,
    val Status: String
)
