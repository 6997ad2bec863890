package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

/**
 * The property name becomes the JSON wrapper key; it defaults to null when unset.
 */
data class CreateFDRequest(@SerializedName("CreateFDApplicationRequest")
    var createFDApplicationRequest: CreateFDApplicationRequest? = null)
