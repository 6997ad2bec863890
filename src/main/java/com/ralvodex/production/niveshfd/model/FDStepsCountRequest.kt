package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** Asks how many steps an application has (4 when KYC documents are needed). */
data class FDStepsCountRequest(
    @SerializedName("FDProvider") var FDProvider: String = "",
    @SerializedName("RalvodexClientCode") var ralvodexClientCode: String? = null,
    @SerializedName("UniqueId") var uniqueId: String = ""
)
