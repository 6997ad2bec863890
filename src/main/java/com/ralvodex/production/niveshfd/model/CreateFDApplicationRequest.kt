/*
 * Request body for submitting a fixed-deposit application, built as one Gson object per form
 * section. Callers create the section holders, fill their mutable properties, assign them to
 * CreateFDApplicationRequest and serialize the whole, with SerializedName mapping each property to
 * the server's JSON key. With a default Gson, a section left null is left out of the JSON, while
 * FDBankDetails always starts as an empty instance.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/** The whole FD application: investment, applicant, relation, nominee, guardian and bank. */
class CreateFDApplicationRequest {
    /**
     * JvmField removes the generated accessors; without it the property's setter would share a JVM
     * signature with setFDInvestmentDetails below and the class would not compile.
     */
    @JvmField
    @SerializedName("FDInvestmentDetails")
    var fDInvestmentDetails: FDInvestmentDetails? = null

    /**
     * Null until assigned, like the relation, nominee and guardian sections below.
     */
    @SerializedName("ApplicantDetails")
    var applicantDetails: ApplicantDetails? = null

    @SerializedName("ApplicantRelationDetails")
    var applicantRelationDetails: ApplicantRelationDetails? = null

    @SerializedName("NomineeDetails")
    var nomineeDetails: NomineeDetails? = null

    @SerializedName("NomineeGuardianDetails")
    var nomineeGuardianDetails: NomineeGuardianDetails? = null

    /**
     * Starts as an empty FDBankDetails with a non-null type, so Kotlin callers can write bank
     * fields without creating it first.
     */
    @SerializedName("FDBankDetails")
    var fDBankDetails = FDBankDetails()

    /**
     * Takes a non-null value, so it cannot clear the section.
     */
    fun setFDInvestmentDetails(details: FDInvestmentDetails) {
        fDInvestmentDetails = details
    }
}

/**
 * Text fields default to empty strings, so unset ones are still sent, as empty values.
 */
class ApplicantDetails {
    @SerializedName("ApplicantSalutation") var applicantSalutation = ""
    @SerializedName("ApplicantGender") var applicantGender = ""
    @SerializedName("ApplicantFirstName") var applicantFirstName = ""
    @SerializedName("ApplicantMiddleName") var applicantMiddleName = ""
    @SerializedName("ApplicantLastName") var applicantLastName = ""
    @SerializedName("ApplicantDOB") var applicantDOB = ""
    @SerializedName("ApplicantPAN") var applicantPAN = ""
    @SerializedName("ApplicantMobile") var applicantMobile = ""
    @SerializedName("ApplicantOccupation") var applicantOccupation = ""
    @SerializedName("ApplicantQualification") var applicantQualification = ""
    @SerializedName("ApplicantMaritalStatus") var applicantMaritalStatus = ""
    @SerializedName("ApplicantEmail") var applicantEmail = ""
    @SerializedName("ApplicantAddress1") var applicantAddress1 = ""
    @SerializedName("ApplicantAddress2") var applicantAddress2 = ""
    @SerializedName("ApplicantAddress3") var applicantAddress3 = ""
    @SerializedName("ApplicantCity") var applicantCity = ""
    /**
     * The only nullable field here; left null, a default Gson omits it instead of sending it
     * empty.
     */
    @SerializedName("ApplicantState") var applicantState: String? = null
    @SerializedName("ApplicantCountry") var applicantCountry = ""
    /**
     * Numeric, so an unset pincode is sent as 0.
     */
    @SerializedName("ApplicantPincode") var applicantPincode = 0
    @SerializedName("AnnualIncome") var annualIncome = ""
}

class ApplicantRelationDetails {
    @SerializedName("ApplicantRelation") var applicantRelation = ""
    @SerializedName("ApplicantRelationSalutation") var applicantRelationSalutation = ""
    @SerializedName("ApplicantRelationFirstName") var applicantRelationFirstName = ""
    @SerializedName("ApplicantRelationLastName") var applicantRelationLastName = ""
    @SerializedName("ApplicantMotherFirstName") var applicantMotherFirstName = ""
    @SerializedName("ApplicantMotherLastName") var applicantMotherLastName = ""
}

class NomineeDetails {
    @SerializedName("NomineeSalutation") var nomineeSalutation = ""
    @SerializedName("NomineeGender") var nomineeGender = ""
    @SerializedName("NomineeFirstName") var nomineeFirstName = ""
    @SerializedName("NomineeMiddleName") var nomineeMiddleName = ""
    @SerializedName("NomineeLastName") var nomineeLastName = ""
    /**
     * Nullable, so an unset date of birth is omitted rather than sent empty.
     */
    @SerializedName("NomineeDOB") var nomineeDOB: String? = null
    @SerializedName("NomineeRelation") var nomineeRelation = ""
    @SerializedName("NomineeAddress1") var nomineeAddress1 = ""
    @SerializedName("NomineeAddress2") var nomineeAddress2 = ""
    @SerializedName("NomineeAddress3") var nomineeAddress3 = ""
    @SerializedName("NomineeCity") var nomineeCity = ""
    @SerializedName("NomineeState") var nomineeState = ""
    @SerializedName("NomineeCountry") var nomineeCountry = ""
    @SerializedName("NomineePincode") var nomineePincode = 0
}

class NomineeGuardianDetails {
    @SerializedName("GuardianSalutation") var guardianSalutation = ""
    @SerializedName("GuardianName") var guardianName = ""
    /**
     * guardianAge and guardianPincode are numbers and are sent as 0 when unset.
     */
    @SerializedName("GuardianAge") var guardianAge = 0
    @SerializedName("GuardianAddress1") var guardianAddress1 = ""
    @SerializedName("GuardianAddress2") var guardianAddress2 = ""
    @SerializedName("GuardianAddress3") var guardianAddress3 = ""
    @SerializedName("GuardianCity") var guardianCity = ""
    @SerializedName("GuardianState") var guardianState = ""
    @SerializedName("GuardianCountry") var guardianCountry = ""
    @SerializedName("GuardianPincode") var guardianPincode = 0
}

/**
 * Name, branch, IFSC, account number and payment mode stay null until set, while accountType and
 * bankID are sent as empty strings.
 */
class FDBankDetails {
    @SerializedName("AccountType") var accountType = ""
    @SerializedName("BankName") var bankName: String? = null
    @SerializedName("BankBranch") var bankBranch: String? = null
    @SerializedName("IFSCCode") var iFSCCode: String? = null
    @SerializedName("AccountNumber") var accountNumber: String? = null
    @SerializedName("BankID") var bankID = ""
    @SerializedName("PaymentMode") var paymentMode: String? = null
}
