package network

import com.ralvodex.production.api.ServerUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The partner-onboarding back end. */
interface ApiService

object ApiClient {
    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://api.broker.example/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun getApiService(): ApiService = service
}
