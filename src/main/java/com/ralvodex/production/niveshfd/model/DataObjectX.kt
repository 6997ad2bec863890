/*
 * Gson model of one city from the city list.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** A city of a state; shown in the dropdown by its name. */
data class DataObjectX(
    @SerializedName("City_Id") var city_Id: Int? = null,
    @SerializedName("City_Name") var city_name: String = ""
) {
    /**
     * The label is the name alone; the city id is left out.
     */
    override fun toString(): String = city_name
}
