/*
 * Gson reads the client lookup into ClientObjectResponse. Its ClientDetails carry the mobile, the
 * sub-broker code, the master record and the FATCA entries, and the bank list sits beside them.
 * Every field is nullable with a null default, so readers reach values through safe calls, as
 * RalvodexFdMainActivity does for CLIENT_CODE.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The signed-in client's record, which prefills the FD application. */
data class GetClientDetailsResponse(
    @SerializedName("ObjectResponse") var objectResponse: ClientObjectResponse? = null,
    @SerializedName("response") var response: CommonResponse? = null
)

data class ClientObjectResponse(
    @SerializedName("ClientDetails") var clientDetails: ClientDetails? = null,
    @SerializedName("ClientBanklist") var clientBanklist: MutableList<ClientBanklist>? = null
)

data class ClientDetails(
    @SerializedName("Mobile") var mobile: String? = null,
    @SerializedName("Sub_Broker_Code") var sub_broker_code: String? = null,
    @SerializedName("ClientMasterMFD") var clientMasterMFD: ClientMasterMFD? = null,
    @SerializedName("ClientFatcaReportUpload") var clientFatcaReportUpload: List<ClientFatca>? = null
)

data class ClientFatca(
    @SerializedName("INC_SLAB") var INC_SLAB: String? = null
)

/**
 * The upper-case fields have no SerializedName, so Gson matches each JSON key to the property name
 * exactly, letter case included. Only nominees is renamed.
 */
data class ClientMasterMFD(
    var CLIENT_CODE: String? = null,
    var CLIENT_APPNAME1: String? = null,
    var client_Title: String? = null,
    var CLIENT_GENDER: String? = null,
    var CLIENT_DOB: String? = null,
    var CLIENT_PAN: String? = null,
    var CM_MOBILE: String? = null,
    var CLIENT_EMAIL: String? = null,
    var CLIENT_ADD1: String? = null,
    var CLIENT_ADD2: String? = null,
    var CLIENT_ADD3: String? = null,
    var CLIENT_CITY: String? = null,
    var CLIENT_STATE: String? = null,
    var CLIENT_PINCODE: String? = null,
    var CLIENT_ACCNO1: String? = null,
    var CLIENT_OCCUPATION_CODE: String? = null,
    @SerializedName("Nominees") var nominees: List<ClientNominee>? = null
)

/**
 * Each nominee's date of birth and guardian arrive as plain strings.
 */
data class ClientNominee(
    @SerializedName("NomineeName") var nomineeName: String? = null,
    @SerializedName("NomineeDOB") var nomineeDOB: String? = null,
    @SerializedName("NomineeGuardian") var nomineeGuardian: String? = null
)
