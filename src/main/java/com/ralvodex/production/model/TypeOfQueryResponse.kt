package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

/** The answer of GetQueryType, in the envelope of GetSubQueryTypeResponse. */
data class TypeOfQueryResponse(
    @SerializedName("DataObject") val dataObject: MutableList<DataObject>,
    val Message: Any,
    val response: Response
)
