/*
 * Sends the request through the view model's repository when a network is available. It then posts
 * the result, converted into a Resource by Common.handleResponse, to getFDOtherMutableData from
 * any thread.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log

import com.ralvodex.production.niveshfd.model.SaveFDOtherDataRequest
import com.ralvodex.production.niveshfd.util.Common

suspend fun saveFDOtherData(
    activity: Activity,
    accessKey: String,
    token: String,
    viewModel: BajajFDViewModel,
    request: SaveFDOtherDataRequest,
    culture: String
) {
    // Without a network nothing is sent or posted, so observers get no update.
    if (Common.isNetworkAvailable(activity)) {
        Log.e("saveFDOtherData ", " sending request")
        val result = viewModel.mainRepository.saveFDOtherDataResponse(request,accessKey,culture, token)
        viewModel.getFDOtherMutableData.postValue(Common.handleResponse(result))
    }
}
