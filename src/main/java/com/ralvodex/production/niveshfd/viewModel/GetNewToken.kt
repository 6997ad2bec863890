package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import com.ralvodex.production.niveshfd.util.Common

/**
 * Unlike the other calls, this takes no access key or culture and logs nothing, so the password is
 * not written to the log here.
 */
internal suspend fun getNewToken(
   activity: Activity,
   viewModel: BajajFDViewModel,
   requestBody: String,
   timestamp: String,
   password: String
) {
    if (Common.isNetworkAvailable(activity)){
        viewModel.getNewTokenMutableData.postValue(
            Common.handleResponse(
                viewModel.mainRepository.newToken(
                    requestBody,
                    timestamp,
                    password
                )
            )
        )
    }
}
