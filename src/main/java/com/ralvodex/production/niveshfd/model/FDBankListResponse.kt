/*
 * Holds one bank record that Gson reads from JSON, with each property filled from the key named in
 * its SerializedName.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; IsActive is an Int, not a Boolean.
 */
data class FDBankListResponse(
    @SerializedName("Id")
    var Id: Int? = null,
    @SerializedName("BankName")
    var BankName: String? = null,
    @SerializedName("BankCode")
    var BankCode: String? = null,
    @SerializedName("Ifscinitials")
    var Ifscinitials: String? = null,
    @SerializedName("IsActive")
    var IsActive: Int? = null,
    @SerializedName("Provider")
    var Provider: String? = null,
    @SerializedName("Culture")
    var Culture: String? = null
)
