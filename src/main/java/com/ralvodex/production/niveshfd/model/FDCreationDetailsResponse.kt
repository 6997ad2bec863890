package com.ralvodex.production.niveshfd.model

/**
 * Carries no SerializedName, so its key must match the property name UniqueId exactly.
 */
data class FDCreationDetailsResponse(

    val UniqueId: String,
)
