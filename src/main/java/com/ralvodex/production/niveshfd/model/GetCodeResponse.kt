package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The FD code lists (amount limits, payouts, titles, relations, ...), each entry under its category. */
data class GetCodeResponse(
    @SerializedName("Status") var status: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("Result") var result: MutableList<CodeResponse> = ArrayList()
)

/** The same answer read as CodeResponseChange entries. */
data class GetCodeResponseChange(
    @SerializedName("Result") var result: List<CodeResponseChange> = ArrayList()
)
