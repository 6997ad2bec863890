/*
 * Sends saved bank details with the token through the repository and posts the handled response
 * for observers.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import com.ralvodex.production.niveshfd.model.SaveBankDetails
import com.ralvodex.production.niveshfd.util.Common

suspend fun BajajFDViewModel.bankValidationApi2(
    activity: Activity,
    saveBankDetails: SaveBankDetails,
    token: String
) {
    // Without a network, the call returns without posting anything.
    if (Common.isNetworkAvailable(activity)) {
        val response = mainRepository.bankValidationApi2Request(
            saveBankDetails,
            token
        )
        bankValidationApi2MutableData.postValue(Common.handleResponse(response))
    }
}
