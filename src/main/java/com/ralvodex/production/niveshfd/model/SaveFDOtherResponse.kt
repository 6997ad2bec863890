/*
 * Flat reply whose property names match the JSON keys directly, without SerializedName.
 */
package com.ralvodex.production.niveshfd.model

data class SaveFDOtherResponse(
    val Errors: List<Errors>,
    val Message: String,
    val Status: String,
    val StatusCode: Int
)
