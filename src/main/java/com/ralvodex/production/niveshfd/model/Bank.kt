/*
 * Holds one bank record that Gson reads or writes, with each property bound through
 * @SerializedName to the capitalised JSON key above it.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("Id")
    var Id: Int? = null,
    @SerializedName("BankName")
    var bankName: String,
    @SerializedName("BankCode")
    var BankCode: String? = null,
    @SerializedName("Ifscinitials")
    var ifscinitials: String? = null,
    @SerializedName("IsActive")
    var IsActive: Int? = null,
    @SerializedName("Provider")
    var Provider: String? = null,
    @SerializedName("Culture")
    var Culture: String? = null,
    @SerializedName("BankID")
    var bankID: String? = null
)
