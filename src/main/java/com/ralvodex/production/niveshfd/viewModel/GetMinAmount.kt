/*
 * Looks up a minimum amount by category and product name and posts the handled response to
 * getMinAmountMutableData.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun getMinAmount(
   activity: Activity, accessKey: String, token: String ,
   viewModel: BajajFDViewModel, category:String, productName:String ,culture:String) {
    if (Common.isNetworkAvailable(activity)){
        Log.e( "getMinAmount ", " accessKey -->***" + " token -->***" + "  ApiName -> GetCodes")
        // The category and productName arguments go first, followed by accessKey, culture and
        // token.
        viewModel.getMinAmountMutableData.postValue(Common.handleResponse(viewModel.mainRepository.minAmountResponse(category,productName,accessKey ,culture,token)))
    }
}
