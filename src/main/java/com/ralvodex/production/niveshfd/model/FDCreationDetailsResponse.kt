package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Carries no SerializedName, so its key must match the property name UniqueId exactly.
 */
data class FDCreationDetailsResponse(

    @SerializedName("UniqueId")
    val uniqueId: String,
)
