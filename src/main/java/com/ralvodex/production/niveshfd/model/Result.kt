/*
 * Holds only the Token string, read from the JSON key Token.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("Token")
    val token: String
)
