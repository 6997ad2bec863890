package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The signed-in client's record (profile, nominees, bank accounts). */
data class getClientDetailsRequest(
    @SerializedName("ClientCode") var clientCode: String = "",
    @SerializedName("RoleId") var roleId: Int = 0,
    @SerializedName("UID") var UID: String = ""
)
