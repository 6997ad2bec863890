package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The declarations of an application: values holds the chosen declaration texts, comma-joined. */
data class SaveFDOtherDataRequest(
    @SerializedName("FDProvider") var FDProvider: String = "",
    @SerializedName("UniqueId") var uniqueId: String = "",
    @SerializedName("Values") var values: String = "",
    @SerializedName("RalvodexClientCode") var ralvodexClientCode: String? = null
)
