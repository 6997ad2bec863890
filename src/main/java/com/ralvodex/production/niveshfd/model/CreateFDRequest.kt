package com.ralvodex.production.niveshfd.model

/**
 * The property name becomes the JSON wrapper key; it defaults to null when unset.
 */
data class CreateFDRequest(var CreateFDApplicationRequest: CreateFDApplicationRequest? = null)
