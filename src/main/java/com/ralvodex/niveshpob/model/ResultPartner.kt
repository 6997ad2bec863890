package com.ralvodex.niveshpob.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/** The partner record in ValidatePartnerResponse: what the sign-up form's event takes. */
@Keep
data class ResultPartner(
    @SerializedName("SubBrokerCode")
    var SubBrokerCode: String? = null,

    @SerializedName("RoleId")
    var RoleId: String? = null,
)
