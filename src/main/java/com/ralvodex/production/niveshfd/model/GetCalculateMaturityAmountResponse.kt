/*
 * Gson reads the maturity calculation into status, message and a Result that holds the amount and
 * any Errors. Every level has a default, so a missing part reads as empty, not null.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class GetCalculateMaturityAmountResponse(
    @SerializedName("Status") var status: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("Result") var result: MaturityAmountResult = MaturityAmountResult()
)

data class MaturityAmountResult(
    @SerializedName("Response") var response: MaturityAmount = MaturityAmount(),
    @SerializedName("Errors") var errors: List<Errors> = ArrayList()
)

data class MaturityAmount(
    @SerializedName("MaturityAmount") var maturityAmount: String = ""
)
