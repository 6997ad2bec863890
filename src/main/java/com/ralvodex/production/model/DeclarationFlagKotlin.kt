/*
 * Declaration flag read by Gson; its string form is flag_name, taken from the JSON key
 * "Flag_name".
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class DeclarationFlagKotlin(
    val FlagId: String,
    @SerializedName("Flag_name") var flag_name: String
) {
    override fun toString(): String {
        return flag_name
    }
}
