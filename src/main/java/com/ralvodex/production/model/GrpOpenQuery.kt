package com.ralvodex.production.model

/**
 * Same shape as GrpClosedQuery, but the group key is ModifiedDate instead.
 */
data class GrpOpenQuery(
    val ModifiedDate: String,
    val Grpquerieslist: List<Grpquerieslist>
)
