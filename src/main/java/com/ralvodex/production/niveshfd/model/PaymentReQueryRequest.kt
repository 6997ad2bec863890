package com.ralvodex.production.niveshfd.model

/**
 * Both fields default to empty strings, so Gson sends both keys unless they are set to null.
 */
data class PaymentReQueryRequest(
    var RalvodexClientCode: String? = "",
    var UniqueId: String? = "",
)
