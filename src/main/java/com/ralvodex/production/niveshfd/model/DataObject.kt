/*
 * Gson model of one state from the state list.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** A state of the state master; shown in the dropdown by its name. */
data class DataObject(
    @SerializedName("State_Id") var state_Id: Int? = null,
    @SerializedName("State_Code") var state_Code: String = "",
    @SerializedName("State_Name") var state_Name: String = ""
) {
    /**
     * Only the name goes into the label, so id and code never appear; an empty name gives an empty
     * label.
     */
    override fun toString(): String = state_Name
}
