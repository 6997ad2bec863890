/*
 * Looks up bank details for an IFSC code with the given token and stores the result in
 * getIfscCodeDetailsCheckMutableData, skipping both steps when offline.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.annotation.SuppressLint
import android.app.Activity

import com.ralvodex.production.niveshfd.util.Common

@SuppressLint("NullSafeMutableLiveData")
internal suspend fun BajajFDViewModel.ifscCodeDetailsApi(
    activity: Activity,
    ifsc: String, token: String
) {
    if (Common.isNetworkAvailable(activity)) {
        val response = mainRepository.ifscCodeBankDetailsCheck(ifsc,token )
        // This result goes through handleResponse1 rather than the handleResponse that the other
        // calls use.
        getIfscCodeDetailsCheckMutableData.value = Common.handleResponse1(response)
    }

}
