/*
 * Request body carrying amount, provider, frequency, interest and tenure under capitalised JSON
 * keys.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable but defaults to zero or an empty string rather than null.
 */
data class GetMaturityAmountRequest(
    @SerializedName("Amount")
    var amount: Int? = 0,
    @SerializedName("Provider")
    var provider: String? = "",
    @SerializedName("Frequency")
    var frequency: String? = "",
    @SerializedName("Interest")
    var interest: Double? = 0.0,
    @SerializedName("Tenure")
    var tenure: Int? = 0
)
