package com.ralvodex.production.niveshfd.model

/**
 * Message and ObjectResponse are typed Any and need a cast before typed use.
 */
data class StateListResponse(
    val DataObject: List<DataObject>,
    val Message: Any,
    val ObjectResponse: Any,
    val response: CommonResponse
)
