package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** One error the FD server reports. */
data class Errors(
    @SerializedName("ErrorCode") var errorCode: String = "",
    @SerializedName("ErrorMessage") var errorMessage: String = ""
)
