/*
 * A screen calls one member with its request, credentials and the current Activity, then watches
 * the matching LiveData for Loading followed by Success or Error. All work runs in viewModelScope,
 * so it stops when the view model is cleared. Any exception thrown inside goes to
 * Common.handleError, which hides the loader and shows the message on that Activity. Most members
 * hand their arguments to a package-level function of the same name in a different order, so check
 * each call below against that function's parameters when editing it.
 */
package com.ralvodex.production.niveshfd.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ralvodex.production.niveshfd.model.BankValidationApiRequest
import com.ralvodex.production.niveshfd.model.CheckFDKYCRequest
import com.ralvodex.production.niveshfd.model.CityRequest
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.model.DocumentUpload
import com.ralvodex.production.niveshfd.model.FDStepsCountRequest
import com.ralvodex.production.niveshfd.model.FinalizeFDRequest
import com.ralvodex.production.niveshfd.model.FinalizeKYCRequest
import com.ralvodex.production.niveshfd.model.GetFDDetailsRequest
import com.ralvodex.production.niveshfd.model.GetMaturityAmountRequest
import com.ralvodex.production.niveshfd.model.PaymentReQueryRequest
import com.ralvodex.production.niveshfd.model.SaveBankDetails
import com.ralvodex.production.niveshfd.model.SaveFDOtherDataRequest
import com.ralvodex.production.niveshfd.model.getClientDetailsRequest
import com.ralvodex.production.niveshfd.repositories.MainRepository
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Resource
import kotlinx.coroutines.launch

/**
 * The FD flow's view model. Each LiveData holds the Resource of one endpoint and is written by the
 * matching function in this package (one file per endpoint). The members below are what the screens
 * call: each starts its request in viewModelScope and (but for getNewToken) first sets Loading, so an
 * observer added right after the call does not act on the previous answer.
 */
class BajajFDViewModel(val mainRepository: MainRepository) : ViewModel() {
    val bankValidationApiMutableData = MutableLiveData<Resource<JsonObject>>()
    /**
     * The ...2 fields get their own Loading and answer, so observers of
     * bankValidationApiMutableData or getFDResponseMutableData are not triggered by the second
     * variant.
     */
    val bankValidationApi2MutableData = MutableLiveData<Resource<JsonObject>>()
    val getFDKYCMutableData = MutableLiveData<Resource<JsonObject>>()
    val getCityListMutableData = MutableLiveData<Resource<JsonObject>>()
    val getFDResponseMutableData = MutableLiveData<Resource<JsonObject>>()
    val getFDResponse2MutableData = MutableLiveData<Resource<JsonObject>>()
    val getDocumentUploadMutableData = MutableLiveData<Resource<JsonObject>>()
    val getFinalizeFDMutableData = MutableLiveData<Resource<JsonObject>>()
    val getFinalizeKYCMutableData = MutableLiveData<Resource<JsonObject>>()
    val getClientDetailsMutableData = MutableLiveData<Resource<JsonObject>>()
    val getFDDetailsMutableData = MutableLiveData<Resource<JsonObject>>()
    val getMaturityAmountMutableData = MutableLiveData<Resource<JsonObject>>()
    val getMinAmountMutableData = MutableLiveData<Resource<JsonObject>>()
    val getNewTokenMutableData = MutableLiveData<Resource<JsonObject>>()
    val getPaymentReQueryMutableData = MutableLiveData<Resource<JsonObject>>()
    val getRatesMutableData = MutableLiveData<Resource<JsonObject>>()
    val getReferralMutableData = MutableLiveData<Resource<JsonObject>>()
    val getFreshTokenMutableData = MutableLiveData<Resource<JsonObject>>()
    val getStepsCountMutableData = MutableLiveData<Resource<JsonObject>>()
    val getIfscCodeCheckMutableData = MutableLiveData<Resource<JsonObject>>()
    /**
     * The only field holding a String answer rather than a JsonObject, matching
     * Common.handleResponse1.
     */
    val getIfscCodeDetailsCheckMutableData = MutableLiveData<Resource<String>>()
    val getFDOtherMutableData = MutableLiveData<Resource<JsonObject>>()
    val getStateMasterMutableData = MutableLiveData<Resource<JsonObject>>()
    val getFDBankListMutableData = MutableLiveData<Resource<JsonObject>>()

    /**
     * The handler is part of the launch context, so an exception anywhere in call() reaches it.
     * viewModelScope runs on the main dispatcher, which is why value can be set directly, and a
     * call from the main thread sets Loading before launch returns. The returned Job lets a caller
     * cancel the request.
     */
    private fun <T> launchRequest(data: MutableLiveData<Resource<T>>, activity: Activity, call: suspend () -> Unit) =
        viewModelScope.launch(Common.handleError(activity)) {
            data.value = Resource.Loading()
            call()
        }

    fun bankListApi(provider: String, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFDBankListMutableData, activity) {
            // Only this member checks the network; when offline, no request is made and nothing
            // follows Loading.
            if (Common.isNetworkAvailable(activity)) {
                getFDBankListMutableData.value =
                    Common.handleResponse(mainRepository.bankListCheck(provider, accessKey, culture, token))
            }
        }

