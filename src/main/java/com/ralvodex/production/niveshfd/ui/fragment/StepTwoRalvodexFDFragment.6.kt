package com.ralvodex.production.niveshfd.ui.fragment

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepTwoBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.Bank
import com.ralvodex.production.niveshfd.model.BankValidationApiRequest
import com.ralvodex.production.niveshfd.model.CKYCResponse
import com.ralvodex.production.niveshfd.model.CheckFDKYCRequest
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.model.GetFDBankListResponse
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.ProgressUtil
import com.ralvodex.production.niveshfd.util.Resource

class StepTwoRalvodexFDFragment: BaseFragment() {

    private var _binding: FragmentNiveshfdStepTwoBinding? = null
    private lateinit var listOfEligibleBank: MutableList<Bank>

    private var customerType: String = ""

    //prevent multiple quick clicks
    private var mLastClickTime: Long = 0
    var year: Int = 0
        private set
    var month: Int = 0
        private set
    var day: Int = 0
        private set
    var nomineeDOB: String = ""

    private fun verifyAccountNo(accountNo: String, ifsc: String, name: String, phoneNo: String) {
        val request = BankValidationApiRequest()
        request.bankAccountNo = accountNo
        request.IFSC = ifsc
        request.name = name
        request.phoneNo = phoneNo
        request.roleId = 5
        request.bankNo = 1

        ProgressUtil.showLoading(activity as RalvodexFdMainActivity)
        (activity as RalvodexFdMainActivity).viewModel.bankValidationApi(request, PreferenceManager(activity as RalvodexFdMainActivity).token, activity as RalvodexFdMainActivity)
    }

    fun apiForEligibleBankList() {
        (activity as RalvodexFdMainActivity).viewModel.bankListApi(getString(R.string.bajaj), "YOUR_APP_KEY",
            getString(R.string.language),"Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity
        )
        (activity as RalvodexFdMainActivity).viewModel.getFDBankListMutableData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Log.e("apiForEligibleBankList ", " response -->" + it.data)
                    val gson = Gson()
                    val bankListResponse: GetFDBankListResponse = gson.fromJson(it.data?.toString(), GetFDBankListResponse::class.java)
                    // Banks are appended, not replaced. An empty result leaves the list unchanged.
                    if (!bankListResponse.result.isEmpty()) {
                        listOfEligibleBank.addAll(bankListResponse.result)
                    }
                }
                is Resource.Error -> {
                    val error = it.errorCode
                    if (error != 401) {
                        Common.showDialogValidation(activity as RalvodexFdMainActivity, it.message.toString())
                    } else {
                        (activity as RalvodexFdMainActivity).getNewToken(9)
                    }
                }
                is Resource.Loading -> {}
            }
        }
    }

    fun checkFDCKYCApi() {
        // The four client checks only gate the call. Each field must be non-null and non-empty, or
        // the method returns without sending a request or adding an observer.
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CM_MOBILE.isNullOrEmpty()) {
            return
        }
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_DOB.isNullOrEmpty()) {
            return
        }
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_PAN.isNullOrEmpty()) {
            return
        }
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE.isNullOrEmpty()) {
            return
        }

        val request = CheckFDKYCRequest()
        // Mobile, DOB and PAN come from the form fields, not the client record checked above.
        request.mobile = binding.edtMobileNumber.text.toString()
        request.DOB = binding.edtDOB.text.toString()
        request.PAN = binding.edtPANNumber.text.toString()
        // The guard above ensures CLIENT_CODE is non-empty here, so toString never yields "null".
        request.ralvodexClientCode = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE.toString()

        Log.e("checkFDCKYCApi", "-->${Gson().toJson(request)}")

        (activity as RalvodexFdMainActivity).viewModel.checkFDKYC(request,"YOUR_APP_KEY",getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity)

        (activity as RalvodexFdMainActivity).viewModel.getFDKYCMutableData.observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            when (it) {
                is Resource.Success -> {
                    Log.e("getFDKYCMutableDataApi","-->${it.data}")
                    val gson = Gson()
                    val response = gson.fromJson(it.data?.toString(), CKYCResponse::class.java)

                    val status = response.status
                    // Any other status keeps the previous customerType, which is "" until a
                    // successful check.
                    if (status == "success") {
                        customerType = response.result.response.dedupeResponse.customerType
                    }
                }
                is Resource.Error -> {
                    val error = it.errorCode
                    // A 401 asks the activity for a new token instead of showing a dialog. This
                    // call passes 7, while the bank list passes 9.
                    if (error != 401) {
                        Common.showDialogValidation(activity as RalvodexFdMainActivity, it.message.toString())
                    } else {
                        (activity as RalvodexFdMainActivity).getNewToken(7)
                    }
                }
                is Resource.Loading -> {}
            }
        }
    }

    fun createFDApi(data: CreateFDRequest) {
        // preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // The time is stored before the request goes out, so any call within the next second is
        // ignored, even if this request fails.
        mLastClickTime = SystemClock.elapsedRealtime()

        ProgressUtil.showLoading(activity as RalvodexFdMainActivity)
        (activity as RalvodexFdMainActivity).viewModel.createFDApi(data,"YOUR_APP_KEY", getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNiveshfdStepTwoBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view after the view is gone.
        _binding = null
    }
}
