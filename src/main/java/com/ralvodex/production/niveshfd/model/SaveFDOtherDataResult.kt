package com.ralvodex.production.niveshfd.model

/**
 * Errors is fully qualified here and defaults to an empty ArrayList.
 */
data class SaveFDOtherDataResult(
    var Errors:List<com.ralvodex.production.niveshfd.model.Errors> = ArrayList()
)
