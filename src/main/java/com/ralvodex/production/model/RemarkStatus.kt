package com.ralvodex.production.model

/**
 * StatusId is a String, while SaveQueryRemarkRequest.Status takes an Int.
 */
data class RemarkStatus(
    val StatusId: String,
    val StatusName: String
) {
    /** The dropdown shows the status's name. */
    override fun toString(): String {
        return StatusName
    }
}
