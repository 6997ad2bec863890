/*
 * Reply holding ROIDataList entries from "Result", plus the status and message strings.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * The result list defaults to a new empty mutable list.
 */
data class GetRatesResponse(
    @SerializedName("Result") var result: MutableList<ROIDataList> = mutableListOf(),
    @SerializedName("Status") var status: String? = null,
    @SerializedName("Message") var message: String? = null
)
