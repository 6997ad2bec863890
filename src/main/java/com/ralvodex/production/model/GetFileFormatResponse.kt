/*
 * File format reply: an untyped message, an ObjectResponseX payload and a Response status.
 */
package com.ralvodex.production.model

data class GetFileFormatResponse(
    val Message: Any,
    val ObjectResponse: ObjectResponseX,
    val response: Response
)
