package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The cities of a state. */
data class CityRequest(
    @SerializedName("StateCode") var stateCode: Int? = null,
    @SerializedName("Type") var type: String = "",
    @SerializedName("ClientCode") var clientCode: String? = null,
    @SerializedName("RoleID") var roleID: Int = 0,
    @SerializedName("APIName") var APIName: String = "",
    @SerializedName("UID") var UID: Int = 0,
    @SerializedName("SubBroker_Code") var subbroker_Code: String? = null,
    @SerializedName("RMCode") var RMCode: String = "",
    @SerializedName("HOCode") var HOCode: String = "",
    @SerializedName("Source") var source: String = "",
    @SerializedName("APP_Web") var APP_Web: String = ""
)
