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
    var Value:String="",

    @SerializedName("Text")
    var Text:String="",
    var isSelected:Boolean

){
    /**
     * Unlike CodeResponse, this returns Text, so anything shown through toString displays the
     * label rather than the code.
     */
    override fun toString(): String {
        return Text.toString()
    }
}
