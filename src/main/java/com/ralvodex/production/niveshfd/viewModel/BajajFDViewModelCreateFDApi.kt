/*
 * Submits an FD creation request through the repository when online, logging only masked
 * credentials, and posts the handled response to the FD response data for observers.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.util.Common

suspend fun BajajFDViewModel.createFDApi(
    activity: Activity,
    accessKey: String,
    token: String,
    applicationRequest: CreateFDRequest,
    culture: String
) {
    if (Common.isNetworkAvailable(activity)) {
        // Credentials are masked so they never reach the log
        Log.e("createFDApi ", " accessKey -->" + "***" + " token -->" + "***")
        // The repository takes the request first, then access key, culture and token.
        val response = mainRepository.createFDAppResponse(
            applicationRequest,
            accessKey,
            culture,
            token
        )
        getFDResponseMutableData.postValue(Common.handleResponse(response))
    }
}
