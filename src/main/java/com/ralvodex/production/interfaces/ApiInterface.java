/*
 * Declares the backend endpoints as a Retrofit service, one Java method for each HTTP call. Every
 * method returns Call<ResponseBody>, so Retrofit hands back the raw body and each caller parses
 * it. Relative paths resolve against the base URL of the Retrofit instance that builds this
 * interface. Methods with a @Url parameter take their full address on each call instead. Where a
 * "token" or "AccessKey" header is declared, the caller must supply it. A returned Call can be
 * executed or enqueued only once, so send again by cloning it or by calling the method again.
 */
package com.ralvodex.production.interfaces;

import java.util.ArrayList;

import retrofit2.Call;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * surveyID is appended to the URL as a query parameter, and no body is sent.
     */
    @GET("GetQuestionResponseList?")
    Call<ResponseBody> GetQuestionResponseList(@Query("surveyID") int surveyID);

    @FormUrlEncoded
    @POST("GetContentFiltersCategory")
    Call<ResponseBody> GetContentFiltersCategory(@Field("LanguageId") int languageId);

    /**
     * The caller builds the JSON or other RequestBody, including its media type, and Retrofit
     * sends it unchanged.
     */
    @POST("SaveQuestionSurveyList")
    Call<ResponseBody> GetSaveAnswerList(@Body RequestBody dataObj);

    @GET("GetSurveySchemeList")
    Call<ResponseBody> getSubmitFinalData(@Query("surveyID") int surveyID);

    /**
     * The file part gets its form name from the MultipartBody.Part itself, and the second part is
     * named "image". getUploadReferrerFile posts to the same "UploadFile" path but sends
     * SubbrokerCode and Document_ID parts instead.
     */
    @POST("UploadFile")
    @Multipart
    Call<ResponseBody> getUploadFile(@Part MultipartBody.Part data
            , @Part("image") RequestBody dataObject);

    @GET("getRealizedGainLossReport?")
    Call<ResponseBody> getRealisedGainLossExcelPath(@Query("clientCode") String clientCode, @Query("FinancialYear") String FinancialYear);

    /**
     * The token is passed per call as a header, while the report filters travel in the body.
     */
    @POST("GetCashFlowReport")
    Call<ResponseBody> getCashFlowReport(@Header("token") String token, @Body RequestBody dataObject);

    @POST("QuickSearch")
    Call<ResponseBody> getQuickSearchScheme(@Body RequestBody dataObject);

    /**
     * Hits the same path as getSchemeListFromProductDetails, which adds only a token header.
     */
    @POST("GetSchemeListFromProductDetails")
    Call<ResponseBody> getSchemeListFromProductDetail(@Body RequestBody dataObject);

    @GET("GetMandateReport")
    Call<ResponseBody> getMandateReport(@Query("clientCode") String clientCode, @Query("RoleId") int RoleId);

    /**
     * Overloads the no-argument getMasterData, but the two call different paths, so Java overload
     * choice decides which endpoint is hit.
     */
    @GET("getMasterData_V3?")
    Call<ResponseBody> getMasterData(@Query("LastDateTime") String lastDateTime);

    /**
     * Same path as getIFSCAutofillByCode, but this method sends the query as "prefix" and that one
     * sends it as "ifscCode".
     */
    @GET("GetIFSC_Autofill")
    Call<ResponseBody> getIFSCAutoFill(@Query("prefix") String prefix);

    @GET("GetBankDetailsFromIFSC")
    Call<ResponseBody> getBankDetailsFromIFSC(@Query("ifscCode") String ifsc);

    @GET("GetFlagdropdown")
    Call<ResponseBody> getFlagdropdown(@Header("token") String token);

    @GET("GetClientsWithDuplicateContact")
    Call<ResponseBody> getClientWithDuplicateReport(@Header("token") String token, @Query("SubbrokerCode") String SubbrokerCode);

    /**
     * This overload takes no parameters and calls GetMasterDataForQuickOrder, not
     * getMasterData_V3.
     */
    @GET("GetMasterDataForQuickOrder")
    Call<ResponseBody> getMasterData();

    @POST("ERROR_LOG")
    Call<ResponseBody> getErrorLog(@Body RequestBody dataObject);

    @POST("saveClientImagesForTiffFileV2")
    Call<ResponseBody> getClientImageForTiffFile(@Body RequestBody dataObject);

    @GET("GetbankNames")
    Call<ResponseBody> getBankNames(@Header("token") String token, @Query("bankname") String bankname);

    /**
     * The image travels as a file part, with its name sent in a separate "ImageName" text part.
     */
    @Multipart
    @POST("UploadClientImages")
    Call<ResponseBody> getUploadClientImage(@Part MultipartBody.Part data
            , @Part("ImageName") RequestBody dataObject);

    @Multipart
    @POST("UploadFile")
    Call<ResponseBody> getUploadReferrerFile(@Part MultipartBody.Part data
            , @Part("SubbrokerCode") RequestBody subbrokerCodePart, @Part("Document_ID") RequestBody documentIdPart);

    /**
     * The int BankNo and ValidationFlag are converted to their decimal text in the form body, next
     * to the string fields.
     */
    @FormUrlEncoded
    @POST("Save_BankValidationStatus")
    Call<ResponseBody> Save_BankValidationStatus(@Field("NameAtBank") String NameAtBank
            , @Field("NameInSystem") String NameInSystem, @Field("BankIFSC") String BankIFSC
            , @Field("BankAccountNo") String BankAccountNo, @Field("BankNo") int BankNo
            , @Field("ums_id") String ums_id, @Field("ValidationFlag") int ValidationFlag);

    /**
     * Uses the same form layout as Save_BankValidationStatus but posts to the validation endpoint
     * and sends a phone number instead of the name in the system.
     */
    @FormUrlEncoded
    @POST("BankValidationAPI")
    Call<ResponseBody> bankAccNoApi(@Field("Name") String Name
            , @Field("PhoneNo") String PhoneNo, @Field("IFSC") String IFSC
            , @Field("BankAccountNo") String BankAccountNo, @Field("BankNo") int BankNo
            , @Field("ums_id") String ums_id);

    /**
     * Every input is sent as a query parameter, and no body parameter is declared even though the
     * method is POST.
     */
    @POST("GenerateImageWithSignatureStamping")
    Call<ResponseBody> getGenerateImageWithSignatureStamping(@Query("contentId") String contentId, @Query("brokerCode") String brokerCode, @Query("userName") String userName);

    /**
     * This is the same kind of query-only POST, addressed by broker code and user name without a
     * content id.
     */
    @POST("GenerateImageWithSignatureStamping_v2")
    Call<ResponseBody> getLatestContent(@Query("brokerCode") String brokerCode, @Query("userName") String userName);

    @POST("UpdateLatestContentStatus")
    Call<ResponseBody> getUpdateLatestContent(@Query("ContentId") String contentId, @Query("SubbrokerCode") String SubbrokerCode);

    @POST("GetPartnerperformancereport")
    Call<ResponseBody> getPartnerPerformanceReport(@Header("token") String token, @Body RequestBody dataObject);

    @Multipart
    @POST
    Call<ResponseBody> getUploadReferrerFiles(@Url String url, @Part MultipartBody.Part data, @Part("PartnerCode") int PartnerCode,
                                   @Part("PartnerRole") int PartnerRole, @Part("DocumentId") int DocumentId,
                                   @Part("FileId") int FileId, @Header("AccessKey") String accessKey);

    /**
     * The caller supplies the full address, and Retrofit appends Role as a query parameter and
     * adds the AccessKey header.
     */
    @GET
    Call<ResponseBody> getAllDocumentType(@Url String myurl, @Query("Role") String role, @Header("AccessKey") String accessKey);

    /**
     * Besides the file part, three text parts identify the mandate, the client and the uploader,
     * each built by the caller as a RequestBody.
     */
    @Multipart
    @POST("MandateFileUpload")
    Call<ResponseBody> getMandateFileUpload(@Part MultipartBody.Part data, @Part("MandateId") RequestBody mandateID, @Part("ClientCode") RequestBody clientCode, @Part("FileUploadedBy") RequestBody fileUploadedBy);

    @POST("getInvestmentSummaryV4")
    Call<ResponseBody> getMutualFundInvestment(@Body RequestBody dataObject);

    @POST("GetAllProductInvestmentDetail")
    Call<ResponseBody> getAllProductInvestmentDetail(@Body RequestBody dataObject);

    @POST("GetOtherProductInvestment")
    Call<ResponseBody> getOtherProductInvestment(@Body RequestBody dataObject);

    @POST("GetNAVHistory")
    Call<ResponseBody> getNavHistoryGraph(@Body RequestBody dataObject);

    /**
     * Sends the folio number as a form field together with a token header.
     */
    @FormUrlEncoded
    @POST("GetInitialBankDetailsAsPerFolio")
    Call<ResponseBody> GetInitialBankDetailsAsPerFolio(@Field("Foliono") String folioNumber, @Header("token") String token);

    /**
     * The Java parameter aumSchemeCode goes out under the field name SchemeCode.
     */
    @FormUrlEncoded
    @POST("AUMReportDetail")
    Call<ResponseBody> getAumReport(@Field("ReportType") String ReportType, @Field("SubBrokerCode") String SubBrokerCode, @Field("AMCCode") String AMCCode, @Field("SchemeCode") String aumSchemeCode);

    @GET("GetLanguageList")
    Call<ResponseBody> GetLanguageList();

    @POST("getTransactionHistory")
    Call<ResponseBody> getTransactionHistory(@Body RequestBody dataObject);

    @POST("GetNonMFInvestmentDetails")
    Call<ResponseBody> getNonMFInvestmentReport(@Header("token") String token, @Body RequestBody dataObject);

    @POST("GetDividendPaidReport")
    Call<ResponseBody> getDividendReport(@Header("token") String token, @Body RequestBody dataObject);

    /**
     * The dates are sent verbatim as query strings, so the caller must format them as the server
     * expects.
     */
    @GET("GetOfflineTransactionData")
    Call<ResponseBody> getOfflineTransaction(@Header("token") String token, @Query("SubBrokerCode") String SubBrokerCode, @Query("FromDate") String FromDate, @Query("TODate") String TODate);

    @Multipart
    @POST("UploadOfflineTransFile")
    Call<ResponseBody> getUploadOfflineTransFile(@Part MultipartBody.Part data, @Part("FileName") RequestBody fileName, @Part("BucketName") RequestBody bucketName);

    @POST("getSchemeDataFromProduct")
    Call<ResponseBody> getSchemeDataFromProduct(@Body RequestBody dataObject);

    @POST("GetQuestion")
    Call<ResponseBody> GetQuestion(@Body RequestBody dataObject);

    /**
     * Here the token is the last argument, while some other methods take it first. Header
     * placement in the argument list has no effect on the request, but callers must match each
     * signature.
     */
    @POST("GetAMCMasterByProductId")
    Call<ResponseBody> GetAMCMasterByProductId(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * The Integer fields are boxed, and Retrofit leaves out a form field whose value is null. The
     * boolean and the int RecordLimit are always sent, as "true"/"false" and decimal text.
     */
    @FormUrlEncoded
    @POST("DownloadForm")
    Call<ResponseBody> downloadForm(@Field("FormID") Integer FormID, @Field("AMCCode") String AMCCode, @Field("FormYear") Integer FormYear, @Field("FormMonth") Integer FormMonth, @Field("IsFactsheetRequired") boolean IsFactsheetRequired, @Field("RecordLimit") int RecordLimit);

    @POST("GetAppVersionDetailsV3")
    Call<ResponseBody> getAppVersionDetails(@Body RequestBody dataObject);

    @POST("SMSPaymentURL")
    Call<ResponseBody> SendSMS(@Body RequestBody dataObject);

    @POST("ProductNote")
    Call<ResponseBody> getProductNote(@Body RequestBody dataObject);

    @POST("GetRoiDetailsV3")
    Call<ResponseBody> getROI(@Header("token") String token, @Body RequestBody dataObject);

    /**
     * Sends the order body with a token header.
     */
    @POST("CheckForSIPDuplicateOrder")
    Call<ResponseBody> getCheckForSIPDuplicateOrder(@Body RequestBody dataObject, @Header("token") String token);

    @POST("GetPushNotificationData")
    Call<ResponseBody> getPushNotificationData(@Body RequestBody dataObject);

    @POST("UpdateNotificationStatus")
    Call<ResponseBody> getUpdateNotificationStatus(@Body RequestBody dataObject);

    /**
     * xSIPCancellation, xSTPCancellation and xSWPCancellation share the same shape: a body
     * followed by a token header, each going to its own cancellation path.
     */
    @POST("XSIPCancellation")
    Call<ResponseBody> xSIPCancellation(@Body RequestBody dataObject, @Header("token") String token);

    @POST("STPCancellation")
    Call<ResponseBody> xSTPCancellation(@Body RequestBody dataObject, @Header("token") String token);

    @POST("SWPCancellation")
    Call<ResponseBody> xSWPCancellation(@Body RequestBody dataObject, @Header("token") String token);

    @POST("GetTreeStructure")
    Call<ResponseBody> getTreeStructure(@Body RequestBody dataObject);

    @GET("GetSubBrokerDropDownData")
    Call<ResponseBody> getSubBrokerDropDownData();

    @POST("GetSchemeListFromProductDetails")
    Call<ResponseBody> getSchemeListFromProductDetails(@Header("token") String token, @Body RequestBody dataObject);

    @GET("GetProductCategories")
    Call<ResponseBody> getCategories();

    /**
     * Of the buy-more lookups, only the SWP variant takes a token header.
     */
    @POST("GetBuyMoreSchemeDetailsForSWP")
    Call<ResponseBody> getBuyMoreSchemeDetailsForSWP(@Body RequestBody dataObject, @Header("token") String token);

    @POST("getBuyMoreSchemeDetails")
    Call<ResponseBody> getBuyMoreSchemeDetails(@Body RequestBody dataObject);

    @POST("BuyMoreForMultipleSchemes")
    Call<ResponseBody> getBuyMoreForMultipleSchemes(@Body RequestBody dataObject);

    @POST("getViewOrderV3")
    Call<ResponseBody> getViewOrderV3(@Body RequestBody dataObject);

    @POST("ResendOTPForMultipleHolder")
    Call<ResponseBody> getResendOTP(@Body RequestBody dataObject);

    @POST("UpdateLogInStatusV2")
    Call<ResponseBody> getUpdateLogInStatusV2(@Body RequestBody dataObject);

    @POST("GetClientDetailV2")
    Call<ResponseBody> getClientDetails(@Body RequestBody dataObject);

    @POST("SubBrokerCreation")
    Call<ResponseBody> getSubBrokerCreation(@Body RequestBody dataObject);

    /**
     * Sends the request body with a token header.
     */
    @POST("GetClientProfileSetting")
    Call<ResponseBody> getSettingEncryptClient(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * Annotation order does not matter to Retrofit, and the ClientCode form field is sent as
     * usual.
     */
    @POST("GetChallanDetail")
    @FormUrlEncoded
    Call<ResponseBody> getChallanData(@Field("ClientCode") String client_code);

    @FormUrlEncoded
    @POST("GenrateChallanFromGroupId")
    Call<ResponseBody> generateGroupIdChallan(@Field("GroupId") String groupId);

    /**
     * Each element of orderNo is sent as its own repeated OrderNo form field, so an empty list
     * sends no OrderNo at all. The three Filler values go out as Filler1 to Filler3.
     */
    @FormUrlEncoded
    @POST("GenerateChallan")
    Call<ResponseBody> generateChallan(@Field("ClientCode") String clientCode, @Field("OrderNo") ArrayList<String> orderNo, @Field("TotalAmount") String totalAmount, @Field("IFSCCode") String ifscCode, @Field("AccNo") String accNo, @Field("ChequeNo") String chequeNo, @Field("ChequeDate") String chequeDate, @Field("ChequeAmount") String chequeAmount, @Field("DepositBank") String depositBank, @Field("Filler1") String f1, @Field("Filler2") String f2, @Field("Filler3") String f3);

    /**
     * Sends the dashboard request body with a token header.
     */
    @POST("getSubBrokerDashBoard_S2")
    Call<ResponseBody> GetsubBrokerDashboard(@Body RequestBody dataObject, @Header("token") String token);

    @POST("GetClientDocumentsList")
    Call<ResponseBody> GetClientDocumentsList(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * The reportFileType parameter is sent as the FileType query value alongside the body.
     */
    @POST("GetReportFile?")
    Call<ResponseBody> getholdingreport(@Query("FileType") String reportFileType, @Body RequestBody dataObject);

    @POST("GetClientStaticDataReport")
    Call<ResponseBody> GetClientStaticDataReport(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * A GET that sends clientCode as its only query parameter.
     */
    @GET("GetFinancialYear?")
    Call<ResponseBody> getFinancialYear(@Query("clientCode") String clientCode);

    @POST("Get_FinancialYearsList")
    Call<ResponseBody> getFinancialYearList(@Body RequestBody dataObject);

    @GET("GetRegionDetailsByPinCode")
    Call<ResponseBody> getRegionDetailByPinCode(@Query("pinCode") String pinCode);

    @POST("GetCity")
    Call<ResponseBody> getCity(@Body RequestBody dataObject, @Header("token") String token);

    @FormUrlEncoded
    @POST("GetEMandateAuthURL")
    Call<ResponseBody> verifyAuthorizationUrl(@Field("Client_code") String clientCode, @Field("BSEMandateId") String bseMandateId);

    @POST("SaveCallLog_V2")
    Call<ResponseBody> getSaveCallLogV2(@Body RequestBody dataObject);

    /**
     * Posts to a different path than getFinancialYear, with the token as a header and the filter
     * in the body.
     */
    @POST("GetFinancialYear_S")
    Call<ResponseBody> getFinancialYear_S(@Header("token") String token, @Body RequestBody request);

    /**
     * Sends two extra headers, time_stamp and Password, built by the caller, along with the
     * request body.
     */
    @POST("GetToken_V2")
    Call<ResponseBody> getRefreshToken(@Body RequestBody request,
                              @Header("time_stamp") String timeStampHeader,
                              @Header("Password") String passwordHeader
    );


    @POST("GetIRDetailsForFolio")
    Call<ResponseBody> getInstantRedemption(@Body RequestBody request);

    @GET
    Call<ResponseBody> getDownloadUrl(@Url String myurl);

    @POST("GetOfflinetransStatusDropDownData")
    Call<ResponseBody> GetOfflinetransStatusDropDownData(@Header("token") String token);

    @POST("QuickOrderSchemesSearch_NonFolio")
    Call<ResponseBody> GetQuickOrderScheme(@Body RequestBody dataObject);

    @POST("GenerateContentBasedLink")
    Call<ResponseBody> generateContentBasedLink(@Body RequestBody dataObject);

    /**
     * All six values are form fields, and detailed is sent as the string the caller passes.
     */
    @FormUrlEncoded
    @POST("RTASOA")
    Call<ResponseBody> genrateRtStatment(@Field("folio") String folio, @Field("fromdate") String fromDate, @Field("todate") String toDate, @Field("detailed") String detailed, @Field("CreatedBy") String createdBy, @Field("ClientCode") String clientCode);

    @POST("GetCapitalGainForSellV2")
    Call<ResponseBody> getCapitalGainForSell(@Header("token") String token, @Body RequestBody dataObject);

    /**
     * Confirms an OTP for multiple holders, while getConfirmOtpSingleHolder posts to ConfirmOTP
     * for a single holder.
     */
    @POST("ConfirmOTPForMultipleHolder")
    Call<ResponseBody> getConfirmOtpMultipleHolder(@Body RequestBody dataObject);

    @POST("ConfirmOTP")
    Call<ResponseBody> getConfirmOtpSingleHolder(@Body RequestBody dataObject);

    /**
     * A POST that sends both inputs as query parameters and declares no body.
     */
    @POST("DownloadGoalPlanPDF?")
    Call<ResponseBody> getGoalPdfDownload(@Query("ClientCode") String clientCode, @Query("SurveyId") int surveyId);

    @GET("GetIFSC_Autofill")
    Call<ResponseBody> getIFSCAutofillByCode(@Query("ifscCode") String ifsc);

    @POST("CalculateMaturityamount")
    Call<ResponseBody> getMaturityAmount(@Header("token") String token, @Body RequestBody dataObject);

    @POST("GetSubbrokerCommissionV2")
    Call<ResponseBody> getSubbrokerCommissionV2(@Body RequestBody dataObject);

    /**
     * code and RoleId go out as query parameters.
     */
    @GET("GetSubBrokerClientList_Web")
    Call<ResponseBody> getSubbrokerList(@Query("code") String code, @Query("RoleId") int RoleId);

    @POST("GetTwoFactorAuthData")
    Call<ResponseBody> getTwoFactorAuthData(@Body RequestBody dataObject, @Header("token") String token);

    @POST("RaiseCallBack")
    Call<ResponseBody> raiseCallBack(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * The caller gives the full target address, and Retrofit posts the body there without using
     * the base URL path.
     */
    @POST
    Call<ResponseBody> savePaymentStatus(@Url String myurl, @Body RequestBody dataObject);

    /**
     * Sends the request body with a token header.
     */
    @POST("GetSIPDetails")
    Call<ResponseBody> getSIPDetails(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * Pausing and mandate shifting each post a caller-built body with a token header.
     */
    @POST("PauseSIP")
    Call<ResponseBody> pauseSIP(@Body RequestBody dataObject, @Header("token") String token);

    @POST("SIPMandateShift")
    Call<ResponseBody> sipMandateShift(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * Sends the draft client body with a token header.
     */
    @POST("SaveClientAsDraft")
    Call<ResponseBody> saveClientAsDraft(@Body RequestBody dataObject, @Header("token") String token);

    @POST("UpdateClientDetails")
    Call<ResponseBody> updateClientDetails(@Body RequestBody dataObject, @Header("token") String token);

    /**
     * The one-time and recurring transaction calls both take a body and then a token header.
     */
    @POST("XSipOneTimeTransaction")
    Call<ResponseBody> xSipOneTimeTransaction(@Body RequestBody dataObject, @Header("token") String token);

    @POST("RecurringTransaction")
    Call<ResponseBody> recurringTransaction(@Body RequestBody dataObject, @Header("token") String token);
}
