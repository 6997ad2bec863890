/*
 * Sends the payment re-query through the repository and publishes its outcome in
 * getPaymentReQueryMutableData; without a network connection it returns and leaves that value
 * unchanged.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log

import com.ralvodex.production.niveshfd.model.PaymentReQueryRequest
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Resource

internal suspend fun BajajFDViewModel.getPaymentReQuery(
    accessKey: String, token: String, activity: Activity, requestBody: PaymentReQueryRequest,
    culture: String
) {
    Log.e("getPaymentReQuery ", " accessKey --> *** token --> ***")
    if (Common.isNetworkAvailable(activity)) {
        // Observers see the loading state for as long as the suspending repository call below
        // runs, until the handled response replaces it.
        getPaymentReQueryMutableData.value = Resource.Loading()
        val response = mainRepository.paymentReQueryResponse(requestBody, accessKey, culture, token)
        getPaymentReQueryMutableData.value = Common.handleResponse(response)
    }
}
