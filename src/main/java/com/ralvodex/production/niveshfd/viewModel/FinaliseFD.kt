/*
 * Sends a finalise-FD request through the view model's repository and posts the result of
 * Common.handleResponse to getFinalizeFDMutableData.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.FinalizeFDRequest
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun finaliseFD(
   activity: Activity,
   accessKey: String,
   token: String,
   viewModel: BajajFDViewModel,
   finalizeFDRequest: FinalizeFDRequest,
   culture: String
) {
    // Without a network nothing is sent or posted, so observers get no update at all.
    if (Common.isNetworkAvailable(activity)) {
        Log.e("finaliseFD ", " accessKey -->*** token -->***")
        viewModel.getFinalizeFDMutableData.postValue(
            Common.handleResponse(viewModel.mainRepository.finaliseFDResponse(finalizeFDRequest ,accessKey , culture ,token ))
        )
    }
}
