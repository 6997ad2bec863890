/*
 * State list reply; only dataObject is renamed, and the other property names are the JSON keys.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class StateListResponse(
    @SerializedName("DataObject")
    val dataObject: MutableList<DataObject>,
    val Message: Any,
    val ObjectResponse: Any,
    val response: CommonResponse
)
