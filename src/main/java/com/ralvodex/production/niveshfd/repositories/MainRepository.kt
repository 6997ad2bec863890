/*
 * Exposes suspend functions that forward their arguments unchanged to one of two Retrofit
 * interfaces and hand back the Response as it is. Fixed-deposit, KYC, rate, minimum-amount and
 * token calls go to apiInterface. Bank, IFSC, PAN, city, state, client and referral lookups go to
 * apiInterface2. Each function must run inside a coroutine or another suspend function. A non-2xx
 * status comes back inside the Response rather than as an exception, so callers must check
 * isSuccessful and the body themselves.
 */
package com.ralvodex.production.niveshfd.repositories

import com.ralvodex.production.niveshfd.interfaces.ApiInterface
import com.ralvodex.production.niveshfd.interfaces.ApiInterface1
import com.ralvodex.production.niveshfd.model.BankValidationApiRequest
import com.ralvodex.production.niveshfd.model.CheckFDKYCRequest
import com.ralvodex.production.niveshfd.model.CityRequest
import com.ralvodex.production.niveshfd.model.ContentBasedLinkrequest
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.model.DocumentUpload
import com.ralvodex.production.niveshfd.model.FDStepsCountRequest
import com.ralvodex.production.niveshfd.model.FinalizeFDRequest
import com.ralvodex.production.niveshfd.model.FinalizeKYCRequest
import com.ralvodex.production.niveshfd.model.GetFDDetailsRequest
import com.ralvodex.production.niveshfd.model.GetMaturityAmountRequest
import com.ralvodex.production.niveshfd.model.PanCheckRequest
import com.ralvodex.production.niveshfd.model.PaymentReQueryRequest
import com.ralvodex.production.niveshfd.model.SaveBankDetails
import com.ralvodex.production.niveshfd.model.SaveFDOtherDataRequest
import com.ralvodex.production.niveshfd.model.getClientDetailsRequest
import com.google.gson.JsonObject
import retrofit2.Response
import okhttp3.RequestBody

/**
 * Pass-through layer over two API interfaces. Calls on apiInterface carry an
 * accessKey/culture/token triple, while calls on apiInterface2 carry a single authorization
 * string. Nothing is caught here, so any exception from an interface call reaches the caller.
 */
