/*
 * File format entry; printing it shows the FileFormat name, not the extension.
 */
package com.ralvodex.production.model

data class FileFormat(
    val Extention: String,
    val FileFormat: String,
    val Id: Int
) {
    override fun toString(): String {
        return FileFormat
    }
}
