/*
 * Requests the FD steps count for the given request body and stores the handled response in
 * getStepsCountMutableData; if the network is unavailable the call returns without any request or
 * update.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity

import com.ralvodex.production.niveshfd.model.FDStepsCountRequest
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun BajajFDViewModel.getStepsCount(
    activity: Activity,
    requestBody: FDStepsCountRequest,
    accessKey: String, culture: String, token: String
) {
    if (Common.isNetworkAvailable(activity)) {
        val response = mainRepository.getStepsCountResponse(requestBody, accessKey, culture,token)
        getStepsCountMutableData.value = Common.handleResponse(response)
    }
}
