/*
 * Lazily builds one shared Retrofit client whose OkHttp transport logs full request and response
 * bodies with the token header redacted, checks TLS against the platform's default trust store,
 * and caps retries and timeouts. Reading getApiClient for the first time builds the client and
 * turns it into an ApiInterfaces implementation. Every later read reuses that same instance and
 * its connection setup.
 */
package com.ralvodex.production.api

import com.ralvodex.production.activity.ProvidentialApplicationClass
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClients {


    companion object {
        private val client: Retrofit by lazy {
            val interceptor = HttpLoggingInterceptor()
            interceptor.apply { interceptor.level = HttpLoggingInterceptor.Level.BODY }
            // The API authenticates with a "token" header; keep it out of the logs
            interceptor.redactHeader("token")

            // Use the platform's default trust store for TLS
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Fails with IllegalStateException unless the default factory yields exactly one
            // X509TrustManager, because sslSocketFactory below needs that manager paired with the
            // socket factory.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + Arrays.toString(trustManagers)
            }
            val trustManager = trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("SSL")
            // Passing null key managers means the client presents no certificate of its own.
            sslContext.init(null, arrayOf(trustManager), null)
            val sslSocketFactory = sslContext.socketFactory

            // callTimeout bounds a whole call, retries included, at two minutes, while the
            // connect, read and write limits apply to each phase separately.
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(interceptor)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .retryOnConnectionFailure(true)
                .callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
            val client = builder.build()
            Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.broker.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }

        val getApiClient: ApiInterfaces by lazy {
            client.create(ApiInterfaces::class.java)
        }
    }

    val context = ProvidentialApplicationClass.mctx
}
