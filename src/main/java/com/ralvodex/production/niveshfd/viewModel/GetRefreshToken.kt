/*
 * Asks the repository to finalise a token from a prebuilt request body, timestamp and password,
 * and stores the handled response in getFreshTokenMutableData when the network is available.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity

import com.ralvodex.production.niveshfd.util.Common

import okhttp3.RequestBody

internal suspend fun BajajFDViewModel.getRefreshToken(
    activity: Activity,
    requestBody: RequestBody,
    timestamp: String,
    password: String
) {

    if (Common.isNetworkAvailable(activity)) {
        val response = mainRepository.finaliseTokenResponse(requestBody, timestamp, password)
        getFreshTokenMutableData.value = Common.handleResponse(response)
    }
}
