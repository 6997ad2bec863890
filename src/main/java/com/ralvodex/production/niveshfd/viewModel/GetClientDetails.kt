/*
 * Fetches client details for a request and bearer token and posts the handled response to
 * getClientDetailsMutableData.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import com.ralvodex.production.niveshfd.model.getClientDetailsRequest
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun getClientDetails(
   activity: Activity,
   viewModel: BajajFDViewModel,
   getClientDetailsRequest: getClientDetailsRequest,
   token: String
) {
    // Only the token goes to the repository: no access key or culture is sent and nothing is
    // logged.
    if (Common.isNetworkAvailable(activity)) {
        viewModel.getClientDetailsMutableData.postValue(
            Common.handleResponse(
                viewModel.mainRepository.getClientDetailsResponse(
                    getClientDetailsRequest ,token )
            )
        )
    }
}
