/*
 * Declares a second Retrofit service for bank account validation and saving its status, city and
 * state lists, client details, PAN checks, content-based link generation, bank names and IFSC
 * autofill. Most calls authorise with a header named token, filled from a parameter called
 * accessKey. freshToken is the exception: it takes a raw RequestBody with time_stamp and Password
 * headers instead.
 */
package com.ralvodex.production.niveshfd.interfaces

import com.ralvodex.production.niveshfd.model.BankValidationApiRequest
import com.ralvodex.production.niveshfd.model.CityRequest
import com.ralvodex.production.niveshfd.model.ContentBasedLinkrequest
import com.ralvodex.production.niveshfd.model.PanCheckRequest
import com.ralvodex.production.niveshfd.model.SaveBankDetails
import com.ralvodex.production.niveshfd.model.getClientDetailsRequest
import com.google.gson.JsonObject
import retrofit2.Response
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface1 {

    @POST("BankValidationAPI_S")
    suspend fun bankValidationApi(
        @Body bankValidationApiRequest: BankValidationApiRequest,
        @Header("token") accessKey: String,
    ): Response<JsonObject>

    @POST("Save_BankValidationStatus_S")
    suspend fun bankValidationApi2(
        @Body bankValidationApiRequest: SaveBankDetails,
        @Header("token") accessKey: String,
    ): Response<JsonObject>


    @POST("GetCity")
    suspend fun cityApi(
        @Body cityRequest: CityRequest,
        @Header("token") accessKey: String,
    ): Response<JsonObject>


    @POST("GetToken_V2")
    suspend fun freshToken(
        @Body body: RequestBody,
        @Header("time_stamp") currentDate : String,
        @Header("Password") secretKey: String
    ): Response<JsonObject>

    @POST("GetClientDetailV2_S")
    suspend fun getClientDetails(
        @Body clientRequest: getClientDetailsRequest,
        @Header("token") accessKey: String,
    ): Response<JsonObject>

    @POST("GenerateContentBasedLink")
    suspend fun getReferralLink(
        @Body contentBasedLinkRequest: ContentBasedLinkrequest,
        @Header("token") accessKey: String,
    ): Response<JsonObject>

    @POST("PanCheck_S")
    suspend fun panCheckApi(
        @Body panCheckRequest: PanCheckRequest,
        @Header("token") accessKey: String,
    ): Response<JsonObject>

    /**
     * Posts with no body, so the token header is the only data sent.
     */
    @POST("GetStateMaster")
    suspend fun stateApi( @Header("token") accessKey: String,
    ): Response<JsonObject>

    /**
     * Returns Response<String> rather than JsonObject, so the Retrofit instance needs a converter
     * that can produce a plain String body.
     */
    @GET("GetbankNames")
    suspend fun getIFSCBankDetailsApi(@Query("bankname") bankname: String,
                                      @Header("token") accessKey: String,
    ): Response<String>

    /**
     * Sends no header at all, only the prefix query.
     */
    @GET("GetIFSC_Autofill?")
    suspend fun getIFSCApi(@Query("prefix") prefix: String): Response<JsonObject>
}
