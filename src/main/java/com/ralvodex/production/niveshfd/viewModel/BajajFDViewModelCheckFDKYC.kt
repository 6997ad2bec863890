/*
 * Sends the FD KYC check request through the repository when online, after a masked log line, and
 * posts the handled response for observers.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.CheckFDKYCRequest
import com.ralvodex.production.niveshfd.util.Common

suspend fun BajajFDViewModel.checkFDKYC(
    activity: Activity,
    accessKey: String,
    token: String,
    requestBody: CheckFDKYCRequest,
    culture: String
) {
    if (Common.isNetworkAvailable(activity)) {
        // Credentials are masked so they never reach the log
        Log.e(
            "checkFDKYC ",
            " accessKey -->" + "***" + " token -->" + "***" + "  ApiName -> CheckFDCKYC"
        )
        // Arguments go in the repository's order (body, access key, culture, token), not in this
        // function's order.
        val response = mainRepository.checkFDKYCRequest(
            requestBody,
            accessKey,
            culture,
            token
        )
        getFDKYCMutableData.postValue(Common.handleResponse(response))
    }
}
