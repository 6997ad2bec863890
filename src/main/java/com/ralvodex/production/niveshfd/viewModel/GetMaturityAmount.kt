/*
 * Asks the repository to calculate an FD maturity amount for the given request and posts the
 * handled response to getMaturityAmountMutableData.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.GetMaturityAmountRequest
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun getMaturityAmount(
   activity: Activity,
   accessKey: String,
   token: String,
   viewModel: BajajFDViewModel,
   requestBody: GetMaturityAmountRequest,
   culture: String
) {
    // If the network check fails the request is skipped and nothing is posted.
    if (Common.isNetworkAvailable(activity)) {
        Log.e("getMaturityAmount ", " accessKey -->***" + " token -->***" + "  Api name - > " + "CalculateFDMaturityAmount")
        viewModel.getMaturityAmountMutableData.postValue(
            Common.handleResponse(
                viewModel.mainRepository.createCalculateFDMaturityAmount(
                    requestBody,
                    accessKey, culture,token)
            )
        )
    }
}
