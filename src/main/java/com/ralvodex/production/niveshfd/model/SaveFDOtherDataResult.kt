/*
 * Wraps the JSON Errors list, which starts as an empty list.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class SaveFDOtherDataResult(
    @SerializedName("Errors")
    var errors:List<com.ralvodex.production.niveshfd.model.Errors> = ArrayList()
)
