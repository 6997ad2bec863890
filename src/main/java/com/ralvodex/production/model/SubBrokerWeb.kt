/*
 * Sub-broker record where only SubBroker_Code gets a renamed JSON key, and RM_Code and created_by
 * accept any type.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class SubBrokerWeb(
    val Master_Broker: Boolean,
    val Name: String,
    val RM_Code: Any,
    @SerializedName("SubBroker_Code") val subBroker_Code: String,
    val TotalClientInvestment: Double,
    val created_by: Any,
    val role_id: String
){
    /**
     * The display text is just the name, so a dropdown shows it.
     */
    override fun toString(): String {
        return Name
    }
}
