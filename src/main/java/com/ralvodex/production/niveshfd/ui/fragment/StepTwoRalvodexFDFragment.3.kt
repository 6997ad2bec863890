package com.ralvodex.production.niveshfd.ui.fragment

import android.util.Log
import android.view.View
import com.ralvodex.production.niveshfd.adapter.BankListAdapter
import com.ralvodex.production.niveshfd.adapter.PaymentModeAdapter
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.DataObject
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import ma.e_2

class StepTwoRalvodexFDFragment : BaseFragment() {

    private var customerType : String = ""
    private var nomineeRelation : String = ""
    private var BankID : String = ""

    private lateinit var stateObject: DataObject
    lateinit var paymentModeAdapter: PaymentModeAdapter
     private lateinit var bankListAdapter: BankListAdapter

    /**
     * Copies the form into the activity's shared request objects and submits them. Nothing is read
     * or sent unless validation() returns true.
     */
    private fun onViewCreatedLambda21(
        fragment: StepTwoRalvodexFDFragment,
        view: View
    ) {
        if (fragment.validation()) {
            val toolBarActivity = fragment.activity as RalvodexFdMainActivity

            toolBarActivity.FdEvent(PreferenceManager(toolBarActivity).clientCode,PreferenceManager(toolBarActivity).subBrokerID,PreferenceManager(toolBarActivity).loginRole.toString(),"Profile","Bajaj",false,false)

            toolBarActivity.applicantDetails.applicantSalutation = fragment.binding.spTitle.text.toString()
            toolBarActivity.applicantDetails.applicantGender = fragment.binding.spGender.text.toString()
            toolBarActivity.applicantDetails.applicantFirstName = fragment.binding.edtFirstName.text.toString()
            toolBarActivity.applicantDetails.applicantMiddleName = fragment.binding.edtMiddleName.text.toString()
            toolBarActivity.applicantDetails.applicantLastName = fragment.binding.edtLastName.text.toString()
            toolBarActivity.applicantDetails.applicantDOB = fragment.binding.edtDOB.text.toString()
            toolBarActivity.applicantDetails.applicantPAN = fragment.binding.edtPANNumber.text.toString()
            toolBarActivity.applicantDetails.applicantMobile = fragment.binding.edtMobileNumber.text.toString()
            toolBarActivity.applicantDetails.applicantOccupation = fragment.binding.spOccupation.text.toString()
            toolBarActivity.applicantDetails.applicantQualification = fragment.binding.spQualification.text.toString()
            toolBarActivity.applicantDetails.applicantMaritalStatus = fragment.binding.spMarital.text.toString()
            toolBarActivity.applicantDetails.applicantEmail = fragment.binding.edtEmail.text.toString()
            toolBarActivity.applicantDetails.applicantAddress1 = fragment.binding.edtAddressLine1.text.toString()
            toolBarActivity.applicantDetails.applicantAddress2 = fragment.binding.edtAddressLine2.text.toString()
            toolBarActivity.applicantDetails.applicantAddress3 = fragment.binding.edtAddressLine3.text.toString()
            toolBarActivity.applicantDetails.applicantCity = fragment.binding.spCity.text.toString()
            // stateObject is lateinit, so a state must have been picked before this runs;
            // otherwise Kotlin throws UninitializedPropertyAccessException.
            toolBarActivity.applicantDetails.applicantState = fragment.stateObject.State_Code
            toolBarActivity.applicantDetails.applicantCountry = "India"
            // toInt() throws NumberFormatException on an empty or non-numeric pin code. Unlike the
            // guardian pin code, there is no fallback to 0 here.
            toolBarActivity.applicantDetails.applicantPincode = fragment.binding.edtPinCode.text.toString().toInt()
            toolBarActivity.applicantDetails.annualIncome = fragment.binding.spIncome.text.toString()

            toolBarActivity.applicantRelationDetails.applicantRelation = fragment.binding.spApplicantRelation.text.toString()
            toolBarActivity.applicantRelationDetails.applicantRelationSalutation = ""

            // Split the relation's full name on whitespace into first and last name parts
            val strName = fragment.binding.edtApplicantRelationName.text.toString()
            // The split is on each single whitespace character, so "Ram Kumar Singh" gives ["Ram",
            // "Kumar", "Singh"]. Two spaces in a row give an empty element, so "Ram  Singh" has
            // size 3. An empty field gives [""], size 1.
            val arrNames = strName.split("\\s".toRegex()).toTypedArray()

            // Only one to three parts are handled. With four or more, the first and last names
            // keep whatever values they held before this call.
            when (arrNames.size) {
                1 -> {
                    toolBarActivity.applicantRelationDetails.applicantRelationFirstName = arrNames[0]
                    toolBarActivity.applicantRelationDetails.applicantRelationLastName = ""
                }

                2 -> {
                    toolBarActivity.applicantRelationDetails.applicantRelationFirstName = arrNames[0]
                    toolBarActivity.applicantRelationDetails.applicantRelationLastName = arrNames[1]
                }

                3 -> {
                    toolBarActivity.applicantRelationDetails.applicantRelationFirstName = arrNames[0]
                    // The second and third parts are joined with a single space. For example, "Ram
                    // Kumar Singh" becomes first name "Ram" and last name "Kumar Singh".
                    toolBarActivity.applicantRelationDetails.applicantRelationLastName = arrNames[1] + " " + arrNames[2]
                }
            }

            toolBarActivity.applicantRelationDetails.applicantMotherFirstName = ""
            toolBarActivity.applicantRelationDetails.applicantMotherLastName = ""

            toolBarActivity.nomineeDetails.nomineeSalutation =fragment.binding.spNomineeTitle.text.toString()
            toolBarActivity.nomineeDetails.nomineeGender = fragment.binding.spGender.text.toString()
            toolBarActivity.nomineeDetails.nomineeFirstName = fragment.binding.edtNomineeFirstName.text.toString()
            toolBarActivity.nomineeDetails.nomineeMiddleName = fragment.binding.edtNomineeMiddleName.text.toString()
            toolBarActivity.nomineeDetails.nomineeLastName = fragment.binding.edtNomineeLastName.text.toString()
           // An empty nominee date of birth is sent as null, not as an empty string.
           if (fragment.binding.edtNomineeDOB.text.toString().isNotEmpty())
            {
                toolBarActivity.nomineeDetails.nomineeDOB =fragment.binding.edtNomineeDOB.text.toString()
            }
           else{
               toolBarActivity.nomineeDetails.nomineeDOB =null
           }
              toolBarActivity.nomineeDetails.nomineeRelation = fragment.nomineeRelation
           toolBarActivity.nomineeDetails.nomineeAddress1 = ""
            toolBarActivity.nomineeDetails.nomineeAddress2 = ""
            toolBarActivity.nomineeDetails.nomineeAddress3 = ""
            toolBarActivity.nomineeDetails.nomineeCity = ""
            toolBarActivity.nomineeDetails.nomineeState = ""
            toolBarActivity.nomineeDetails.nomineeCountry = "India"
            toolBarActivity.nomineeDetails.nomineePincode = 0

            // Salutation and country are filled only when a guardian name is entered. Without one,
            // both are sent as empty strings.
            if (fragment.binding.edtGuardianName.text.toString().isNotEmpty()) {
                toolBarActivity.nomineeGuardianDetails.guardianSalutation = fragment.binding.spTitle.text.toString()
                toolBarActivity.nomineeGuardianDetails.guardianCountry = "India"
            } else {
                toolBarActivity.nomineeGuardianDetails.guardianSalutation = ""
                toolBarActivity.nomineeGuardianDetails.guardianCountry = ""
            }

            toolBarActivity.nomineeGuardianDetails.guardianName = fragment.binding.edtGuardianName.text.toString()


            // An empty guardian age or pin code is sent as 0 so that toInt() is never called on an
            // empty string.
            if (fragment.binding.edtGuardianAge.text.toString().isEmpty()) {
                toolBarActivity.nomineeGuardianDetails.guardianAge = 0
            } else {
                toolBarActivity.nomineeGuardianDetails.guardianAge = fragment.binding.edtGuardianAge.text.toString().toInt()
            }
            toolBarActivity.nomineeGuardianDetails.guardianCity = ""
            toolBarActivity.nomineeGuardianDetails.guardianState = ""
            if (fragment.binding.edtGuardianPinCode.text.toString().isEmpty()) {
                toolBarActivity.nomineeGuardianDetails.guardianPincode = 0
            } else {
                toolBarActivity.nomineeGuardianDetails.guardianPincode =
                        fragment.binding.edtGuardianPinCode.text.toString().toInt()
            }
            toolBarActivity.nomineeGuardianDetails.guardianAddress1 = fragment.binding.edtGuardianAddress.text.toString()
            toolBarActivity.nomineeGuardianDetails.guardianAddress2 = ""
            toolBarActivity.nomineeGuardianDetails.guardianAddress3 = ""

            val bankAdapter = fragment.bankListAdapter
            val obj = bankAdapter.getSelected()

            // When no bank is selected, obj is null and the null-safe equals returns false. So any
            // value other than "SB", including no selection, maps to "Current bank".
            if (obj?.accountType.equals("SB")) {
                toolBarActivity.createFDApplicantRequest.fDBankDetails.accountType = "Saving bank"
            } else {
                toolBarActivity.createFDApplicantRequest.fDBankDetails.accountType = "Current bank"
            }

            // Each of these fields becomes null when the adapter has no selection.
            toolBarActivity.createFDApplicantRequest.fDBankDetails.bankName = fragment.bankListAdapter.getSelected()?.bankName
            toolBarActivity.createFDApplicantRequest.fDBankDetails.bankBranch = fragment.bankListAdapter.getSelected()?.branchName
            toolBarActivity.createFDApplicantRequest.fDBankDetails.iFSCCode = fragment.bankListAdapter.getSelected()?.iFSCCode
            toolBarActivity.createFDApplicantRequest.fDBankDetails.accountNumber = fragment.bankListAdapter.getSelected()?.accountNumber

            toolBarActivity.createFDApplicantRequest.fDBankDetails.bankID = fragment.BankID

            val paymentModeAdapter = fragment.paymentModeAdapter
            val paymentObj = paymentModeAdapter.getSelected()

            toolBarActivity.createFDApplicantRequest.fDBankDetails.paymentMode = paymentObj?.value

            // The filled sections are attached to the applicant request only after every field
            // above is set. That request is then nested in createFDRequest, which is the object
            // serialized and passed to createFDApi.
            toolBarActivity.createFDApplicantRequest.applicantDetails = toolBarActivity.applicantDetails
            toolBarActivity.createFDApplicantRequest.applicantRelationDetails = toolBarActivity.applicantRelationDetails
            toolBarActivity.createFDApplicantRequest.nomineeDetails = toolBarActivity.nomineeDetails
            toolBarActivity.createFDApplicantRequest.nomineeGuardianDetails = toolBarActivity.nomineeGuardianDetails
            toolBarActivity.fdInvestmentDetails.customerType = fragment.customerType

            toolBarActivity.createFDApplicantRequest.fDInvestmentDetails = toolBarActivity.fdInvestmentDetails
            toolBarActivity.createFDRequest.createFDApplicationRequest = toolBarActivity.createFDApplicantRequest

            val serializer = e_2()

            Log.e("StepTwoResponse","-->"+serializer.s(toolBarActivity.createFDRequest))

            fragment.createFDApi(toolBarActivity.createFDRequest)
        }
    }
}
