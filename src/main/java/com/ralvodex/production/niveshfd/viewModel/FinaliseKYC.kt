/*
 * Sends a finalise-KYC request through mainRepository.finaliseKYCResponse and posts the
 * Common.handleResponse result to getFinalizeKYCMutableData.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.FinalizeKYCRequest
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun finaliseKYC(
    activity: Activity,
    accessKey: String,
    token: String,
    viewModel: BajajFDViewModel,
    finalizeKYCRequest: FinalizeKYCRequest,
    culture: String
) {
    if (Common.isNetworkAvailable(activity)) {
        Log.e("finaliseKYC ", " accessKey -->*** token -->***")
        // The repository takes culture before token, the reverse of this function's parameter
        // order, so arguments must not be reordered by position.
        viewModel.getFinalizeKYCMutableData.postValue(
            Common.handleResponse(viewModel.mainRepository.finaliseKYCResponse(finalizeKYCRequest ,accessKey , culture , token ))
        )
    }
}
