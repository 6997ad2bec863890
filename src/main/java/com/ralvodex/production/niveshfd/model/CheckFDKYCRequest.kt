package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The CKYC / dedupe check of an applicant. */
data class CheckFDKYCRequest(
    @SerializedName("Mobile") var mobile: String = "",
    @SerializedName("DOB") var DOB: String = "",
    @SerializedName("PAN") var PAN: String = "",
    @SerializedName("RalvodexClientCode") var ralvodexClientCode: String = ""
)
