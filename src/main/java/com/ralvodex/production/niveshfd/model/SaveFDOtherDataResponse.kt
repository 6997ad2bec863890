/*
 * Reply carrying Message and Status text plus a Result whose default holds an empty error list.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class SaveFDOtherDataResponse(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Result")
    var result: SaveFDOtherDataResult = SaveFDOtherDataResult()
)
