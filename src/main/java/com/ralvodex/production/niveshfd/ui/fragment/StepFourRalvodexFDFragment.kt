/*
 * Shows the fourth step of a Bajaj fixed-deposit flow inside RalvodexFdMainActivity: it displays
 * the deposit summary, collects the customer's choices and terms acceptance, then saves them and
 * either moves on to payment or closes the activity. displayReceivedData starts the work by
 * building the choice list from the activity's listOfCustomer and requesting FD details. Two
 * observers on activity-owned LiveData receive the results: the details observer fills the summary
 * and stores payUrl and value, and the save observer later uses them. customerListAdapter is
 * lateinit and set only in setUpRecyclerView, so it must exist before the Next button or checkbox
 * is used.
 */
package com.ralvodex.production.niveshfd.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.CustomerListAdapter
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepFourBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.CodeResponse
import com.ralvodex.production.niveshfd.model.GetFDDetailsRequest
import com.ralvodex.production.niveshfd.model.GetFDDetailsResponse
import com.ralvodex.production.niveshfd.model.SaveFDOtherDataRequest
import com.ralvodex.production.niveshfd.model.SaveFDOtherDataResponse
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Constants
import com.ralvodex.production.niveshfd.util.Resource

class StepFourRalvodexFDFragment : BaseFragment() {
    /**
     * Backing field for the view binding; the binding getter throws if it is read before
     * onCreateView or after onDestroyView sets this back to null.
     */
    private var _binding: FragmentNiveshfdStepFourBinding? = null
    private val binding get() = _binding!!
    /**
     * True only when the adapter's selected item is marked selected and its text equals "outside
     * of india", ignoring case. It is recomputed on each Next click and checkbox change, and
     * validated() rejects the step while it is false.
     */
    private var checkNRI = false
    private lateinit var customerListAdapter: CustomerListAdapter
    /**
     * Comma-joined text of every selected item in the activity's listOfCustomer, e.g. selected
     * items "A" and "C" give "A,C". It is sent as the save request's values.
     */
    private var selectedList = ""
    /**
     * payUrl and value stay empty until the FD details response arrives, and are handed to
     * stepFourApi after a successful save.
     */
    private var payUrl = ""
    private var value = ""
    /**
     * One request object is reused across clicks, so the same instance can be passed to
     * getNewTokenWithFDOtherData when the save needs a token refresh.
     */
    private val saveFDOtherDataRequest = SaveFDOtherDataRequest()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNiveshfdStepFourBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Login role 5 gets a green Pay button. Every other role gets a red View Order button and
        // the tvOnceClick hint is hidden. The save observer repeats this role check to pick its
        // outcome.
        if (PreferenceManager((activity as RalvodexFdMainActivity)).loginRole == 5) {
            binding.btnNext.text = getString(R.string.pay)
            binding.btnNext.backgroundTintList =
                AppCompatResources.getColorStateList(
                    (activity as RalvodexFdMainActivity),
                    R.color.green
                )
        } else {
            binding.btnNext.text = getString(R.string.viewOrder)
            binding.btnNext.backgroundTintList =
                AppCompatResources.getColorStateList(
                    (activity as RalvodexFdMainActivity),
                    R.color.red
                )
            binding.tvOnceClick.visibility = View.INVISIBLE
        }

