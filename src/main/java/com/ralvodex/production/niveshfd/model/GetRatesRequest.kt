/*
 * Rates query carrying provider, frequency and type under capitalised JSON keys.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to null.
 */
data class GetRatesRequest(
    @SerializedName("FDProvider") var fdProvider: String? = null,
    @SerializedName("Frequency") var frequency: String? = null,
    @SerializedName("Type") var type: String? = null
)
