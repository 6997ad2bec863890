package com.ralvodex.production.niveshfd.model

import na.c_2

/**
 * Constructed without arguments, Result starts as an empty mutable list, not null.
 */
data class GetFDBankListResponse(
    @c_2("Result") var Result: MutableList<Bank> = mutableListOf()
)
