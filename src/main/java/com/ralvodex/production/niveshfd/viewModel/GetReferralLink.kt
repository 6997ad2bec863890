/*
 * Requests a referral link for the given content and stores the handled response in
 * getReferralMutableData; the request carries only the token, with no access key or culture.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity

import com.ralvodex.production.niveshfd.model.ContentBasedLinkrequest
import com.ralvodex.production.niveshfd.util.Common

internal suspend fun BajajFDViewModel.getReferralLink(
    activity: Activity,
    requestBody: ContentBasedLinkrequest,
    token: String
) {
    if (Common.isNetworkAvailable(activity)) {
        val response = mainRepository.getReferralLinkResponse(requestBody,token)
        getReferralMutableData.value = Common.handleResponse(response)
    }
}
