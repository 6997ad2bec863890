/*
 * Holds the Bank entries Gson reads from a JSON "Result" array.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class GetFDBankListResponse(
    @SerializedName("Result") var result: MutableList<Bank> = mutableListOf()
)
