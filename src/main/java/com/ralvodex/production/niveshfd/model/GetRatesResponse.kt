package com.ralvodex.production.niveshfd.model

import na.c_2

/**
 * Without arguments, Result is an empty mutable list; Status and Message stay null.
 */
data class GetRatesResponse(
    @c_2("Result") var Result: MutableList<ROIDataList> = mutableListOf(),
    @c_2("Status") var Status: String? = null,
    @c_2("Message") var Message: String? = null
)
