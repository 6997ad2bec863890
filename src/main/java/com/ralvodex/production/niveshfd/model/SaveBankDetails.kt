/*
 * Holds bank account details that Gson maps to and from JSON keys.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default; ums_id has no SerializedName, so its JSON key is ums_id itself.
 */
data class SaveBankDetails(
    @SerializedName("BankAccountNo")
    var bankAccountNo: String? = "",
    @SerializedName("BankIFSC")
    var bankIFSC: String? = "",
    @SerializedName("BankNo")
    var bankNo: Int = 0,
    @SerializedName("NameAtBank")
    var nameAtBank: String? = "",
    @SerializedName("NameInSystem")
    var nameInSystem: String? = "",
    @SerializedName("RoleId")
    var roleId: String = "",
    @SerializedName("ValidationFlag")
    var validationFlag: Int = 0,
    var ums_id: String? = ""
)
