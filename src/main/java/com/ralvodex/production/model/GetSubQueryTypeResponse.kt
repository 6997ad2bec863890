package com.ralvodex.production.model

/**
 * The non-null types are not enforced, because Gson can leave a missing key null.
 */
data class GetSubQueryTypeResponse(
    val DataObject: List<DataObjectX>,
    val Message: Any,
    val response: Response
)
