/*
 * Groups Grpquerieslist entries under one ModifiedDate string, read from the ModifiedDate and
 * Grpquerieslist keys.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class GrpOpenQuery(
    @SerializedName("ModifiedDate") val modifiedDate: String,
    @SerializedName("Grpquerieslist") val grpquerieslist: List<Grpquerieslist>
)