        binding.btnNext.setOnClickListener {

            (activity as RalvodexFdMainActivity).FdEvent(
                PreferenceManager((activity as RalvodexFdMainActivity)).clientCode,
                PreferenceManager((activity as RalvodexFdMainActivity)).subBrokerID,
                PreferenceManager((activity as RalvodexFdMainActivity)).loginRole.toString(),
                "Preview",
                "Bajaj",
                edtLimit = false,
                edtQuant = false
            )
            // getSelected() is called again for each check instead of being stored, and a null
            // selection counts as not outside India.
            checkNRI = if (customerListAdapter.getSelected() != null) customerListAdapter.getSelected()!!.isSelected && customerListAdapter.getSelected()!!.text?.equals("outside of india", true) == true else false
            // selectedList is rebuilt from scratch on every click so that earlier selections do
            // not pile up.
            selectedList = ""
            for (item in (activity as RalvodexFdMainActivity).listOfCustomer) {
                if (item.isSelected) {
                    // Concatenate your items here
                    selectedList = if (selectedList.isEmpty()) {
                        item.text
                    } else {
                        "$selectedList,${item.text}"
                    }
                }
            }
            if (validated()) {
                // The button text is compared with the pay string, so only role 5 users log the
                // extra "Click payment" event.
                if (binding.btnNext.text.toString() == getString(R.string.pay)) {
                    (activity as RalvodexFdMainActivity).FdEvent(
                        PreferenceManager((activity as RalvodexFdMainActivity)).clientCode,
                        PreferenceManager((activity as RalvodexFdMainActivity)).subBrokerID,
                        PreferenceManager((activity as RalvodexFdMainActivity)).loginRole.toString(),
                        "Click payment",
                        "Bajaj",
                        edtLimit = false,
                        edtQuant = false
                    )
                }
                saveFDOtherDataRequest.FDProvider = getString(R.string.bajaj)
                saveFDOtherDataRequest.uniqueId = (activity as RalvodexFdMainActivity).uniqueId
                saveFDOtherDataRequest.values = selectedList
                // The client code is null when any link in the client-details chain is null, and
                // the request is still sent.
                saveFDOtherDataRequest.ralvodexClientCode =  (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
                saveFDOtherData(saveFDOtherDataRequest)
            }
        }

        binding.btnBack.setOnClickListener {
            // Back goes to page index 2 when stepCount is 4, otherwise to index 1.
            if ((activity as RalvodexFdMainActivity).stepCount == 4) {
                (activity as RalvodexFdMainActivity).binding.viewPager.currentItem = 2
            } else {
                (activity as RalvodexFdMainActivity).binding.viewPager.currentItem = 1
            }
        }

        // Any change to the checkbox, including unchecking it, shows the validNRI dialog when the
        // outside-India choice is not selected. selectedList is rebuilt only when the box becomes
        // checked.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkNRI = if (customerListAdapter.getSelected() != null) customerListAdapter.getSelected()!!.isSelected && customerListAdapter.getSelected()!!.text?.equals("outside of india", true) == true else false
            if (checkNRI) {
                if (isChecked){
                    selectedList = ""
                    for (item in (activity as RalvodexFdMainActivity).listOfCustomer) {
                        if (item.isSelected) {
                            // Concatenate your items here
                            selectedList = if (selectedList.isEmpty()) {
                                item.text
                            } else {
                                "$selectedList,${item.text}"
                            }
                        }
                    }
                }
            } else {
                Common.showDialogValidation((activity as RalvodexFdMainActivity), getString(R.string.validNRI))
            }

        }

        // LinkMovementMethod makes any links in the terms text clickable.
        binding.tvTermsAndCondition1.movementMethod = LinkMovementMethod.getInstance()

