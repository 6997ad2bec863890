package com.ralvodex.production.niveshfd.ui.fragment

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.BankListAdapter
import com.ralvodex.production.niveshfd.adapter.RecommendedBankListAdapter
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepTwoBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.Bank
import com.ralvodex.production.niveshfd.model.GetIFSCCodeListResponse
import com.ralvodex.production.niveshfd.model.GetIFSCCodeResponse
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.MyObseravble
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StepTwoRalvodexFDFragment : BaseFragment() {

    private var _binding: FragmentNiveshfdStepTwoBinding? = null

    private var BankID: String = ""
    private var nomineeRelation = ""
    private var guardianRelation = ""

    private lateinit var bankListAdapter: BankListAdapter


    private lateinit var listOfIFSC: MutableList<String>
    private lateinit var listOfEligibleBank: List<Bank>
    private lateinit var rbBank: RadioButton

    private fun dialogForBankList(
        list: List<Bank>
    ) {
        // Full-screen and dismissible by back or outside touch as well as Cancel.
        val dialog = Dialog((activity as RalvodexFdMainActivity)).apply {
            setContentView(R.layout.layout_bank_list)
            setCancelable(true)
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        dialog.findViewById<RecyclerView>(R.id.rvBankList).layoutManager =
            LinearLayoutManager(activity as RalvodexFdMainActivity)

        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // With an empty list the recycler gets no adapter, but the dialog still opens empty.
        if (list.isNotEmpty()) {
            val rv = dialog.findViewById<RecyclerView>(R.id.rvBankList)
            rv.adapter = RecommendedBankListAdapter(list)
        }
        dialog.show()
    }

    // Name of the eligible bank whose IFSC initials match the selected account's IFSC code; also stores its id.
    private fun eligibleBank(): String {
        val bank = bankListAdapter.getSelected()
        val ifscCode = bank?.IFSCCode
        listOfEligibleBank.forEach {
            // First eligible bank whose trimmed initials occur anywhere in the selected IFSC wins.
            // With no selection the check is false, "" is returned and BankID keeps its earlier
            // value.
            if (ifscCode?.contains(it.ifscinitials!!.trim()) == true) {
                BankID = it.bankID.toString()
                return it.bankName.trim()
            }
        }
        return ""
    }

    internal fun getBinding(): FragmentNiveshfdStepTwoBinding {
        // Throws if called before the binding is set or after it is cleared.
        return _binding!!
    }

    private fun getIFSCDetailsApi(code: String) {
        (activity as RalvodexFdMainActivity).viewModel.ifscCodeDetailsApi(
            code,
            (activity as RalvodexFdMainActivity),
            PreferenceManager(activity as RalvodexFdMainActivity).token
        )
        (activity as RalvodexFdMainActivity).viewModel.getIfscCodeDetailsCheckMutableData.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {
                    // An empty payload is skipped, so name and branch keep what they held.
                    if (it.data.toString().isNotEmpty()) {
                        Log.e("getIFSCDetailsApi ", " response -->" + it)
                        val response =
                            Gson().fromJson(it.data.toString(), GetIFSCCodeResponse::class.java)
                        getBinding().edtBankName.setText(com.ralvodex.production.niveshfd.model.IFSCCODEServiceResult[0].bnkDescr)
                        getBinding().edtBankName.setSelection(getBinding().edtBankName.text.toString().length)
                        getBinding().edtBankBranch.setText(com.ralvodex.production.niveshfd.model.IFSCCODEServiceResult[0].bankBranch)
                        getBinding().edtBankBranch.setSelection(getBinding().edtBankBranch.text.toString().length)
                    }
                }
                is Resource.Error -> {

                }
                is Resource.Loading -> {
                }
            }
        }
    }

    internal fun getObserverViewModel(): MyObseravble {
        return observerViewModel.value
    }


    /**
     * All guardian fields share one visibility so the section never shows partly.
     */
    private fun guardianCodeVisibility(visibility: Int) {
        getBinding().tlGuardianName.visibility = visibility
        getBinding().tlGuardianAddress.visibility = visibility
        getBinding().tlGuardianAge.visibility = visibility
        getBinding().tlGuardianPinCode.visibility = visibility
        getBinding().tlGuardianRelation.visibility = visibility
    }


    private fun ifscCodeCheckApi(code: String) {
        // Lookup starts only once ten or more characters are typed. Shorter input sends no request
        // and keeps the current suggestions.
        if (code.length >= 10) {

            (activity as RalvodexFdMainActivity).viewModel.ifscCodeApi(
                code,
                (activity as RalvodexFdMainActivity)
            )

            (activity as RalvodexFdMainActivity).viewModel.getIfscCodeCheckMutableData.observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    is Resource.Success -> {
                        Log.e("ifscCodeCheckApi ", " response -->" + it)

                        val response = Gson().fromJson(
                            it.data?.toString(),
                            GetIFSCCodeListResponse::class.java
                        )
                        // Only status 200 refreshes the suggestions. Any other status shows the
                        // server message and leaves the previous suggestions in place.
                        if (response.response.status_code == 200) {

                            // Clearing the old list also empties the adapter built on it before,
                            // so stale suggestions vanish before the new list replaces it.
                            if (listOfIFSC.isNotEmpty()) {
                                listOfIFSC.clear()
                            }

                            listOfIFSC = response.IFSCCodes

                            if (listOfIFSC.isNotEmpty()) {
                                val adapter = ArrayAdapter(
                                    (activity as RalvodexFdMainActivity),
                                    R.layout.spinner_dropdown,
                                    listOfIFSC
                                )
                                getBinding().edtIFSC.setAdapter(adapter)
                                getBinding().edtIFSC.setOnItemClickListener { adapterView, _, i, _ ->
                                    if (listOfIFSC.isNotEmpty()) {
                                        getBinding().edtIFSC.setText(
                                            adapter.getItem(i).toString()
                                        )
                                        getBinding().edtIFSC.setSelection(
                                            getBinding().edtIFSC.text.toString().length
                                        )
                                        // Picking a suggestion fetches that code's details, which
                                        // fill bank name and branch with the cursor at the end.
                                        getIFSCDetailsApi(getBinding().edtIFSC.text.toString())
                                    }
                                }
                            }
                        } else {
                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity,
                                response.response.message
                            )
                        }

                    }
                    is Resource.Error -> {

                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    private fun onDobClick(view: View) {
        Common.removeError(getBinding().tlDOB)
        datePicker(getBinding().edtDOB)
    }

    private fun onTitleSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(getBinding().tlTitle)
    }

    private fun onGenderSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(getBinding().tlGender)
    }


    private fun onNomineeTitleSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(getBinding().tlNomineeTitle)
    }

    private fun onNomineeDobClick(view: View) {
        Common.removeError(getBinding().tlNomineeDOB)
        datePicker2(getBinding().edtNomineeDOB)
    }

    private fun onNomineeRelationSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(getBinding().tlNomineeRelation)
        // Position indexes listOfRelationShip directly, so the spinner must list relations in the
        // same order. An empty list leaves nomineeRelation unchanged.
        if ((activity as RalvodexFdMainActivity).listOfRelationShip.isNotEmpty())
            nomineeRelation =
                (activity as RalvodexFdMainActivity).listOfRelationShip[position].value

    }

    private fun onGuardianRelationSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(getBinding().tlGuardianRelation)
        // Same rule as the nominee relation: position maps straight into listOfRelationShip, and
        // an empty list keeps the previous value.
        if ((activity as RalvodexFdMainActivity).listOfRelationShip.isNotEmpty())
            guardianRelation =
                (activity as RalvodexFdMainActivity).listOfRelationShip[position].value
    }

    private fun onBankTypeChanged(radioGroup: RadioGroup, id: Int) {
        // rbBank is set only here, so reading it before any check change throws.
        rbBank = radioGroup.findViewById(id)
        Log.e("BankType", "-->" + rbBank.text)
    }

    private fun onVerifyClick(view: View) {
        if (validateBank()) {
            verifyAccountNo(
                getBinding().edtAccountNumber.text.toString(),
                getBinding().edtIFSC.text.toString(),
                getBinding().edtFirstName.text.toString() + " " +
                        getBinding().edtMiddleName.text.toString() + " " +
                        getBinding().edtLastName.text.toString(),
                getBinding().edtMobileNumber.text.toString(),
            )
        }
    }

    private fun onBankListClick(view: View) {
        // No dialog opens when there are no eligible banks.
        if (listOfEligibleBank.isNotEmpty()) {
            dialogForBankList(listOfEligibleBank)
        }
    }

    private fun onAddBankClick(view: View) {
        // Five accounts is the cap. At exactly five the validation message shows instead of the
        // add form.
        if (bankListAdapter.itemCount == 5) {
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.fiveAccountValidation)
            )
        } else
            showHideBankDetail()

    }

    private fun onPersonalDetailToggle(view: View) {
        // Only VISIBLE collapses to GONE. GONE and INVISIBLE both expand.
        when (getBinding().llPersonalDetail.visibility) {
            View.VISIBLE -> {
                getBinding().llPersonalDetail.visibility = View.GONE
            }
            else -> getBinding().llPersonalDetail.visibility = View.VISIBLE
        }
    }

    private fun onNomineeDetailToggle(view: View) {
        // Same toggle rule as the personal section.
        when (getBinding().llNomineeDetail.visibility) {
            View.VISIBLE -> {
                getBinding().llNomineeDetail.visibility = View.GONE
            }
            else -> getBinding().llNomineeDetail.visibility = View.VISIBLE
        }
    }

    private fun onBankToggle(view: View) {
        // Same toggle rule as the personal section.
        when (getBinding().llBank.visibility) {
            View.VISIBLE -> {
                getBinding().llBank.visibility = View.GONE
            }
            else -> getBinding().llBank.visibility = View.VISIBLE
        }
    }
}
