package com.ralvodex.production.model

/**
 * Request body for GetQueryType, in the callers' argument order. The keys follow the sibling
 * requests (ClientCode, RMCode, RoleId, SubBrokerCode); the server's own names are not in the tree.
 */
data class TypeOfQueryRequest(
    val Action: String,
    val ClientCode: String,
    val Code: String,
    val RMCode: String,
    val RoleId: Int,
    val SubBrokerCode: String,
    val SearchKey: String
)
