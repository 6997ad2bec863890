/*
 * Requests FD details through mainRepository.getFDDetailsResponse and posts the
 * Common.handleResponse result to getFDDetailsMutableData when the network is up.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.GetFDDetailsRequest
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun getFDDetails(
    activity: Activity,
    accessKey: String,
    token: String,
    viewModel: BajajFDViewModel,
    fdDetailsRequest: GetFDDetailsRequest,
    culture: String
) {
    if (Common.isNetworkAvailable(activity)) {
        // The log prints fixed asterisks in place of the access key and token values.
        Log.e("getFDDetails ", " accessKey -->*** token -->***")
        viewModel.getFDDetailsMutableData.postValue(
            Common.handleResponse(
                viewModel.mainRepository.getFDDetailsResponse(fdDetailsRequest, accessKey, culture, token)
            )
        )
    }
}
