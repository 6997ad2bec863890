package com.ralvodex.production.niveshfd.model

/**
 * Outside this package, Result means kotlin.Result unless this class is imported.
 */
data class Result(
    val Token: String
)
