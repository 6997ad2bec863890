package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName is the JSON wrapper key; it defaults to null when unset.
 */
data class CreateFDRequest(@SerializedName("CreateFDApplicationRequest")
    var createFDApplicationRequest: CreateFDApplicationRequest? = null)
