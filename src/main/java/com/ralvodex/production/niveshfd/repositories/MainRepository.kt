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
 * AppKey/AppToken/SecretKey triple, while calls on apiInterface2 carry a single authorization
 * string. Nothing is caught here, so any exception from an interface call reaches the caller.
 */
class MainRepository(
    private val apiInterface: ApiInterface,
    private val apiInterface2: ApiInterface1,
) {

    // The device date/time is sent twice to bankListApi
    suspend fun bankListCheck(
        AppToken: String,
        MobileNumber: String,
        DeviceDateTime: String,
        Md5Signature: String
    ): Response<JsonObject> = apiInterface.bankListApi(AppToken,MobileNumber,DeviceDateTime,DeviceDateTime,Md5Signature)

    /**
     * Sends full SaveBankDetails to bankValidationApi2, unlike bankValidationApiRequest, which
     * sends a BankValidationApiRequest to bankValidationApi.
     */
    suspend fun bankValidationApi2Request(bankDetails: SaveBankDetails, authorization: String): Response<JsonObject> = apiInterface2.bankValidationApi2(bankDetails,authorization)

    suspend fun bankValidationApiRequest(bankVerification: BankValidationApiRequest,authorization: String): Response<JsonObject> = apiInterface2.bankValidationApi(bankVerification,authorization)

    suspend fun checkFDKYCRequest(request: CheckFDKYCRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.checkFDKYC(request,AppKey,AppToken,SecretKey)

    suspend fun cityCheck(cityName: CityRequest,Authorization: String): Response<JsonObject> = apiInterface2.cityApi(cityName,Authorization)

    suspend fun createCalculateFDMaturityAmount(request: GetMaturityAmountRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.getCalculateFDMaturityAmount(request,AppKey,AppToken,SecretKey)

    suspend fun createFDKYCResponse(request: CreateFDRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.createFDApp(request,AppKey,AppToken,SecretKey)
    /**
     * Takes the same CreateFDRequest as createFDKYCResponse but calls createFDApp2 instead of
     * createFDApp.
     */
    suspend fun createFDKYCResponse2(request: CreateFDRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.createFDApp2(request,AppKey,AppToken,SecretKey)
    suspend fun documentsUploadResponse(request: DocumentUpload, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.documentsUpload(request,AppKey,AppToken,SecretKey)
    suspend fun finaliseFDResponse(request: FinalizeFDRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.finaliseFD(request,AppKey,AppToken,SecretKey)

    suspend fun finaliseKYCResponse(request: FinalizeKYCRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.finaliseKYC(request,AppKey,AppToken,SecretKey)
    /**
     * Token refresh through apiInterface2 with a signature body and a token pair, not the single
     * authorization string its other calls use.
     */
    suspend fun finaliseTokenResponse(signature: RequestBody, AppToken: String, SecretToken: String): Response<JsonObject> = apiInterface2.freshToken(signature,AppToken,SecretToken)
    suspend fun getClientDetailsResponse(request: getClientDetailsRequest, Authorization: String): Response<JsonObject> = apiInterface2.getClientDetails(request,Authorization)
    suspend fun getFDDetailsResponse(request: GetFDDetailsRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.getFDDetails(request,AppKey,AppToken,SecretKey)
    /**
     * SecretKey is passed before AppKey, the reverse of every other call here; it matches
     * getRates' own parameter order, so keep the two in step.
     */
    suspend fun getRatesResponse(AppToken: String, MobileNumber: String, DeviceDateTime: String,  PartnerKeyInfo: String, Md5Signature: String,SecretKey: String,AppKey: String): Response<JsonObject> = apiInterface.getRates(AppToken, MobileNumber, DeviceDateTime,  PartnerKeyInfo, Md5Signature, SecretKey, AppKey)
    suspend fun getReferralLinkResponse(referralLinkRequest: ContentBasedLinkrequest,authorization: String): Response<JsonObject> = apiInterface2.getReferralLink(referralLinkRequest,authorization)
    suspend fun getStepsCountResponse(request: FDStepsCountRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.getFDStepsCount(request,AppKey,AppToken,SecretKey)

    /**
     * The only call typed Response<String> rather than Response<JsonObject>, so callers must read its result
     * differently.
     */
    suspend fun ifscCodeBankDetailsCheck(ifsc: String, authorization: String): Response<String> = apiInterface2.getIFSCBankDetailsApi(ifsc,authorization)
    /**
     * Sends no authorization, unlike the other apiInterface2 calls except stateCheck.
     */
    suspend fun ifscCodeCheck(ifscCode: String): Response<JsonObject> = apiInterface2.getIFSCApi(ifscCode)
    /**
     * Same leading arguments as getRatesResponse but without SecretKey and AppKey.
     */
    suspend fun minAmountResponse(AppToken: String, MobileNumber: String, DeviceDateTime: String,  PartnerKeyInfo: String, Md5Signature: String): Response<JsonObject> = apiInterface.minAmount(AppToken, MobileNumber, DeviceDateTime,  PartnerKeyInfo, Md5Signature)
    /**
     * Token refresh through apiInterface, separate from finaliseTokenResponse on apiInterface2.
     */
    suspend fun newToken(AppToken: String, SignatureToken: String, ClientToken: String): Response<JsonObject> = apiInterface.getRefreshToken(AppToken, SignatureToken, ClientToken)
    suspend fun panCheck(panCheckRequest: PanCheckRequest, authorization: String): Response<JsonObject> = apiInterface2.panCheckApi(panCheckRequest,authorization)
    suspend fun paymentReQueryResponse(request: PaymentReQueryRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.paymentReQuery(request,AppKey,AppToken,SecretKey)
    suspend fun saveFDOtherDataResponse(request: SaveFDOtherDataRequest, AppKey: String, AppToken: String, SecretKey: String): Response<JsonObject> = apiInterface.saveFDOtherData(request,AppKey,AppToken,SecretKey)
    suspend fun stateCheck(country_code: String): Response<JsonObject> = apiInterface2.stateApi(country_code)

}
