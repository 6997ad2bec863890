/*
 * Queries reply; objectResponse, read from the key "ObjectResponse", may be null, so check it
 * before use.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class GetQueriesRespoonse(
    val Message: String,
    @SerializedName("ObjectResponse") val objectResponse: ObjectResponse? = null,
    val response: Response
)
