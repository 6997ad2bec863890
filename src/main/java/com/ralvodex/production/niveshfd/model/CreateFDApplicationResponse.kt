package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Annotations fix the JSON keys; Status and Message stay null when absent.
 */
data class CreateFDApplicationResponse(
    @SerializedName("Result")
    val  Result: CreateFDResult,

    @SerializedName("Status")
    var Status :String?=null,

    @SerializedName("Message")
    var Message :String?=null

)
