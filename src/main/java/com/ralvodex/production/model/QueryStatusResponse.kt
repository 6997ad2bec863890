package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

/** The answer of GetQueryStatusList: the statuses a query can be moved to. */
data class QueryStatusResponse(
    @SerializedName("DataObject") val dataObject: List<RemarkStatus>,
    val Message: Any,
    val response: Response
)
