/*
 * One city id and name; its string form is the name.
 */
package com.ralvodex.production.model

data class GetCityData(
    val city_id: Int,
    val city_name: String
) {
    override fun toString(): String {
        return city_name
    }
}
