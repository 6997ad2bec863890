package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class CodeResponse(
    @SerializedName("RowId")
    var RowId:Int?=null,

    @SerializedName("ProductName")
    var ProductName:String="",

    @SerializedName("Category")
    var Category:String="",

    @SerializedName("Culture")
    var Culture:String="",

    @SerializedName("Value")
    var Value:String="",

    @SerializedName("Text")
    var Text:String="",

    var isSelected: Boolean

){
    /**
     * Returns Value, not Text, so anything that shows this object through toString displays the
     * code.
     */
    override fun toString(): String {
        return Value.toString()
    }
}
