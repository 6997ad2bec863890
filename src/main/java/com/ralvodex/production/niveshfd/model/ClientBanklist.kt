/*
 * Gson model of one stored bank account of the client; text fields stay null when the JSON lacks
 * them.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** One of the client's bank accounts (isValBank 1: verified). */
class ClientBanklist {
    @SerializedName("AccountNumber") var accountNumber: String? = null
    @SerializedName("AccountType") var accountType: String? = null
    @SerializedName("BankName") var bankName: String? = null
    @SerializedName("BranchName") var branchName: String? = null
    @SerializedName("IFSCCode") var IFSCCode: String? = null
    /**
     * Stays 0 unless the server sends 1.
     */
    @SerializedName("IsValBank") var isValBank: Int = 0
}
