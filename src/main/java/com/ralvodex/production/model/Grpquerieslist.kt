package com.ralvodex.production.model

data class Grpquerieslist(
    val AssignedTo: String,
    val Attachment1: String,
    val Attachment2: String,
    val ClientCode: String,
    val ClientName: String,
    val CreatedBy: String,
    val CreatedDate: String,
    val Mode: String,
    val Query: String,
    val QueryType: String,
    val RequestId: Int,
    val Status: String,
    val SubQueryType: String,
    val Type: String,
    val ModifiedDate: String,
    val CreatedByCode: String,
    val EmailId: String,
    val Mobile: String,
    val QueryRaiserRole: String,
    val SubBrokerCode: String,
    val SubBrokerName: String
)
