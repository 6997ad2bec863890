/*
 * One rate row; unannotated fields map to JSON keys by property name.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class ROIDataList(
    val Frequency: String,
    val Provider: String,
    @SerializedName("ROI")
    val roi: Double,
    @SerializedName("Tenure")
    val tenure: String,
    val Type: String,
    val SchemeCode:String
) {
    override fun toString(): String {
        // Tenure "12" and roi 7.5 render as "12 Months  |  7.5%".
        return "$tenure Months" + "  |  " + "$roi%"
    }
}
