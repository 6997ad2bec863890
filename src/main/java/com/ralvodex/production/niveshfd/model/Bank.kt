package com.ralvodex.production.niveshfd.model

import na.c_2

/**
 * Only BankName is non-null with no default, so every Bank must supply it; other fields start
 * null.
 */
data class Bank(
    @c_2("Id")
    var Id: Int? = null,
    @c_2("BankName")
    var BankName: String,
    @c_2("BankCode")
    var BankCode: String? = null,
    @c_2("Ifscinitials")
    var Ifscinitials: String? = null,
    @c_2("IsActive")
    var IsActive: Int? = null,
    @c_2("Provider")
    var Provider: String? = null,
    @c_2("Culture")
    var Culture: String? = null,
    @c_2("BankID")
    var BankID: String? = null
)
