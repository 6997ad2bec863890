package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

/** The answer of GetQueriesRemarks: a query's remarks, oldest first. */
data class GetQueryRemarkResponse(
    @SerializedName("DataObject") val dataObject: List<QueriesRemark>,
    val Message: Any,
    val response: Response
)