class MainRepository(
    private val apiInterface: ApiInterface,
    private val apiInterface2: ApiInterface1,
) {

    // The culture is sent twice to bankListApi
    suspend fun bankListCheck(
        provider: String,
        accessKey: String,
        culture: String,
        token: String
    ): Response<JsonObject> = apiInterface.bankListApi(provider,accessKey,culture,culture,token)

    /**
     * Sends a SaveBankDetails model to bankValidationApi2, while bankValidationApiRequest below
     * sends a BankValidationApiRequest to bankValidationApi, so the model the caller holds decides
     * which one to use.
     */
    suspend fun bankValidationApi2Request(bankDetails: SaveBankDetails, authorization: String): Response<JsonObject> = apiInterface2.bankValidationApi2(bankDetails,authorization)

    suspend fun bankValidationApiRequest(bankVerification: BankValidationApiRequest,authorization: String): Response<JsonObject> = apiInterface2.bankValidationApi(bankVerification,authorization)

    /**
     * Like every apiInterface call here except newToken, it takes accessKey, culture and token as
     * three plain Strings in that order; swapping any two still compiles but sends the wrong
     * values.
     */
    suspend fun checkFDKYCRequest(request: CheckFDKYCRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.checkFDKYC(request,accessKey,culture,token)

    /**
     * Needs a CityRequest body, unlike stateCheck, which sends nothing but the authorization.
     */
    suspend fun cityCheck(cityRequest: CityRequest,authorization: String): Response<JsonObject> = apiInterface2.cityApi(cityRequest,authorization)

    /**
     * Despite the create prefix, it forwards to getCalculateFDMaturityAmount and returns the
     * computed result as raw JSON for the caller to parse.
     */
    suspend fun createCalculateFDMaturityAmount(request: GetMaturityAmountRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.getCalculateFDMaturityAmount(request,accessKey,culture,token)

    /**
     * Paired with createFDApp2Response, which takes the same arguments.
     */
    suspend fun createFDAppResponse(request: CreateFDRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.createFDApp(request,accessKey,culture,token)
    /**
     * Takes the same CreateFDRequest as createFDAppResponse but calls createFDApp2 instead of
     * createFDApp.
     */
    suspend fun createFDApp2Response(request: CreateFDRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.createFDApp2(request,accessKey,culture,token)
    /**
     * The DocumentUpload model goes through apiInterface with the accessKey triple, not the
     * authorization string used for the bank and PAN checks.
     */
    suspend fun documentsUploadResponse(request: DocumentUpload, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.documentsUpload(request,accessKey,culture,token)
    /**
     * Takes a FinalizeFDRequest and returns the server's JSON reply unchanged.
     */
    suspend fun finaliseFDResponse(request: FinalizeFDRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.finaliseFD(request,accessKey,culture,token)

    /**
     * Same shape as finaliseFDResponse, but takes a FinalizeKYCRequest and calls finaliseKYC.
     */
    suspend fun finaliseKYCResponse(request: FinalizeKYCRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.finaliseKYC(request,accessKey,culture,token)
    /**
     * Token refresh through apiInterface2 with a signature body, a timestamp and a password, not the
     * single authorization string its other calls use.
     */
    suspend fun finaliseTokenResponse(signature: RequestBody, timestamp: String, password: String): Response<JsonObject> = apiInterface2.freshToken(signature,timestamp,password)
    /**
     * The capitalised Authorization parameter is passed by position as the second argument, like
     * the lowercase authorization elsewhere.
     */
    suspend fun getClientDetailsResponse(request: getClientDetailsRequest, Authorization: String): Response<JsonObject> = apiInterface2.getClientDetails(request,Authorization)
    suspend fun getFDDetailsResponse(request: GetFDDetailsRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.getFDDetails(request,accessKey,culture,token)
    /**
     * Four query-style Strings come before the triple, and they are passed in the order frequency,
     * type, provider, tenure; a mix-up goes unnoticed by the compiler.
     */
    suspend fun getRatesResponse(frequency: String, type: String, provider: String,  tenure: String, accessKey: String,culture: String,token: String): Response<JsonObject> = apiInterface.getRates(frequency, type, provider,  tenure, accessKey, culture, token)
    /**
     * Sends the ContentBasedLinkrequest model to getReferralLink and returns the raw JSON reply.
     */
    suspend fun getReferralLinkResponse(referralLinkRequest: ContentBasedLinkrequest,authorization: String): Response<JsonObject> = apiInterface2.getReferralLink(referralLinkRequest,authorization)
    /**
     * Takes an FDStepsCountRequest and forwards it with the usual accessKey, culture and token.
     */
    suspend fun getStepsCountResponse(request: FDStepsCountRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.getFDStepsCount(request,accessKey,culture,token)

    /**
     * The only call typed Response<String> rather than Response<JsonObject>, so callers must read its result
     * differently.
     */
    suspend fun ifscCodeBankDetailsCheck(ifsc: String, authorization: String): Response<String> = apiInterface2.getIFSCBankDetailsApi(ifsc,authorization)
    /**
     * The only apiInterface2 call here that passes no authorization, just the IFSC code.
     */
    suspend fun ifscCodeCheck(ifscCode: String): Response<JsonObject> = apiInterface2.getIFSCApi(ifscCode)
    /**
     * Category and productName are plain Strings that come before accessKey, culture and token.
     */
    suspend fun minAmountResponse(category: String, productName: String, accessKey: String,  culture: String, token: String): Response<JsonObject> = apiInterface.minAmount(category, productName, accessKey,  culture, token)
    /**
     * Takes role, accessKey and culture but no token, so it can be called without one in hand.
     */
    suspend fun newToken(role: String, accessKey: String, culture: String): Response<JsonObject> = apiInterface.getRefreshToken(role, accessKey, culture)
    /**
     * Sends a PanCheckRequest body with the authorization string.
     */
    suspend fun panCheck(panCheckRequest: PanCheckRequest, authorization: String): Response<JsonObject> = apiInterface2.panCheckApi(panCheckRequest,authorization)
    /**
     * Takes a PaymentReQueryRequest with the usual accessKey, culture and token.
     */
    suspend fun paymentReQueryResponse(request: PaymentReQueryRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.paymentReQuery(request,accessKey,culture,token)
    /**
     * Takes a SaveFDOtherDataRequest with the usual accessKey, culture and token.
     */
    suspend fun saveFDOtherDataResponse(request: SaveFDOtherDataRequest, accessKey: String, culture: String, token: String): Response<JsonObject> = apiInterface.saveFDOtherData(request,accessKey,culture,token)
    /**
     * Takes no request body, only the authorization string.
     */
    suspend fun stateCheck(authorization: String): Response<JsonObject> = apiInterface2.stateApi(authorization)

}
