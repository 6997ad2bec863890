package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** A bank branch found by its IFSC. */
data class IFSCCODEServiceResult(
    @SerializedName("BNK_DESCR") var bnkDescr: String = "",
    @SerializedName("BANK_BRANCH") var bankBranch: String = "",
    @SerializedName("IFSC") var ifsc: String = ""
)
