package com.ralvodex.production.niveshfd.api

import com.ralvodex.production.niveshfd.RalvodexFdApplication
import com.ralvodex.production.niveshfd.interfaces.ApiInterface
import com.ralvodex.production.niveshfd.interfaces.ApiInterface1

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import vc.b0_2

class ApiClient {


    val context = RalvodexFdApplication.getAppContext()


    companion object {

        // Built on first access and then shared by every caller; Kotlin's lazy is synchronized by
        // default, so concurrent first calls still create one instance.
        private val client: td.c0_2 by lazy {
            val logging = jd.a_2()

            logging.e(jd.a_2.a_3.BODY)
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // The cast picks the KeyStore overload, and null loads the platform's default trusted
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers= trustManagerFactory.trustManagers
            // Throws IllegalStateException unless the default algorithm yields exactly one
            // X509TrustManager, which the cast below relies on.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            val trustManager = trustManagers[0] as X509TrustManager
            val sslcontext = SSLContext.getInstance("SSL").apply {
                // Null key managers send no client certificate; null SecureRandom uses the default
                // source.
                init(null, arrayOf<TrustManager>(trustManager), null)
            }
            val sslSocketFactory = sslcontext.socketFactory

            val client = b0_2.a_2 ()
                .a(logging)
                .X(sslSocketFactory, trustManager)
                .L(true).d(2, TimeUnit.MINUTES)
                .f(30, TimeUnit.SECONDS)
                .K(30, TimeUnit.SECONDS)
                .Y(30, TimeUnit.SECONDS)
                .b()
            td.c0_2.b_2()
                .b("https://fd.finportal.example/api/provider/FD/")
                .a(ud.a_2.f())
                .f(client)
                .d()
        }
        val getApiClient: ApiInterface by lazy {
            client.b(ApiInterface::class.java)
        }
        // Same setup as client except the base URL and the value passed to f, which is 20 here
        // instead of 30.
        private val client1: td.c0_2 by lazy {

            val logging = jd.a_2()
            logging.e(jd.a_2.a_3.BODY)
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers= trustManagerFactory.trustManagers
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            val trustManager = trustManagers[0] as X509TrustManager
            val sslcontext = SSLContext.getInstance("SSL").apply {
                init(null, arrayOf<TrustManager>(trustManager), null)
            }
            val sslSocketFactory = sslcontext.socketFactory

            val client = b0_2.a_2 ()
                .a(logging)
                .X(sslSocketFactory, trustManager)
                .L(true).d(2, TimeUnit.MINUTES)
                .f(20, TimeUnit.SECONDS)
                .K(30, TimeUnit.SECONDS)
                .Y(30, TimeUnit.SECONDS)
                .b()
            td.c0_2.b_2()
                .b("https://api.finportal.example/api/")
                .a(ud.a_2.f())
                .f(client)
                .d()
        }
        // Like getApiClient, created once on first use and then reused.
        val getApiClient1: ApiInterface1  by lazy {
            client1.b(ApiInterface1::class.java)
        }

        fun urls() {
        }
    }

}
