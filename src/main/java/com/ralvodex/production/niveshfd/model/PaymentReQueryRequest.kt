/*
 * SerializedName sets each JSON key; both fields default to empty strings, not null.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class PaymentReQueryRequest(
    @SerializedName("RalvodexClientCode")
    var ralvodexClientCode: String? = "",
    @SerializedName("UniqueId")
    var uniqueId: String? = "",
)
