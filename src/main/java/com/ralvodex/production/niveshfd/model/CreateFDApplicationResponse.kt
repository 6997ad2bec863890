/*
 * Wraps an FD creation result with a status and a message, mapped from capitalized JSON keys
 * through Gson's @SerializedName.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class CreateFDApplicationResponse(
    @SerializedName("Result")
    val  result: CreateFDResult,

    @SerializedName("Status")
    var status :String?=null,

    @SerializedName("Message")
    var message :String?=null

)
