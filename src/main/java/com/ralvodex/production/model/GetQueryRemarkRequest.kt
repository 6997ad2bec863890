/*
 * Request body carrying a request id and an AppOrWeb string.
 */
package com.ralvodex.production.model

data class GetQueryRemarkRequest(
    val AppOrWeb: String,
    val RequestId: String
)
