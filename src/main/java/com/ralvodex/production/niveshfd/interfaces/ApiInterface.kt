/*
 * Declares a Retrofit service for the FD endpoints: bank list, KYC check and finalisation,
 * application creation, document upload, FD finalisation, maturity calculation, details, progress
 * steps, rates, codes, payment re-query, other data and token refresh. Retrofit builds the
 * implementation at runtime from these annotations and turns each suspend call into an HTTP
 * request whose path is relative to the base URL of the creating Retrofit instance. Request models
 * are serialised into JSON bodies and replies arrive as Gson JsonObject trees, so that instance
 * needs a Gson converter and callers read fields by name. Because the return type is Response, a
 * non-2xx status does not throw; callers must check isSuccessful before using the body.
 */
package com.ralvodex.production.niveshfd.interfaces

import com.ralvodex.production.niveshfd.model.CheckFDKYCRequest
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.model.DocumentUpload
import com.ralvodex.production.niveshfd.model.FDStepsCountRequest
import com.ralvodex.production.niveshfd.model.FinalizeFDRequest
import com.ralvodex.production.niveshfd.model.FinalizeKYCRequest
import com.ralvodex.production.niveshfd.model.GetFDDetailsRequest
import com.ralvodex.production.niveshfd.model.GetMaturityAmountRequest
import com.ralvodex.production.niveshfd.model.PaymentReQueryRequest
import com.ralvodex.production.niveshfd.model.SaveFDOtherDataRequest
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call returns Response<JsonObject>. Apart from getRefreshToken, each sends AccessKey, Culture
 * and Authorization headers, so callers must pass them in that order after the body or queries.
 */
interface ApiInterface {

    /**
     * Here the Language query sits between the AccessKey and Culture headers, so a positional call
     * passes provider, access key, language, culture, then token.
     */
    @GET("GetFDBankList?")
    suspend fun bankListApi(
        @Query("Provider") provider: String,
        @Header("AccessKey") accessKey: String,
        @Query("Language") language: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @POST("CheckFDCKYC")
    suspend fun checkFDKYC(
        @Body checkFDKYCRequest: CheckFDKYCRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String,
    ): Response<JsonObject>

    @POST("CreateFDApplication")
    suspend fun createFDApp(
        @Body createFDRequest: CreateFDRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Posts to the same CreateFDApplication path with the same body type and headers as
     * createFDApp, so on the wire the two calls are identical and differ only in name.
     */
    @POST("CreateFDApplication")
    suspend fun createFDApp2(
        @Body createFDRequest: CreateFDRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * The document travels as a JSON body built from DocumentUpload, not as a multipart request,
     * so any file content has to be carried inside that object.
     */
    @POST("DocumentsUpload")
    suspend fun documentsUpload(
        @Body documentsUpload: DocumentUpload,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @POST("FinaliseFD")
    suspend fun finaliseFD(
        @Body finaliseFDRequest: FinalizeFDRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @POST("FinaliseKYC")
    suspend fun finaliseKYC(
        @Body finaliseKYCRequest: FinalizeKYCRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @POST("CalculateFDMaturityAmount")
    suspend fun getCalculateFDMaturityAmount(
        @Body getMaturityAmountRequest: GetMaturityAmountRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @POST("GetFDDetails")
    suspend fun getFDDetails(
        @Body getFDDetailsRequest: GetFDDetailsRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @POST("GetProgressStepsCount")
    suspend fun getFDStepsCount(
        @Body getFDStepsCountRequest: FDStepsCountRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * The four rate filters are sent as query strings in the order frequency, type, provider,
     * tenure, so numeric values such as a tenure must be turned into strings by the caller.
     */
    @GET("GetRates")
    suspend fun getRates(
        @Query("frequency") frequency: String,
        @Query("type") type: String,
        @Query("provider") provider: String,
        @Query("tenure") tenure: String,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String,
    ): Response<JsonObject>

    /**
     * Sends no Authorization header. The AccessKey header value comes from the accessKey parameter
     * and Role from the query.
     */
    @GET("RefreshToken")
    suspend fun getRefreshToken(
        @Query("Role") role: String,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
    ): Response<JsonObject>

    /**
     * Despite its name, this calls the GetCodes path, filtered by category and productName, and
     * hands back whatever JSON that path returns.
     */
    @GET("GetCodes")
    suspend fun minAmount(
        @Query("category") category: String,
        @Query("productName") productName: String,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String,
    ): Response<JsonObject>

    @POST("PaymentRequery")
    suspend fun paymentReQuery(
        @Body paymentReQueryRequest: PaymentReQueryRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @POST("SaveFDOtherData")
    suspend fun saveFDOtherData(
        @Body saveFDOtherDataRequest: SaveFDOtherDataRequest,
        @Header("AccessKey") accessKey: String,
        @Header("Culture") culture: String,
        @Header("Authorization") token: String
    ): Response<JsonObject>

}
