/*
 * Fetches the city list through the repository when online and posts the handled response for
 * observers; offline, nothing is requested or posted.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import com.ralvodex.production.niveshfd.model.CityRequest
import com.ralvodex.production.niveshfd.util.Common

suspend fun BajajFDViewModel.cityListApi(
    activity: Activity,
    cityRequest: CityRequest,
    token: String
) {
    if (Common.isNetworkAvailable(activity)) {
        val response = mainRepository.cityCheck(
            cityRequest,
            token
        )
        getCityListMutableData.postValue(Common.handleResponse(response))
    }
}
