/*
 * Redirects hard-coded server addresses at run time when the server.url system property is set,
 * and otherwise returns them unchanged.
 */
package com.ralvodex.production.api

/**
 * The app's server addresses. The system property "server.url" (for example http://127.0.0.1:8080)
 * points every one of them at that server, with the host as the first segment of the path
 * (https://api.broker.example/api/X becomes http://127.0.0.1:8080/api.broker.example/api/X); unset, the
 * addresses stand as written.
 */
object ServerUrl {
    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty("server.url")
        if (server.isNullOrEmpty()) return url
        // Only a leading http or https scheme is replaced. A trailing slash on the property is
        // trimmed, so exactly one slash joins it to the host.
        return url.replaceFirst(Regex("^https?://"), server.trimEnd('/') + "/")
    }
}
