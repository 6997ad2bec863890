/*
 * Groups Grpquerieslist entries under one CreatedDate; Gson matches these unannotated keys by
 * property name.
 */
package com.ralvodex.production.model

data class GrpClosedQuery(
    val CreatedDate: String,
    val Grpquerieslist: List<Grpquerieslist>
)
