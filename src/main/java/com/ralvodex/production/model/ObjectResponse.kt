/*
 * Gson-mapped payload that splits queries into closed, completed, in-progress and open lists, all
 * of type GrpOpenQuery, under capitalized JSON keys.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class ObjectResponse(
    @SerializedName("GrpClosedQueries") val grpClosedQueries: List<GrpOpenQuery>,
    @SerializedName("GrpCompletedQueries") val grpCompletedQueries: List<GrpOpenQuery>,
    @SerializedName("GrpInProgressQueries") val grpInProgressQueries: List<GrpOpenQuery>,
    @SerializedName("GrpOpenQueries") val grpOpenQueries: List<GrpOpenQuery>
)
