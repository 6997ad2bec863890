/*
 * Wraps a list of FileFormat entries under the FileFormats property name.
 */
package com.ralvodex.production.model

data class ObjectResponseX(
    val FileFormats: List<FileFormat>
)
