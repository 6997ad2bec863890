/*
 * Runs the bank validation request through the repository and posts the handled response for
 * observers of the view model.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import com.ralvodex.production.niveshfd.model.BankValidationApiRequest
import com.ralvodex.production.niveshfd.util.Common

suspend fun BajajFDViewModel.bankValidationApi(
    activity: Activity,
    bankValidationApiRequest: BankValidationApiRequest,
    token: String
) {
    // Offline, no request is made and nothing is posted.
    if (Common.isNetworkAvailable(activity)) {
        val response = mainRepository.bankValidationApiRequest(
            bankValidationApiRequest,
            token
        )
        bankValidationApiMutableData.postValue(Common.handleResponse(response))
    }
}
