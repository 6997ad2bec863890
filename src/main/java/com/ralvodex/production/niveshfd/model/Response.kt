/*
 * Wraps a DedupeResponse, which defaults to a fresh empty instance.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("DedupeResponse")
    var dedupeResponse: DedupeResponse = DedupeResponse(),
)
