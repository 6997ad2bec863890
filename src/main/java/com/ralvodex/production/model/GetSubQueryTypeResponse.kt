/*
 * Models a response whose DataObject key holds a mutable DataObjectX list, alongside Message and
 * response.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class GetSubQueryTypeResponse(
    @SerializedName("DataObject") val dataObject: MutableList<DataObjectX>,
    val Message: Any,
    val response: Response
)
