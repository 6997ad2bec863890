/*
 * Fetches rates for the given frequency, type, provider and tenure and stores the handled response
 * in getRatesMutableData; without a network connection nothing is requested or published.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log

import com.ralvodex.production.niveshfd.util.Common

internal suspend fun BajajFDViewModel.getRates(
    activity: Activity, accessKey: String, token: String, frequency: String,
    type: String, provider: String, tenure: String,
    culture: String
) {

    if (Common.isNetworkAvailable(activity)) {
        Log.e("getRates ", " accessKey --> *** token --> ***  Api name - > GetRates")
        val response = mainRepository.getRatesResponse(
            frequency,
            type,
            provider,
            tenure,
            accessKey,
            culture,
            token
        )
        // Unlike the re-query call, no loading state is set before this request.
        getRatesMutableData.value = Common.handleResponse(response)
    }
}
