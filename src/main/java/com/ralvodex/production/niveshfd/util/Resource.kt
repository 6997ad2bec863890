/*
 * Success sets data; Error sets message, code and status false; Loading sets nothing. status is
 * true for all but Error, so it can be tested without a type check.
 */
package com.ralvodex.production.niveshfd.util

/**
 * The state of one request. An Error carries the HTTP code (errorCode), which the screens check for
 * 401 to fetch a new token.
 */
sealed class Resource<T>(
    val data: T? = null,
    var message: String? = null,
    val errorCode: Int? = null,
    var status: Boolean = true
) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(message: String, errorCode: Int? = null, data: T? = null) : Resource<T>(data, message, errorCode, false)
    class Loading<T> : Resource<T>()
}
