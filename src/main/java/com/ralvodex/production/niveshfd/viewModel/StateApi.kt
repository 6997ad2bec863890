/*
 * Fetches state data with the token when a network is available and posts the handled response to
 * getStateMasterMutableData; postValue allows background threads.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity

import com.ralvodex.production.niveshfd.util.Common

suspend fun stateApi(activity: Activity,viewModel: BajajFDViewModel, token: String) {
    if (Common.isNetworkAvailable(activity)) {
        val result = viewModel.mainRepository.stateCheck(token)
        viewModel.getStateMasterMutableData.postValue(Common.handleResponse(result))
    }
}
