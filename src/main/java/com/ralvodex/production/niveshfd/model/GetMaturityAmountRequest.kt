package com.ralvodex.production.niveshfd.model

/**
 * Defaults are zero and empty strings, not null, although every type still accepts null.
 */
data class GetMaturityAmountRequest(
    var Amount: Int? = 0,
    var Provider: String? = "",
    var Frequency: String? = "",
    var Interest: Double? = 0.0,
    var Tenure: Int? = 0
)
