package com.ralvodex.production.model

/**
 * Request body for GetQuerySubType: the TypeOfQueryRequest fields plus the chosen type's TypeId.
 */
data class SubQueryTypeRequest(
    val Action: String,
    val ClientCode: String,
    val Code: String,
    val RMCode: String,
    val RoleId: Int,
    val SubBrokerCode: String,
    val TypeId: Int,
    val SearchKey: String
)
