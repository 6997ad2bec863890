/*
 * Pairs a Response payload with an Errors list read by Gson; their defaults are an empty
 * UploadAndFDDetailResponse and an empty list.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class FDDetailsResult(

    @SerializedName("Response"  ) var response  : UploadAndFDDetailResponse = UploadAndFDDetailResponse(),
    @SerializedName("Errors")
    var errors : MutableList<Errors> = arrayListOf()
)
