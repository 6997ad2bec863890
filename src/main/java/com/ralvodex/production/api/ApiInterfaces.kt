/*
 * Declares the query-module endpoints as suspend Retrofit calls, resolved against the base URL set
 * in ApiClients and implemented through ApiClients.getApiClient. Each method sends the caller's
 * token in a "token" header and returns the raw Response<JsonObject>. Callers must therefore check
 * the HTTP status and pull fields out of the JSON themselves. Request bodies are model objects
 * that Gson serialises. Most calls are POSTs with a JSON body, getFileFormatListApi posts with no
 * body, two calls are GETs, and one is a multipart upload.
 */
package com.ralvodex.production.api

import com.ralvodex.production.model.Contact
import com.ralvodex.production.model.GetQueryRemarkRequest
import com.ralvodex.production.model.GetQueryRequest
import com.ralvodex.production.model.QueryStatusRequest
import com.ralvodex.production.model.SaveQueryRemarkRequest
import com.ralvodex.production.model.SubQueryTypeRequest
import com.ralvodex.production.model.TypeOfQueryRequest
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiInterfaces {
    @POST("GetQueryList")
    suspend fun getQueriesApi(@Body getQueryRequest: GetQueryRequest, @Header("token") token: String): Response<JsonObject>

    @POST("GetQueryType")
    suspend fun getTypeOfQueriesApi(@Body typeOfQueryRequest: TypeOfQueryRequest, @Header("token") token: String): Response<JsonObject>

    @POST("GetQuerySubType")
    suspend fun getSubTypeOfQueriesApi(
        @Body subQueryTypeRequest: SubQueryTypeRequest,
        @Header("token") token: String
    ): Response<JsonObject>

    /**
     * With the default Gson from GsonConverterFactory.create(), Contact fields left null are left
     * out of the JSON body instead of being sent as null.
     */
    @POST("RaiseQuery")
    suspend fun getRaiseQueryApi(@Body contactRequest: Contact, @Header("token") token: String): Response<JsonObject>

    /**
     * The caller builds the MultipartBody.Part, and that part carries its own form field name and
     * filename.
     */
    @Multipart
    @POST("UploadCentralisedQueryFile")
    suspend fun uploadQueryFile(@Part request: MultipartBody.Part, @Header("token") token: String): Response<JsonObject>

    /**
     * Both arguments go into the query string, so roleId 3 and code "AB12" give
     * GetSubBrokerClientList_Web?RoleId=3&code=AB12.
     */
    @GET("GetSubBrokerClientList_Web")
    suspend fun getSubBrokerApi(@Query("RoleId") roleId: Int, @Query("code") code: String, @Header("token") token: String): Response<JsonObject>

    @POST("GetQueriesRemarks")
    suspend fun getQueryRemarkListApi(@Body remarkRequest: GetQueryRemarkRequest, @Header("token") token: String): Response<JsonObject>

    @POST("GetFileFormatList")
    suspend fun getFileFormatListApi(@Header("token") token: String): Response<JsonObject>

    @POST("GetQueryStatusList")
    suspend fun getQueryStatusListApi(@Body statusRequest: QueryStatusRequest, @Header("token") token: String): Response<JsonObject>

    @POST("SaveQueries_QueryModule")
    suspend fun getSaveQueryApi(@Body remarkRequest: SaveQueryRemarkRequest, @Header("token") token: String): Response<JsonObject>

    @GET("GetFlagdropdown")
    suspend fun getEmailMobileDeclareApi(@Header("token") token: String): Response<JsonObject>
}
