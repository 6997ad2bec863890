package com.ralvodex.production.niveshfd.model

/**
 * Result defaults to an empty SaveFDOtherDataResult, so its Errors list starts empty.
 */
data class SaveFDOtherDataResponse(
    val Message: String,
    val Status: String,
    var Result: SaveFDOtherDataResult = SaveFDOtherDataResult()
)