        (activity as RalvodexFdMainActivity).viewModel.getFDDetailsMutableData.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Success -> {

                    Log.e("getFDDetailsApi", " response -->" + it.data.toString())
                    // The payload is turned back into a string and parsed with Gson. If it.data is
                    // null, the string "null" is parsed.
                    val response = Gson().fromJson(it.data?.toString(), GetFDDetailsResponse::class.java)

                    if (response.status == "success") {

                        binding.tvInvestedAmount.text =
                            getString(R.string.rs) + response.result.response.FDDataResponse.FDAmount

                        // For example, tenure "12" is shown as "12 Months" and rate "7.5" as "7.5
                        // % p.a.".
                        binding.tvTenure.text = response.result.response.FDDataResponse.tenure + " Months"

                        binding.tvInterestPayout.text =
                            response.result.response.FDDataResponse.frequency
                        binding.tvRateOfInterest.text =
                            response.result.response.FDDataResponse.rateOfInterest + " % p.a."

                        payUrl = response.result.response.FDDataResponse.paymentUrl
                        value = response.result.response.FDDataResponse.value

                    } else {

                        // Shows the first server error message when the error list has entries,
                        // otherwise the top-level message.
                        if (response.result.errors.isNotEmpty()) {

                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity,
                                response.result.errors[0].errorMessage
                            )
                        } else {
                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity, response.message
                            )
                        }

                    }

                }

                is Resource.Error -> {
                    // The Bajaj error code triggers a token refresh with request code 21. Other
                    // errors show the resource status as text.
                    if (it.errorCode == Constants.ERROR_CODE_BAJAJ) {

                        (activity as RalvodexFdMainActivity).getNewToken(21)
                    } else {
                        Common.showDialogValidation(
                            activity as RalvodexFdMainActivity, it.status.toString()
                        )
                    }
                }

                else -> {}
            }
        }

        (activity as RalvodexFdMainActivity).viewModel.getFDOtherMutableData.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Success -> {

                    // Success here means the save request came back, and the status field decides
                    // what happens next.
                    Log.e("saveFDOtherData", " response -->" + it.data.toString())
                    val response = Gson().fromJson(it.data?.toString(), SaveFDOtherDataResponse::class.java)

                    if (response.status == "success") {

                        // Role 5 continues to payment with the payUrl and value stored from the
                        // details response. Other roles end the activity with RESULT_OK.
                        if (PreferenceManager((activity as RalvodexFdMainActivity)).loginRole == 5) {
                            (activity as RalvodexFdMainActivity).stepFourApi(payUrl, value)
                        } else {
                            (activity as RalvodexFdMainActivity).setResult(Activity.RESULT_OK)
                            (activity as RalvodexFdMainActivity).finish()
                        }

                    } else {

                        if (response.result.errors.isNotEmpty()) {

                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity,
                                response.result.errors[0].errorMessage
                            )
                        } else {
                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity, response.message
                            )
                        }

                    }

                }

                is Resource.Error -> {
                    // On the Bajaj error code, the same request object is passed with code 22 so
                    // it can be resent after the token refresh.
                    if (it.errorCode == Constants.ERROR_CODE_BAJAJ) {

                        (activity as RalvodexFdMainActivity).getNewTokenWithFDOtherData(
                            22, saveFDOtherDataRequest
                        )
                    } else {
                        Common.showDialogValidation(
                            activity as RalvodexFdMainActivity, it.status.toString()
                        )
                    }
                }

                else -> {
                    // Loading state
                }
            }
        }

    }

    /**
     * Does nothing when no network is available, so the summary fields keep their layout values.
     * The result arrives through getFDDetailsMutableData.
     */
    private fun getFDDetailsApi() {
        if (Common.isNetworkAvailable((activity as RalvodexFdMainActivity))) {
            val getFDDetailsRequest = GetFDDetailsRequest()
            getFDDetailsRequest.FDProvider = getString(R.string.bajaj)
            getFDDetailsRequest.ralvodexClientCode = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
            getFDDetailsRequest.uniqueId = (activity as RalvodexFdMainActivity).uniqueId
            (activity as RalvodexFdMainActivity).viewModel.getFDDetails(
                getFDDetailsRequest,
                "YOUR_API_KEY",
                getString(R.string.language),
                "Bearer " + PreferenceManager((activity as RalvodexFdMainActivity)).newApiToken.toString(),
                (activity as RalvodexFdMainActivity)
            )
        }

    }

    /**
     * Unlike getFDDetailsApi, this does not check the network first. Its result arrives through
     * the getFDOtherMutableData observer set up in onViewCreated.
     */
    fun saveFDOtherData(data: SaveFDOtherDataRequest) {
        (activity as RalvodexFdMainActivity).viewModel.saveFDOtherData(
            data,
            "YOUR_API_KEY",
            getString(R.string.language),
            "Bearer " + PreferenceManager((activity as RalvodexFdMainActivity)).newApiToken.toString(),
            (activity as RalvodexFdMainActivity)
        )
    }

    /**
     * Checks run in order, outside-India choice first and terms checkbox second. The first failing
     * check shows its dialog and returns false, so only one message appears per click.
     */
    private fun validated(): Boolean {
        return when {
            !checkNRI -> {
                Common.showDialogValidation(
                    (activity as RalvodexFdMainActivity), getString(R.string.validNRI)
                )
                false
            }

            !binding.checkBox.isChecked -> {
                Common.showDialogValidation(
                    (activity as RalvodexFdMainActivity), resources.getString(R.string.validTermsConditions)
                )
                false
            }

            else -> true
        }
    }

    /**
     * The adapter is built over the activity's own listOfCustomer, the same list the click
     * handlers scan for isSelected items.
     */
    private fun setUpRecyclerView(list: MutableList<CodeResponse>) {
        binding.rvTerms.layoutManager = LinearLayoutManager((activity as RalvodexFdMainActivity))
        customerListAdapter = CustomerListAdapter(list)
        binding.rvTerms.adapter = customerListAdapter
    }

    fun displayReceivedData() {

        // With an empty list, no adapter is created and customerListAdapter stays uninitialized,
        // but FD details are still requested.
        if ((activity as RalvodexFdMainActivity).listOfCustomer.isNotEmpty()) {
            setUpRecyclerView((activity as RalvodexFdMainActivity).listOfCustomer)
        }

        getFDDetailsApi()

    }

}
