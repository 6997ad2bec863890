package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import com.ralvodex.production.niveshfd.util.Common

/**
 * Unlike the other calls, this sends no bearer token, and it logs nothing.
 */
internal suspend fun getNewToken(
   activity: Activity,
   viewModel: BajajFDViewModel,
   role: String,
   accessKey: String,
   culture: String
) {
    if (Common.isNetworkAvailable(activity)){
        viewModel.getNewTokenMutableData.postValue(
            Common.handleResponse(
                viewModel.mainRepository.newToken(
                    role,
                    accessKey,
                    culture
                )
            )
        )
    }
}
