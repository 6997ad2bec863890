/*
 * Gson reads the result text from the nested ObjectResponse object, while the other keys bind by
 * their property names, Message and response.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

/** The answer of RaiseQuery and SaveQueries_QueryModule: the status and the result text to show. */
data class SaveQueryResponse(
    @SerializedName("ObjectResponse") val objectResponse: SaveQueryResult,
    val Message: Any,
    val response: Response
)

data class SaveQueryResult(
    @SerializedName("Result") val result: String
)
