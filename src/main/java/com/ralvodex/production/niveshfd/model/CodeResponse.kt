package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class CodeResponse(
    @SerializedName("RowId")
    var RowId:Int?=null,

    @SerializedName("ProductName")
    var ProductName:String="",

    @SerializedName("Category")
    var category:String="",

    @SerializedName("Culture")
    var Culture:String="",

    @SerializedName("Value")
    var value:String="",

    @SerializedName("Text")
    var text:String="",

    var isSelected: Boolean = false

){
    /**
     * Returns value, not text, so anything that shows this object through toString displays the
     * code.
     */
    override fun toString(): String {
        return value.toString()
    }
}
