/*
 * Gson model of the dedupe result, holding only the customer type.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class DedupeResponse(
    @SerializedName("CustomerType") var customerType: String = ""
)
