package com.ralvodex.production.niveshfd.model

import na.c_2

/**
 * Every field defaults to null, unlike the empty-string defaults in GetMaturityAmountRequest.
 */
data class GetRatesRequest(
    @c_2("FDProvider") var fdProvider: String? = null,
    @c_2("Frequency") var frequency: String? = null,
    @c_2("Type") var type: String? = null
)
