/*
 * Gson model of a city lookup reply: the cities and a shared response block.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class CityListResponse(
    @SerializedName("DataObject") var dataObject: List<DataObjectX> = ArrayList(),
    @SerializedName("response") var response: CommonResponse
)
