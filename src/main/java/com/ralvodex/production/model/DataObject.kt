/*
 * Pairs a type id, read from the JSON key TypeId, with a name that toString returns for display.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class DataObject(
    @SerializedName("TypeId") val typeId: Int,
    val TypeName: String
) {
    override fun toString(): String {
        return TypeName
    }
}
