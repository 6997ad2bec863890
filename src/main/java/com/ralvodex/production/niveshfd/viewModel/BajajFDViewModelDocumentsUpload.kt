package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import android.util.Log
import com.ralvodex.production.niveshfd.model.DocumentUpload
import com.ralvodex.production.niveshfd.util.Common

suspend fun BajajFDViewModel.documentsUpload(
    activity: Activity,
    accessKey: String,
    token: String,
    documentUpload: DocumentUpload,
    culture: String
) {
    // Offline, the upload is never sent and nothing is posted, so observers of
    // getDocumentUploadMutableData receive no result for this call.
    if (Common.isNetworkAvailable(activity)) {
        // Credentials are masked so they never reach the log
        Log.e("documentsUpload ", " accessKey -->" + "***" + " token -->" + "***")
        val response = mainRepository.documentsUploadResponse(
            documentUpload,
            accessKey,
            culture,
            token
        )
        // Set, not posted: the documents step counts every answer, and posted values that arrive
        // together reach the observer as one.
        getDocumentUploadMutableData.value = Common.handleResponse(response)
    }
}
