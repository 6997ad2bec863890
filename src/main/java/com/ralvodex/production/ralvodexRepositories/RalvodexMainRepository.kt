/*
 * Each method hands its arguments unchanged to one ApiInterfaces call and returns the Retrofit
 * Response as it came, with the token passed separately from the request body. An HTTP error does
 * not throw: it comes back as a Response whose isSuccessful is false, so the caller reads the code
 * and error body itself.
 */
package com.ralvodex.production.ralvodexRepositories

import com.google.gson.JsonObject
import com.ralvodex.production.api.ApiInterfaces
import com.ralvodex.production.model.Contact
import com.ralvodex.production.model.GetQueryRemarkRequest
import com.ralvodex.production.model.GetQueryRequest
import com.ralvodex.production.model.QueryStatusRequest
import com.ralvodex.production.model.SaveQueryRemarkRequest
import com.ralvodex.production.model.SubQueryTypeRequest
import com.ralvodex.production.model.TypeOfQueryRequest
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Pass-through layer over ApiInterfaces for the queries screens. Nothing is caught here, so any
 * exception from a call reaches the view model's handler.
 */
class RalvodexMainRepository(private val apiInterfaces: ApiInterfaces) {

    suspend fun getQueriesResponse(request: GetQueryRequest, token: String): Response<JsonObject> =
        apiInterfaces.getQueriesApi(request, token)

    suspend fun getTypeOfQueriesResponse(request: TypeOfQueryRequest, token: String): Response<JsonObject> =
        apiInterfaces.getTypeOfQueriesApi(request, token)

    suspend fun getSubTypeOfQueriesResponse(request: SubQueryTypeRequest, token: String): Response<JsonObject> =
        apiInterfaces.getSubTypeOfQueriesApi(request, token)

    /**
     * Takes the role id and code as separate values rather than a request object.
     */
    suspend fun getSubBrokerResponse(roleId: Int, code: String, token: String): Response<JsonObject> =
        apiInterfaces.getSubBrokerApi(roleId, code, token)

    suspend fun getEmailMobileDeclarationResponse(token: String): Response<JsonObject> =
        apiInterfaces.getEmailMobileDeclareApi(token)

    suspend fun getQueryRemarkListResponse(request: GetQueryRemarkRequest, token: String): Response<JsonObject> =
        apiInterfaces.getQueryRemarkListApi(request, token)

    suspend fun getQueryStatusListResponse(request: QueryStatusRequest, token: String): Response<JsonObject> =
        apiInterfaces.getQueryStatusListApi(request, token)

    suspend fun getSaveQueryRemarkListResponse(request: SaveQueryRemarkRequest, token: String): Response<JsonObject> =
        apiInterfaces.getSaveQueryApi(request, token)

    suspend fun getRaiseQueryApiResponse(contact: Contact, token: String): Response<JsonObject> =
        apiInterfaces.getRaiseQueryApi(contact, token)

    /**
     * The multipart part, with its file and form name, is built by the caller.
     */
    suspend fun getUploadQueryFileApiResponse(part: MultipartBody.Part, token: String): Response<JsonObject> =
        apiInterfaces.uploadQueryFile(part, token)
}
