/*
 * Gson reads the finalise answer in three levels: status and message at the top, then Result
 * holding Response (the KYC flag and its message) and any Errors.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The answer of FinaliseFD and FinaliseKYC; KYCFlag 0 means the KYC still has to be finalised. */
data class FinalizeFDResponse(
    @SerializedName("Status") var status: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("Result") var result: FinalizeFDResult = FinalizeFDResult()
)

data class FinalizeFDResult(
    @SerializedName("Response") var response: FinalizeResponse = FinalizeResponse(),
    @SerializedName("Errors") var errors: List<Errors> = ArrayList()
)

/**
 * Because of the defaults, a KYCFlag missing from the answer reads as 0.
 */
data class FinalizeResponse(
    @SerializedName("KYCFlag") var KYCFlag: Int = 0,
    @SerializedName("Message") var message: String = ""
)
