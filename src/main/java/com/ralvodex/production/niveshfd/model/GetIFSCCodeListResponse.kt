package com.ralvodex.production.niveshfd.model

/**
 * Neither field has a default, so both must be passed when constructing.
 */
data class GetIFSCCodeListResponse(
    val IFSCCodes: List<String>,
    val Response: CommonResponse
)
