package com.ralvodex.production.api

/**
 * The app's server addresses. The system property "server.url" (for example http://127.0.0.1:8080)
 * points every one of them at that server, path kept; unset, the addresses stand as written.
 */
object ServerUrl {
    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty("server.url")
        if (server.isNullOrEmpty()) return url
        return url.replaceFirst(Regex("^https?://[^/]+"), server.trimEnd('/'))
    }
}
