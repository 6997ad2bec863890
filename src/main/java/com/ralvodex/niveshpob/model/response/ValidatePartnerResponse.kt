/*
 * Gson maps the JSON keys "Result", "Status" and "Message" onto these same-named fields, and @Keep
 * keeps the class through code shrinking.
 */
package com.ralvodex.niveshpob.model.response

import androidx.annotation.Keep

import com.ralvodex.niveshpob.model.ResultPartner

import com.google.gson.annotations.SerializedName

@Keep
data class ValidatePartnerResponse(
    @SerializedName("Result")
    var Result: ResultPartner? = ResultPartner(),

    @SerializedName("Status")
    var Status: String? = null,

    @SerializedName("Message")
    var Message: String? = null,
)
