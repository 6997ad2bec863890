package com.ralvodex.production.niveshfd.model

/**
 * Nullable strings default to empty, while BankNo and ValidationFlag default to zero.
 */
data class SaveBankDetails(
    var BankAccountNo: String? = "",
    var BankIFSC: String? = "",
    var BankNo: Int = 0,
    var NameAtBank: String? = "",
    var NameInSystem: String? = "",
    var RoleId: String = "",
    var ValidationFlag: Int = 0,
    var ums_id: String? = ""
)
