/*
 * Describes one query record as Gson reads it from JSON: client and raiser details, query type and
 * subtype, text, attachments, assignee, status and dates. Each annotation binds a capitalized JSON
 * key to a camelCase property.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

/**
 * requestId is the only numeric field; every date is kept as a plain string, so ordering or
 * comparing records by date needs parsing first.
 */
data class Grpquerieslist(
    @SerializedName("AssignedTo") val assignedTo: String,
    @SerializedName("Attachment1") val attachment1: String,
    @SerializedName("Attachment2") val attachment2: String,
    @SerializedName("ClientCode") val clientCode: String,
    @SerializedName("ClientName") val clientName: String,
    @SerializedName("CreatedBy") val createdBy: String,
    @SerializedName("CreatedDate") val createdDate: String,
    @SerializedName("Mode") val mode: String,
    @SerializedName("Query") val query: String,
    @SerializedName("QueryType") val queryType: String,
    @SerializedName("RequestId") val requestId: Int,
    @SerializedName("Status") val status: String,
    @SerializedName("SubQueryType") val subQueryType: String,
    @SerializedName("Type") val type: String,
    @SerializedName("ModifiedDate") val modifiedDate: String,
    @SerializedName("CreatedByCode") val createdByCode: String,
    @SerializedName("EmailId") val emailId: String,
    @SerializedName("Mobile") val mobile: String,
    @SerializedName("QueryRaiserRole") val queryRaiserRole: String,
    @SerializedName("SubBrokerCode") val subBrokerCode: String,
    @SerializedName("SubBrokerName") val subBrokerName: String
)
