/*
 * One remark entry with its date, author, text and two attachment strings, read from capitalized
 * JSON keys; only remarkDate cannot be changed after construction.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

class QueriesRemark(
    @SerializedName("RemarkDate") val remarkDate: String,
    @SerializedName("RemarkBy") var remarkBy: String,
    @SerializedName("Remark") var remark: String,
    @SerializedName("Attachment") var attachment: String,
    @SerializedName("Attachment2") var attachment2: String
) {

}
