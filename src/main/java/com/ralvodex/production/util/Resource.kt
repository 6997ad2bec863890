/*
 * Result wrapper: Success holds data, Error holds a message and optional data, DataError holds a
 * code and message, and Loading holds nothing; status defaults to true.
 */
package com.ralvodex.production.util

sealed class Resource<T>(
    val data: T? = null,
    var message: String? = null,
    val errorCode: Int? = null,
    var status: Boolean = true
) {

     class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T> : Resource<T>()
    class DataError<T>(code: Int, message: String) : Resource<T>(null, message, code)

}
