/*
 * Mutable holder of request fields, built empty and then filled by setting each property after
 * construction.
 */
package com.ralvodex.production.niveshfd.model

class ContentBasedLinkrequest {
    var ContentBasedReferralTypeId:String?=null
    var ProductId:Int?=null
    var uid:String?=null
    /**
     * From this field on, every field starts as an empty string rather than null.
     */
    var ReferralCode:String=""
    var ReferralLink:String=""
    var ControllerName:String=""
    var ActionName:String=""
    var QueryString:String=""
    var ProductName:String=""
    var SchemeCode:String=""
    var ISIN:String=""
    var ProductCategoryId:String=""
    var RedirectURL:String=""
    var AppOrWeb:String=""




}
