/*
 * Submits an FD creation request through the repository's second creation method when online,
 * logging only masked credentials, and posts the handled response to its own data, apart from the
 * first call's.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.util.Common

suspend fun BajajFDViewModel.createFDApi2(
    activity: Activity,
    accessKey: String,
    token: String,
    applicationRequest: CreateFDRequest,
    culture: String
) {
    // Offline, no request is sent and nothing is posted.
    if (Common.isNetworkAvailable(activity)) {
        // Credentials are masked so they never reach the log
        Log.e("createFDApi2 ", " accessKey -->" + "***" + " token -->" + "***")
        val response = mainRepository.createFDApp2Response(
            applicationRequest,
            accessKey,
            culture,
            token
        )
        getFDResponse2MutableData.postValue(Common.handleResponse(response))
    }
}
