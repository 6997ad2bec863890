package com.ralvodex.production.niveshfd.model

import na.c_2

/**
 * Without arguments, Result is an empty FDDetailsResult; Status and Message stay null.
 */
data class GetFDDetailsResponse(
    @c_2("Result") var Result: FDDetailsResult = FDDetailsResult(),
    @c_2("Status") var Status: String? = null,
    @c_2("Message") var Message: String? = null
)
