package com.ralvodex.niveshpob.model.response

import androidx.annotation.Keep

import com.ralvodex.niveshpob.model.ResultPartner

import na.c_2

/**
 * Result starts as an empty ResultPartner rather than null when built in code.
 */
@Keep
data class ValidatePartnerResponse(
    @c_2("Result")
    var Result: ResultPartner? = ResultPartner(),

    @c_2("Status")
    var Status: String? = null,

    @c_2("Message")
    var Message: String? = null,
)
