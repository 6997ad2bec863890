package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class CodeResponseChange(
    @SerializedName("RowId")
    var RowId:Int?=null,

    @SerializedName("ProductName")
    var ProductName:String="",

    @SerializedName("Category")
    var Category:String="",

    @SerializedName("Culture")
    var Culture:String="",

    @SerializedName("Value")
    var value:String="",

    @SerializedName("Text")
    var text:String="",
    var isSelected:Boolean = false

){
    /**
     * Unlike CodeResponse, this returns text, so anything shown through toString displays the
     * label rather than the code.
     */
    override fun toString(): String {
        return text.toString()
    }
}
