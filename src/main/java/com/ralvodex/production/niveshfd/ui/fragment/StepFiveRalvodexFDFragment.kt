/*
 * Shows the last, post-payment screen of the fixed-deposit flow and runs the closing server calls.
 * The host activity passes a payment re-query result to getData. On success the screen shows a
 * green heading and starts the finalize-FD request. Otherwise it shows the status in red and swaps
 * the view-order button for retry. Both requests go through the activity's shared view model,
 * whose LiveData results are observed here, and a finalize-FD success with KYCFlag 0 starts the
 * finalize-KYC request, so those calls always run in that order.
 */
package com.ralvodex.production.niveshfd.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepFiveBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.FinaliseFD
import com.ralvodex.production.niveshfd.model.FinalizeFDRequest
import com.ralvodex.production.niveshfd.model.FinalizeFDResponse
import com.ralvodex.production.niveshfd.model.FinalizeKYCRequest
import com.ralvodex.production.niveshfd.model.PaymentReQueryResponse
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Constants
import com.ralvodex.production.niveshfd.util.Resource

class StepFiveRalvodexFDFragment : BaseFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment never holds views after they are gone.
     */
    private var _binding: FragmentNiveshfdStepFiveBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, for
     * example if getData runs while no view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNiveshfdStepFiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons end the flow the same way: RESULT_OK to the caller, then finish. getData
        // decides which of the two is visible.
        binding.btnViewOrder.setOnClickListener {
            (activity as RalvodexFdMainActivity).setResult(Activity.RESULT_OK)
            (activity as RalvodexFdMainActivity).finish()
        }

        binding.tvRetry.setOnClickListener {
            (activity as RalvodexFdMainActivity).setResult(Activity.RESULT_OK)
            (activity as RalvodexFdMainActivity).finish()
        }

        (activity as RalvodexFdMainActivity).viewModel.getFinalizeFDMutableData.observe(viewLifecycleOwner, {
            // The observer is bound to viewLifecycleOwner, so it is removed with the view. When it
            // is added again, LiveData delivers the latest held value again.
            when (it) {
                is Resource.Success -> {
                    Log.e("finalizeFD ", " response-->${it.data.toString()}")
                    val gson = Gson()
                    // The payload is turned into a string and parsed again with Gson into the
                    // typed response before its fields are read.
                    val responseObj = gson.fromJson(
                        it.data?.toString(),
                        FinalizeFDResponse::class.java
                    )
                    // Any status other than exactly "success" counts as failure and shows the
                    // server's result.response.message in a dialog.
                    if (responseObj.status != "success") {
                        Common.showDialogValidation(activity as RalvodexFdMainActivity,responseObj.result.response.message)
                    } else {
                        // Only KYCFlag 0 starts the KYC step. Any other value ends the chain here
                        // with nothing more shown.
                        if (responseObj.result.response.KYCFlag == 0) {
                            finalizeKYCApi()
                        }
                    }
                }
                is Resource.Error -> {
                    // 401 means the token expired: request a new one
                    if (it.errorCode != null && it.errorCode == Constants.ERROR_CODE_BAJAJ)
                        (activity as RalvodexFdMainActivity).getNewToken(23)
                    else {
                        Log.e("finalizeFD ", " response-->${it.message}")
                        Common.showDialogValidation(
                            activity as RalvodexFdMainActivity,
                            it.message.toString()
                        )
                    }
                }
                is Resource.Loading -> {

                }
            }
        })

        (activity as RalvodexFdMainActivity).viewModel.getFinalizeKYCMutableData.observe(
            viewLifecycleOwner,
            {
                // This follows the same pattern as the finalize-FD observer, and the KYC payload
                // is also parsed as FinalizeFDResponse. Failure details are read from
                // result.errors instead of result.response.
                when (it) {
                    is Resource.Success -> {
                        Log.e("finalizeKYC ", " response-->${it.data.toString()}")
                        val gson = Gson()
                        val responseObj = gson.fromJson(
                            it.data?.toString(),
                            FinalizeFDResponse::class.java
                        )
                        // A failure is reported only when the errors list has entries, and only
                        // the first errorMessage is shown. A failure with an empty list, and any
                        // success, shows nothing.
                        if (responseObj.status != "success" && responseObj.result.errors.isNotEmpty()) {
                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity,
                                responseObj.result.errors[0].errorMessage
                            )
                        }
                    }
                    is Resource.Error -> {
                        // 401 means the token expired: request a new one
                        if (it.errorCode != null && it.errorCode == Constants.ERROR_CODE_BAJAJ)
                            (activity as RalvodexFdMainActivity).getNewToken(24)
                        else {
                            Log.e("finalizeKYC ", " response-->${it.message}")
                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity,
                                it.message.toString()
                            )
                        }
                    }
                    is Resource.Loading -> {

                    }
                }
            })

    }


    /**
     * The request carries the provider string resource, the client code and the activity's
     * uniqueId. The client code comes through a null-safe chain, so it is null when client details
     * lack it.
     */
    fun finalizeFDApi() {
        val body = FinalizeFDRequest()
        body.finaliseFD = FinaliseFD()
        body.finaliseFD!!.FDProvider = getString(R.string.bajaj)
        body.finaliseFD!!.ralvodexClientCode =
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
        // The auth header below reads newApiToken from PreferenceManager at call time, so a token
        // refreshed through getNewToken is used on the next call.
        body.finaliseFD!!.uniqueId = (activity as RalvodexFdMainActivity).uniqueId
        (activity as RalvodexFdMainActivity).viewModel.finaliseFD(body,
            "YOUR_REQUEST_ID",
            getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity
        )
    }

    /**
     * This builds the KYC request from the same three values as finalizeFDApi, with the same
     * header handling. It is called only from the finalize-FD success branch.
     */
    fun finalizeKYCApi() {
        val body = FinalizeKYCRequest()
        body.provider = getString(R.string.bajaj)
        body.ralvodexClientCode =
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
        body.uniqueId = (activity as RalvodexFdMainActivity).uniqueId

        (activity as RalvodexFdMainActivity).viewModel.finaliseKYC(body,
            "YOUR_REQUEST_ID",
            getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity
        )
    }

    /**
     * Entry point that must be called while the view exists, since it writes to binding. Before
     * updating the labels, it logs an FdEvent whose fifth argument is true on success and false
     * otherwise.
     */
    fun getData(paymentReQueryResponse: PaymentReQueryResponse) {
        if (paymentReQueryResponse.status == "success") {
            (activity as RalvodexFdMainActivity).FdEvent(
                PreferenceManager(activity as RalvodexFdMainActivity).clientCode,
                PreferenceManager(activity as RalvodexFdMainActivity).subBrokerID,
                PreferenceManager(activity as RalvodexFdMainActivity).loginRole.toString(),
                "Documents",
                "Post-payment",
                true,
                true
            )
            // When the message is empty, the layout's own heading and message text stay as they
            // are.
            if (paymentReQueryResponse.message.isNotEmpty()) {
                // first word is the heading, the rest is the message
                val messageArray = paymentReQueryResponse.message.split(" ", limit = 2)
                binding.tvCongrats.text = messageArray[0]
                binding.tvCongrats.setTextColor(
                    ContextCompat.getColor(
                        activity as RalvodexFdMainActivity,
                        R.color.green
                    )
                )
                // A one-word message yields a single element, so the second label is set to empty.
                binding.tvSuccessMessage.text = messageArray.getOrElse(1) { "" }
            }
            // Finalizing starts whether or not the message was empty.
            finalizeFDApi()
        } else {
            (activity as RalvodexFdMainActivity).FdEvent(
                PreferenceManager(activity as RalvodexFdMainActivity).clientCode,
                PreferenceManager(activity as RalvodexFdMainActivity).subBrokerID,
                PreferenceManager(activity as RalvodexFdMainActivity).loginRole.toString(),
                "Documents",
                "Post-payment",
                false,
                true
            )
            if (paymentReQueryResponse.message.isNotEmpty()) {
                // On failure the heading shows the raw status string, and the full message goes
                // below it unsplit.
                binding.tvCongrats.text = paymentReQueryResponse.status
                binding.tvCongrats.setTextColor(
                    ContextCompat.getColor(
                        activity as RalvodexFdMainActivity,
                        R.color.red
                    )
                )
                binding.tvSuccessMessage.text = paymentReQueryResponse.message
            }
            // This button swap happens even when the message is empty.
            binding.tvRetry.visibility = View.VISIBLE
            binding.btnViewOrder.visibility = View.GONE
        }
    }


}
