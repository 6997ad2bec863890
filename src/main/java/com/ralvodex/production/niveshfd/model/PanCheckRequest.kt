/*
 * Request body for a PAN check: each nullable field is written under its snake_case SerializedName
 * key, such as pan_number.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class PanCheckRequest(
    @SerializedName("client_code")
    var clientCode: String? = null,
    @SerializedName("sub_broker_code")
    var subBrokerCode: String? = null,
    @SerializedName("pan_number")
    var panNumber: String? = null,
    @SerializedName("mobile_number")
    var mobileNumber: String? = null,
)
