/*
 * Mutable request bean that callers fill one property at a time before sending it to RaiseQuery.
 * Each @SerializedName sets the exact JSON key, which differs in case from the Kotlin name.
 * @Expose matters only for a Gson built with excludeFieldsWithoutExposeAnnotation. Every field
 * starts as null, so any field a caller does not set is simply absent from the request body.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Contact {
    @SerializedName("Type")
    @Expose
    var type: String? = null

    @SerializedName("EmailId")
    @Expose
    var emailId: String? = null

    @SerializedName("AssignedToUser")
    @Expose
    var assignedToUser: Int? = null

    @SerializedName("CallTypeId")
    @Expose
    var callTypeId: Int? = null

    /**
     * Unlike callTypeId, this is a String, so its value is sent quoted in the JSON.
     */
    @SerializedName("CallSubTypeId")
    @Expose
    var callSubTypeID: String? = null

    @SerializedName("Description")
    @Expose
    var description: String? = null

    @SerializedName("ClientCode")
    @Expose
    var clientCode: String? = null

    @SerializedName("SubBrokerCode")
    @Expose
    var subBrokerCode: String? = null

    @SerializedName("CreatedBy")
    @Expose
    var createdBy: String? = null

    @SerializedName("AssignedToRole")
    @Expose
    var assignedToRole: Int? = null

    @SerializedName("QueryRaiserRole")
    @Expose
    var queryRaiserRole: String? = null

    @SerializedName("RMCode")
    @Expose
    var rmCode: String? = null

    @SerializedName("Source")
    @Expose
    var source: String? = null

    @SerializedName("FileUpload1")
    @Expose
    var fileUpload1: String? = null

    @SerializedName("FileUpload2")
    @Expose
    var fileUpload2: String? = null

    @SerializedName("EmailDeclarationFlag")
    @Expose
    var emailDeclarationFlag: String? = null

    @SerializedName("Mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("MobileDeclarationFlag")
    @Expose
    var mobileDeclarationFlag: String? = null

}
