/*
 * Payload that saves a remark against RequestId, with an assignee, an integer status and role, and
 * two file names.
 */
package com.ralvodex.production.model

data class SaveQueryRemarkRequest(
    val AppOrWeb: String,
    val AssignedTo: String,
    val Remark: String,
    val RequestId: String,
    val Status: Int,
    val Code: String,
    val FileName1: String,
    val FileName2: String,
    val CodeRole: Int
)
