package com.ralvodex.production.niveshfd.ui.fragment

import android.widget.ArrayAdapter
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity

/**
 * Every option list and the client details come from the host activity, so it must be a
 * RalvodexFdMainActivity or each cast throws ClassCastException.
 */
class StepTwoRalvodexFDFragment : BaseFragment(R.layout.fragment_niveshfd_step_two) {

    var year=0
    var month=0
    var day=0
    var nomineeDOB: String = ""

    // Fills every spinner with its list of options and pre-selects the values already held for the client.
    fun stepTwoMethod() {

        // An empty list leaves the field without an adapter and skips its pre-selection.
        if ((activity as RalvodexFdMainActivity).listOfTitle.isNotEmpty()) {
            val adapterTitle = ArrayAdapter((activity as RalvodexFdMainActivity), R.layout.spinner_dropdown, (activity as RalvodexFdMainActivity).listOfTitle)
            binding.spTitle.setAdapter(adapterTitle)

            val clientTitle = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.client_Title
            // Title list entries carry a trailing dot, so the client's title gets one too before
            // matching, e.g. "Mr" becomes "Mr.".
            val clientTitleCode = clientTitle + "."
            if (!clientTitle.isNullOrEmpty()) {
                for (item in (activity as RalvodexFdMainActivity).listOfTitle) {
                    if (item.text == clientTitleCode) {
                        // Matching uses item.text, but the field shows item.value. Passing false
                        // stops the text change from filtering the dropdown.
                        binding.spTitle.setText(item.value, false)
                        break
                    }
                }
            }
            // The nominee title shares the title adapter and gets no pre-selected value.
            binding.spNomineeTitle.setAdapter(adapterTitle)
        }
        if ((activity as RalvodexFdMainActivity).listOfGender.isNotEmpty()){
            val adapterGender = ArrayAdapter((activity as RalvodexFdMainActivity), R.layout.spinner_dropdown, (activity as RalvodexFdMainActivity).listOfGender)
            binding.spGender.setAdapter(adapterGender)

            val clientGender=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_GENDER
            if (!clientGender.isNullOrEmpty()){
                for (item in (activity as RalvodexFdMainActivity).listOfGender) {
                    if (item.text == clientGender) {
                        binding.spGender.setText(item.value, false)
                        break
                    }
                }
            }
        }
        if ((activity as RalvodexFdMainActivity).listOfRelationShip.isNotEmpty()){
            val adapterRelation=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfRelationShip)
            binding.spNomineeRelation.setAdapter(adapterRelation)

            // The guardian field gets its own adapter over the same list, so filtering one field's
            // adapter leaves the other's options as they are.
            val adapterGuardian=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfRelationShip)
            binding.spGuardianRelation.setAdapter(adapterGuardian)
        }
        if ((activity as RalvodexFdMainActivity).listOfMaritalStatus.isNotEmpty()){
            val adapterMarital=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfMaritalStatus)
            binding.spMarital.setAdapter(adapterMarital)
        }
        if ((activity as RalvodexFdMainActivity).listOfOccupation.isNotEmpty()){
            val adapterOccupation=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfOccupation)
            binding.spOccupation.setAdapter(adapterOccupation)

            val clientOccupationCode=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_OCCUPATION_CODE
            if (!clientOccupationCode.isNullOrEmpty()){
                for (item in (activity as RalvodexFdMainActivity).listOfOccupation){
                    if (item.text==clientOccupationCode){
                        binding.spOccupation.setText(item.value,false)
                        break
                    }
                }
            }
        }
        if ((activity as RalvodexFdMainActivity).listOfQualification.isNotEmpty()){
            val adapterQualification=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfQualification)
            binding.spQualification.setAdapter(adapterQualification)
        }
        if ((activity as RalvodexFdMainActivity).listOfAnnualIncome.isNotEmpty()){
            val adapterIncome=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfAnnualIncome)
            binding.spIncome.setAdapter(adapterIncome)

            val clientArrayList=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientFatcaReportUpload
            // This check keeps get(0) below from running on an empty list.
            if (!clientArrayList.isNullOrEmpty()){
                // Only the first FATCA record's income slab is used for pre-selection.
                val clientIncome=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientFatcaReportUpload?.get(0)?.INC_SLAB
                if (!clientIncome.isNullOrEmpty()){
                    for (item in (activity as RalvodexFdMainActivity).listOfAnnualIncome){
                        if (item.text==clientIncome){
                            binding.spIncome.setText(item.value,false)
                            break
                        }
                    }
                }
            }
        }
        if ((activity as RalvodexFdMainActivity).listOfApplicantRelation.isNotEmpty()){
            val adapterApplicantRelation=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfApplicantRelation)
            binding.spApplicantRelation.setAdapter(adapterApplicantRelation)
        }

        // Payment modes fill a RecyclerView rather than a spinner, and are skipped when the list
        // is empty.
        if ((activity as RalvodexFdMainActivity).listOfPayMode.isNotEmpty()){
            setUpRecyclerViewPaymentMode((activity as RalvodexFdMainActivity).listOfPayMode)
        }
    }

}
