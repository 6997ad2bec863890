package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** Verification of a bank account against the account holder's name. */
data class BankValidationApiRequest(
    @SerializedName("BankAccountNo") var bankAccountNo: String = "",
    @SerializedName("IFSC") var IFSC: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("PhoneNo") var phoneNo: String = "",
    @SerializedName("RoleId") var roleId: Int = 0,
    @SerializedName("BankNo") var bankNo: Int = 0
)
