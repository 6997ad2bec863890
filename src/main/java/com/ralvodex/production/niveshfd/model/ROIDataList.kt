package com.ralvodex.production.niveshfd.model

data class ROIDataList(
    val Frequency: String,
    val Provider: String,
    val ROI: Double,
    val Tenure: String,
    val Type: String,
    val SchemeCode:String
) {
    /**
     * For Tenure "12" and ROI 7.5, this gives "12 Months  |  7.5%".
     */
    override fun toString(): String {
        return "$Tenure Months" + "  |  " + "$ROI%"
    }
}