    /**
     * The inner call takes activity first and its types differ from this member's, so it resolves
     * to the package-level function, not back here; matching this member's order would make it
     * recurse.
     */
    fun bankValidationApi(request: BankValidationApiRequest, token: String, activity: Activity) =
        launchRequest(bankValidationApiMutableData, activity) { bankValidationApi(activity, request, token) }

    fun bankValidationApi2(request: SaveBankDetails, token: String, activity: Activity) =
        launchRequest(bankValidationApi2MutableData, activity) { bankValidationApi2(activity, request, token) }

    /**
     * Inside, token goes before request and culture comes last, unlike the member's order; all
     * three credentials are Strings, so a swap still compiles.
     */
    fun checkFDKYC(request: CheckFDKYCRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFDKYCMutableData, activity) { checkFDKYC(activity, accessKey, token, request, culture) }

    fun cityListApi(request: CityRequest, token: String, activity: Activity) =
        launchRequest(getCityListMutableData, activity) { cityListApi(activity, request, token) }

    /**
     * createFDApi and createFDApi2 send the same request type but write Loading to different
     * fields.
     */
    fun createFDApi(request: CreateFDRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFDResponseMutableData, activity) { createFDApi(activity, accessKey, token, request, culture) }

    fun createFDApi2(request: CreateFDRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFDResponse2MutableData, activity) { createFDApi2(activity, accessKey, token, request, culture) }

    fun documentsUpload(request: DocumentUpload, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getDocumentUploadMutableData, activity) { documentsUpload(activity, accessKey, token, request, culture) }

    /**
     * this is the view model itself, as the request lambda has no receiver.
     */
    fun finaliseFD(request: FinalizeFDRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFinalizeFDMutableData, activity) { finaliseFD(activity, accessKey, token, this, request, culture) }

    fun finaliseKYC(request: FinalizeKYCRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFinalizeKYCMutableData, activity) { finaliseKYC(activity, accessKey, token, this, request, culture) }

    /**
     * Takes only a token, with no access key or culture.
     */
    fun getClientDetails(request: getClientDetailsRequest, token: String, activity: Activity) =
        launchRequest(getClientDetailsMutableData, activity) { getClientDetails(activity, this, request, token) }

    fun getFDDetails(request: GetFDDetailsRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFDDetailsMutableData, activity) { getFDDetails(activity, accessKey, token, this, request, culture) }

    fun getMaturityAmount(request: GetMaturityAmountRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getMaturityAmountMutableData, activity) { getMaturityAmount(activity, accessKey, token, this, request, culture) }

    /**
     * category and productName go to the inner call as plain Strings, after the credentials.
     */
    fun getMinAmount(category: String, productName: String, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getMinAmountMutableData, activity) { getMinAmount(activity, accessKey, token, this, category, productName, culture) }

    /** No Loading first here: PaymentActivity shows any state other than an answer as a message. */
    fun getNewToken(role: String, accessKey: String, culture: String, activity: Activity) =
        viewModelScope.launch(Common.handleError(activity)) { getNewToken(activity, this@BajajFDViewModel, role, accessKey, culture) }

    /**
     * Here activity is the third argument of the inner call, after accessKey and token.
     */
    fun getPaymentReQuery(request: PaymentReQueryRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getPaymentReQueryMutableData, activity) { getPaymentReQuery(accessKey, token, activity, request, culture) }

    /**
     * Apart from activity every parameter is a String, so swapped arguments compile; the inner
     * call takes the credentials first, then frequency, type, provider, tenure and culture.
     */
    fun getRates(
        frequency: String, type: String, provider: String, tenure: String,
        accessKey: String, culture: String, token: String, activity: Activity
    ) = launchRequest(getRatesMutableData, activity) {
        getRates(activity, accessKey, token, frequency, type, provider, tenure, culture)
    }

    /**
     * The inner call puts request second and culture before token.
     */
    fun getStepsCount(request: FDStepsCountRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getStepsCountMutableData, activity) { getStepsCount(activity, request, accessKey, culture, token) }

    /**
     * Sends only the IFSC code, with no token or access key.
     */
    fun ifscCodeApi(ifsc: String, activity: Activity) =
        launchRequest(getIfscCodeCheckMutableData, activity) { ifscCodeApi(activity, ifsc) }

    /**
     * This member takes activity before token.
     */
    fun ifscCodeDetailsApi(ifsc: String, activity: Activity, token: String) =
        launchRequest(getIfscCodeDetailsCheckMutableData, activity) { ifscCodeDetailsApi(activity, ifsc, token) }

    fun saveFDOtherData(request: SaveFDOtherDataRequest, accessKey: String, culture: String, token: String, activity: Activity) =
        launchRequest(getFDOtherMutableData, activity) { saveFDOtherData(activity, accessKey, token, this, request, culture) }

    /**
     * Only the token is passed, along with the view model.
     */
    fun stateApi(token: String, activity: Activity) =
        launchRequest(getStateMasterMutableData, activity) { stateApi(activity, this, token) }
}
