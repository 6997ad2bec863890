/*
 * Token string alongside a CommonResponse; JSON keys equal property names.
 */
package com.ralvodex.production.niveshfd.model

data class RefreshTokenResponse (
    var response: CommonResponse,
    val Token: String
)
