package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** A new bearer token for the FD server. */
data class NewTokenApiResponse(
    @SerializedName("Status") var status: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("Result") var result: Result = Result("")
)
