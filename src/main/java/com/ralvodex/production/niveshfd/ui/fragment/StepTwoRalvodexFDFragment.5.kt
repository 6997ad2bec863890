package com.ralvodex.production.niveshfd.ui.fragment

import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.BankListAdapter
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common

/**
 * Fragment for the second step of the form, which checks the applicant, nominee, guardian and bank
 * details before the flow moves on.
 */
class StepTwoRalvodexFDFragment : BaseFragment() {
    private var isSenior = false
    /**
     * Checked in place of the nominee relation spinner text when a nominee name is present.
     */
    private var nomineeRelation = ""
    private lateinit var bankListAdapter: BankListAdapter

    // Checks the form fields in order and reports the first problem found.
    private fun validation(): Boolean {
        val checkedData = getObserverViewModel().checkedData
        checkedData.observe(viewLifecycleOwner) {
            isSenior = getObserverViewModel().checkedData.value!!
        }

        // Mobile number checks run from coarse to fine: empty, then exactly 10 characters, then
        // Common.isIndianMobileNo. Each field reports only its first failure.
        if (binding.edtMobileNumber.text.toString().isEmpty()) {
            return Common.commonErrorMethod(
                binding.edtMobileNumber,
                binding.tlMobileNumber,
                getString(R.string.emptyMobileNumber)
            )
        } else if (binding.edtMobileNumber.text?.length != 10) {
            return Common.commonErrorMethod(
                binding.edtMobileNumber,
                binding.tlMobileNumber,
                getString(R.string.inValidMobileNumber)
            )
        } else if (!Common.isIndianMobileNo(binding.edtMobileNumber.text.toString())) {
            return Common.commonErrorMethod(
                binding.edtMobileNumber,
                binding.tlMobileNumber,
                getString(R.string.inValidIndianMobileNumber)
            )
        } else if(binding.edtDOB.text.toString().isEmpty()){
            return Common.commonErrorMethod(
                binding.edtDOB,
                binding.tlDOB,
                getString(R.string.emptyDOB))
        }else if(Common.isMinor(binding.edtDOB.text.toString())){
            return Common.commonErrorMethod(
                binding.edtDOB,
                binding.tlDOB,
                getString(R.string.minorApplicant))
        }else if(binding.edtPANNumber.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtPANNumber,binding.tlPanNumber,
                getString(R.string.emptyPAN)
            )
        }else if(!Common.isValidPan(binding.edtPANNumber.text.toString())){
            return Common.commonErrorMethod(binding.edtPANNumber,binding.tlPanNumber,
                getString(R.string.invalidPAN)
            )
        }else if(!Common.isValidIndividualPan(binding.edtPANNumber.text.toString())){
            return Common.commonErrorMethod(binding.edtPANNumber,binding.tlPanNumber,
                getString(R.string.invalidIndividualPAN)
            )
        } else if(binding.spTitle.text.isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spTitle,binding.tlTitle,
                getString(R.string.emptyTitle)
            )
        }
        else if(binding.spGender.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spGender,binding.tlGender,
                getString(R.string.emptyGender)
            )
        }
        else if(binding.edtFirstName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtFirstName,binding.tlFirstName,
                getString(R.string.emptyFirstName)
            )
        }
        else if(!Common.isValidName(binding.edtFirstName.text.toString())){
            return Common.commonErrorMethod(binding.edtFirstName,binding.tlFirstName,
                getString(R.string.validFirstName)
            )
        } else if(binding.edtLastName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtLastName,binding.tlLastName,
                getString(R.string.emptyLastName)
            )
        }
        else if(!Common.isValidName(binding.edtLastName.text.toString())){
            return Common.commonErrorMethod(binding.edtLastName,binding.tlLastName,
                getString(R.string.validLastName)
            )
        }
        else if(binding.spMarital.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spMarital,binding.tlMarital,
                getString(R.string.emptyMaritalStatus)
            )
        }
        else if(binding.spApplicantRelation.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spApplicantRelation,binding.tlApplicantRelation,
                getString(R.string.emptyRelation)
            )
        }
        else if(binding.edtApplicantRelationName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtApplicantRelationName,binding.tlApplicantRelationName,
                getString(R.string.emptyRelationName)
            )
        }
        else if(binding.spQualification.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spQualification,binding.tlQualification,
                getString(R.string.emptyQualification)
            )
        }
        else if(binding.spOccupation.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spOccupation,binding.tlOccupation,
                getString(R.string.emptyOccupation)
            )
        }
        else if(binding.spIncome.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spIncome,binding.tlIncome,
                getString(R.string.emptyIncome)
            )
        }
        else if(binding.edtEmail.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtEmail,binding.tlEmail,
                getString(R.string.emptyEmail)
            )
        }
        else if(!Common.isValidEmail(binding.edtEmail.text.toString())){
            return Common.commonErrorMethod(binding.edtEmail,binding.tlEmail,
                getString(R.string.validEmail)
            )
        }
        else if(binding.edtAddressLine1.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtAddressLine1,binding.tlAddressLine1,
                getString(R.string.emptyAddressLine1)
            )
        }
        else if(binding.edtAddressLine2.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtAddressLine2,binding.tlAddressLine2,
                getString(R.string.emptyAddressLine2)
            )
        }
        else if(binding.edtAddressLine3.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtAddressLine3,binding.tlAddressLine3,
                getString(R.string.emptyAddressLine3)
            )
        }
        else if(binding.spState.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spState,binding.tlState,
                getString(R.string.emptyState)
            )
        }
        else if(binding.spCity.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spCity,binding.tlCity,
                getString(R.string.emptyCity)
            )
        }
        else if(binding.edtPinCode.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtPinCode,binding.tlPinCode,
                getString(R.string.emptyPinCode)
            )
        }
        else if(binding.edtPinCode.text.toString().length != 6){
            return Common.commonErrorMethod(binding.edtPinCode,binding.tlPinCode,
                getString(R.string.validPinCode)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && binding.spNomineeTitle.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spNomineeTitle,binding.tlNomineeTitle,
                getString(R.string.emptyNomineeTitle)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && binding.edtNomineeLastName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtNomineeLastName,binding.tlNomineeLastName,
                getString(R.string.emptyNomineeLastName)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && binding.edtNomineeDOB.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtNomineeDOB,binding.tlNomineeDOB,
                getString(R.string.emptyDateOfBirth)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && nomineeRelation.isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spNomineeRelation,binding.tlNomineeRelation,
                getString(R.string.emptyNomineeRelation)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString()) &&
            binding.edtGuardianName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtGuardianName,binding.tlGuardianName,
                getString(R.string.validGuardianName)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString()) &&
            binding.edtGuardianAge.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtGuardianAge,binding.tlGuardianAge,
                getString(R.string.validGuardianAge)
            )
        }

        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianAge.text.toString().toInt() !in 19..100){

            return Common.commonErrorMethod(binding.edtGuardianAge,binding.tlGuardianAge,
                getString(R.string.validGuardianAgeNumber)
            )
        }

        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.spGuardianRelation.text.toString().isEmpty()){

            return Common.commonSpinnerErrorMethod(binding.spGuardianRelation,binding.tlGuardianRelation,
                getString(R.string.emptyGuardianRelation)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianAddress.text.toString().isEmpty()){

            return Common.commonErrorMethod(binding.edtGuardianAddress,binding.tlGuardianAddress,
                getString(R.string.validGuardianAddress)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianPinCode.text.toString().trim().isEmpty()){

            return Common.commonErrorMethod(binding.edtGuardianPinCode,binding.tlGuardianPinCode,
                getString(R.string.validGuardianPinCode)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianPinCode.text.toString().length != 6){

            return Common.commonErrorMethod(binding.edtGuardianPinCode,binding.tlGuardianPinCode,
                getString(R.string.validGuardianPinCodeNumber)
            )
        }
        else if(bankListAdapter.itemCount == 0){
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.emptyBankList)
            );
            return false
        }else if(eligibleBank().isEmpty() &&
                    eligibleBank()!=bankListAdapter.getSelected()?.bankName){
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.eligibleBankError)
            );
            return false
        }
        else if(binding.edtDOB.text.toString().isNotEmpty()
            && Common.isSeniorCitizens(binding.edtDOB.text.toString())
            && isSenior){

            return Common.commonErrorMethod(binding.edtDOB,binding.tlDOB,
                getString(R.string.validSeniorCitizens)
            )
        }
        // Reached only when no branch above has reported an error.
        return true
    }

}
