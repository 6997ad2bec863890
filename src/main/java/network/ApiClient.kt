/*
 * Declares the partner check as a suspend GET on ValidatePartner with a MobileNo query, and
 * provides one lazily built Retrofit service for it.
 */
package network

import com.ralvodex.niveshpob.model.response.ValidatePartnerResponse
import com.ralvodex.production.api.ServerUrl
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The partner-onboarding back end. */
interface ApiService {
    @GET("ValidatePartner")
    suspend fun validatePartner(@Query("MobileNo") mobileNo: String): Response<ValidatePartnerResponse>
}

object ApiClient {
    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://api.broker.example/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Lets Java call ApiClient.getApiService() as a static method.
     */
    @JvmStatic
    fun getApiService(): ApiService = service
}
