/*
 * Checks an IFSC code through the repository and stores the handled response in
 * getIfscCodeCheckMutableData, skipping both steps when no network is available.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.annotation.SuppressLint
import android.app.Activity

import com.ralvodex.production.niveshfd.util.Common

/**
 * Suppresses lint's nullability check on the assignment to the observable value below.
 */
@SuppressLint("NullSafeMutableLiveData")
internal suspend fun BajajFDViewModel.ifscCodeApi(
    activity: Activity,
    ifsc: String
) {

    if (Common.isNetworkAvailable(activity)) {
       val response = mainRepository.ifscCodeCheck(ifsc )
        getIfscCodeCheckMutableData.value = Common.handleResponse(response)
    }

}
