/*
 * Gson-mapped subtype id and name; its string form is just the name.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class DataObjectX(
    @SerializedName("SubTypeId") val subTypeId: Int,
    val SubTypeName: String
) {
    override fun toString(): String {
        return SubTypeName
    }
}
