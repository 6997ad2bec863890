package com.ralvodex.production.niveshfd.ui.fragment

import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.BankListAdapter
import com.ralvodex.production.niveshfd.adapter.PaymentModeAdapter
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.ClientBanklist
import com.ralvodex.production.niveshfd.model.CodeResponse
import com.ralvodex.production.niveshfd.model.DataObject
import com.ralvodex.production.niveshfd.model.StateListResponse
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Resource

class StepTwoRalvodexFDFragment : BaseFragment() {

    private lateinit var bankListAdapter: BankListAdapter

    /**
     * Set only by a user pick or by the client-state preselect; reading it before either happens
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var stateObject: DataObject
    private lateinit var listOfStates: List<DataObject>

    lateinit var paymentModeAdapter: PaymentModeAdapter

    private fun navigateToFirstTab(view: View) {
        (activity as RalvodexFdMainActivity).binding.viewPager.currentItem = 0
    }

    /**
     * These handlers match AdapterView.OnItemClickListener's signature, so they can be passed as
     * method references.
     */
    private fun removeOccupationError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlOccupation)
    }

    private fun removeIncomeError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlIncome)
    }

    private fun removeApplicantRelationError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlApplicantRelation)
    }

    private fun removeQualificationError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlQualification)
    }

    private fun removeMaritalError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlMarital)
    }

    private fun onStateSelected(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlState)
        // The cast holds because the state dropdown's adapter is built from the DataObject list.
        stateObject = adapterView.getItemAtPosition(position) as DataObject

        cityListApi(stateObject.state_Id,1)
    }

    private fun removeCityError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlCity)
    }


    private fun setUpRecyclerView(listOfBankDetail: List<ClientBanklist>, placeholder: String? = null) {

        val displayMetrics = DisplayMetrics()
        // The full screen width in pixels is handed to the adapter as a Double.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        binding.rvClientBankList.layoutManager = LinearLayoutManager(activity as RalvodexFdMainActivity, RecyclerView.HORIZONTAL, false)
        bankListAdapter = BankListAdapter(listOfBankDetail, placeholder, width.toDouble())
        binding.rvClientBankList.adapter = bankListAdapter
    }


    private fun setUpRecyclerViewPaymentMode(response: List<CodeResponse>) {

        // Tied to viewLifecycleOwner, so the observer is removed with the view. Each call adds
        // another observer.
        observerViewModel.data.observe(viewLifecycleOwner, paymentModeObserver(response, this@StepTwoRalvodexFDFragment))

        binding.rvPaymentMode.layoutManager = GridLayoutManager(activity as RalvodexFdMainActivity, 2)
        // the first payment mode is preselected
        val defaultPaymentMode = response[0].value
        paymentModeAdapter = PaymentModeAdapter(response, defaultPaymentMode)
        binding.rvPaymentMode.adapter = paymentModeAdapter

    }


    private fun showHideBankDetail() {
        // The toggle follows the panel's visibility. The icon shows minus while the panel is open
        // and add while it is closed.
        if (binding.llBankDetails.visibility == View.GONE) {
            binding.llBankDetails.visibility = View.VISIBLE

            binding.addBankDetail.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_minus,
                0
            )

        } else {
            binding.llBankDetails.visibility = View.GONE

            binding.addBankDetail.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_add_icon,
                0
            )

            // The fields are cleared on hide, so hidden values are not kept for a later show.
            binding.edtAccountNumber.setText("")
            binding.edtIFSC.setText("")
            binding.edtBankName.setText("")
            binding.edtBankBranch.setText("")
        }

    }


    private fun stateListApi() {

        (activity as RalvodexFdMainActivity).viewModel.stateApi(
            PreferenceManager(activity as RalvodexFdMainActivity).token,
            activity as RalvodexFdMainActivity
        )
        (activity as RalvodexFdMainActivity).viewModel.getStateMasterMutableData.observe(viewLifecycleOwner) { response ->

            when (response) {
                is Resource.Success -> {
                    Log.e("stateListApi ", " response -->$response")
                    val stateListResponse = Gson().fromJson(response.data?.toString(), StateListResponse::class.java)
                    // Only status 200 fills the dropdown; any other code shows the server's
                    // message instead.
                    if (stateListResponse.response.status_code == 200) {


                        listOfStates = stateListResponse.dataObject

                        // With an empty list no adapter is set, and the dropdown stays as it was.
                        if (listOfStates.isNotEmpty()) {
                            val adapterState = ArrayAdapter(activity as RalvodexFdMainActivity, R.layout.spinner_dropdown, listOfStates)

                            binding.spState.setAdapter(adapterState)

                            val clientState = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_STATE

                            // preselect the state already stored for the client
                            if (clientState != null && clientState.isNotEmpty()) {

                                for (value in listOfStates) {
                                    // States are matched on state_Code, not on name, and the first
                                    // match wins because of the break.
                                    if (value.state_Code == clientState) {
                                        // Passing false keeps the dropdown from filtering and
                                        // opening. Setting the text does not fire onStateSelected,
                                        // so stateObject is assigned by hand below.
                                        binding.spState.setText(value.state_Name, false)
                                        // The preselected state passes 0 where a user pick passes
                                        // 1, so the city request can tell the two apart.
                                        cityListApi(value.state_Id,0)
                                        stateObject = value
                                        Log.e("else"," -->${stateObject.state_Code}")
                                        break
                                    }

                                }

                            }

                        }
                    } else {
                        Common.showDialogValidation(activity as RalvodexFdMainActivity, stateListResponse.response.message)
                    }
                }
                is Resource.Error -> {


                }
                is Resource.Loading -> {


                }
            }
        }
    }


    /**
     * Checks run in order, so only the first failing field gets an error, and that error call's
     * result is returned.
     */
    private fun validateBank(): Boolean {
        return if (binding.edtIFSC.text.toString().isEmpty()) {
            Common.commonErrorAutoCompleteMethod(binding.edtIFSC, binding.tlIFSC,getString(R.string.emptyIFSCCode))
        } else if (binding.edtIFSC.text.toString().length != 11) {
            Common.commonErrorAutoCompleteMethod(binding.edtIFSC, binding.tlIFSC,getString(R.string.validIFSCCode))
        } else if (binding.edtAccountNumber.text.toString().isEmpty()) {
            Common.commonErrorMethod(binding.edtAccountNumber,binding.tlAccountNumber,getString(R.string.emptyAccNo))
        } else if (binding.edtBankName.text.toString().isEmpty()) {
            Common.commonErrorMethod(binding.edtBankName,binding.tlBankName,getString(R.string.emptyBankName))
        } else if (binding.edtBankBranch.text.toString().isEmpty()) {
            Common.commonErrorMethod(binding.edtBankBranch,binding.tlBankBranchName,getString(R.string.emptyBranchName))
        } else {
            true
        }
    }

}
