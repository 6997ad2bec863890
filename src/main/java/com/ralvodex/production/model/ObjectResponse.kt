package com.ralvodex.production.model

/**
 * All four status groups share the GrpOpenQuery element type.
 */
data class ObjectResponse(
    val GrpClosedQueries: List<GrpOpenQuery>,
    val GrpCompletedQueries: List<GrpOpenQuery>,
    val GrpInProgressQueries: List<GrpOpenQuery>,
    val GrpOpenQueries: List<GrpOpenQuery>
)
