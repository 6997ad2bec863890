package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** One KYC image of an application, as a data URI. */
data class DocumentUpload(
    @SerializedName("DocumentType") var documentType: String = "",
    @SerializedName("Description") var description: String = "",
    @SerializedName("FDProvider") var FDProvider: String = "",
    @SerializedName("ImageEncodeToBase64") var imageEncodeToBase64: String = "",
    @SerializedName("RalvodexClientCode") var ralvodexClientCode: String? = null,
    @SerializedName("UniqueId") var uniqueId: String = ""
)
