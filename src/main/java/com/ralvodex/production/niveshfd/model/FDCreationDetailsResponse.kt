package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * Its SerializedName reads the key UniqueId exactly into uniqueId.
 */
data class FDCreationDetailsResponse(

    @SerializedName("UniqueId")
    val uniqueId: String,
)
