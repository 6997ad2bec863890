/*
 * Rate list response; ROIDatalist is var, so callers may replace it.
 */
package com.ralvodex.production.niveshfd.model

data class RatesResponse(
    val Errors: List<Errors>,
    val Message: String,
    var ROIDatalist: List<ROIDataList>,
    val Status: String,
    val StatusCode: Int
)
