/*
 * Builds two Retrofit clients on first use, each with its own base URL, and exposes each one only
 * as a service interface through getApiClient and getApiClient1. Both rest on an OkHttp client
 * that logs full request and response bodies and checks TLS against the platform's default X509
 * trust manager. That OkHttp client also retries failed connections and caps a whole call at two
 * minutes. The first access of either getter builds its Retrofit client.
 */
package com.ralvodex.production.niveshfd.api

import com.ralvodex.production.api.ServerUrl
import com.ralvodex.production.niveshfd.RalvodexFdApplication
import com.ralvodex.production.niveshfd.interfaces.ApiInterface
import com.ralvodex.production.niveshfd.interfaces.ApiInterface1

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {


    /**
     * Read when an ApiClient instance is created, and the companion's clients never use it.
     */
    val context = RalvodexFdApplication.appContext


    companion object {

        /**
         * Built once on first access under Kotlin's default synchronized lazy mode, then shared by
         * every caller.
         */
        private val client: Retrofit by lazy {
            val logging = HttpLoggingInterceptor()

            // BODY level logs the headers and bodies of each request and response.
            logging.level = HttpLoggingInterceptor.Level.BODY
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers= trustManagerFactory.trustManagers
            // The following lines need exactly one X509 trust manager, and any other result throws
            // IllegalStateException listing the managers found.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            val trustManager = trustManagers[0] as X509TrustManager
            val sslcontext = SSLContext.getInstance("SSL").apply {
                init(null, arrayOf<TrustManager>(trustManager), null)
            }
            val sslSocketFactory = sslcontext.socketFactory

            // The two-minute callTimeout bounds the whole call, while the 30-second limits apply
            // separately to connecting and to each read or write.
            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .retryOnConnectionFailure(true).callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            // Gson converts JSON bodies to and from the types the service interface declares.
            Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://fd.finportal.example/api/provider/FD/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
        /**
         * The proxy is created once and reused, and this first access is what triggers building
         * client.
         */
        val getApiClient: ApiInterface by lazy {
            client.create(ApiInterface::class.java)
        }
        // Same setup as client except the base URL and the connect timeout, which is 20 seconds
        // here instead of 30.
        private val client1: Retrofit by lazy {

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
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

            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .retryOnConnectionFailure(true).callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.finportal.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
        val getApiClient1: ApiInterface1  by lazy {
            client1.create(ApiInterface1::class.java)
        }

        fun urls() {
        }
    }

}
