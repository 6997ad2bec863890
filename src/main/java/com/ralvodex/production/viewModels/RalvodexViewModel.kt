/*
 * Sends help-desk style requests (queries, query types and sub-types, sub-brokers, remarks,
 * statuses, raised queries and file uploads) through the repository and publishes each result as
 * observable LiveData for the screens. Every public method launches a coroutine in viewModelScope
 * and first checks connectivity through Common. It then awaits the matching RalvodexMainRepository
 * call with the caller's token and stores whatever Common.handleResponse makes of the reply in
 * that method's own field. The fields share no state, so calls can run side by side, and a screen
 * observes only the field tied to the call it makes. No method returns data directly; each returns
 * the launched Job.
 */
package com.ralvodex.production.viewModels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvodex.production.model.Contact
import com.ralvodex.production.model.GetQueryRemarkRequest
import com.ralvodex.production.model.GetQueryRequest
import com.ralvodex.production.model.QueryStatusRequest
import com.ralvodex.production.model.SaveQueryRemarkRequest
import com.ralvodex.production.model.SubQueryTypeRequest
import com.ralvodex.production.model.TypeOfQueryRequest
import com.ralvodex.production.ralvodexRepositories.RalvodexMainRepository
import com.ralvodex.production.util.Common
import com.ralvodex.production.util.Resource
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import okhttp3.MultipartBody

/**
 * The repository is supplied at construction, so whatever creates this view model must pass one
 * in; apart from it, the only state held is the LiveData fields below.
 */
class RalvodexViewModel(private val mainRepository: RalvodexMainRepository) : ViewModel() {
    /**
     * Each field is written only by its own method and starts with no value, so an observer sees
     * nothing until the first call; a later call replaces the earlier result rather than queueing
     * behind it.
     */
    val getQueriesMutableData = MutableLiveData<Resource<JsonObject>>()

    val getTypeOfQueryMutableData = MutableLiveData<Resource<JsonObject>>()

    val getSubTypeOfQueryMutableData = MutableLiveData<Resource<JsonObject>>()

    val getSubBrokerMutableData = MutableLiveData<Resource<JsonObject>>()

    val getEmailMobileDeclarationMutableData = MutableLiveData<Resource<JsonObject>>()

    val getQueryRemarkListMutableData = MutableLiveData<Resource<JsonObject>>()

    val getQueryStatusListMutableData = MutableLiveData<Resource<JsonObject>>()

    val getSaveQueryRemarkListMutableData = MutableLiveData<Resource<JsonObject>>()


    val getRaiseQueryMutableData = MutableLiveData<Resource<JsonObject>>()

    val getUploadQueryFileMutableData = MutableLiveData<Resource<JsonObject>>()


    /**
     * The context built by Common.handleError(activity) is handed to launch, so the coroutine runs
     * with it inside viewModelScope, which cancels the work when the view model is cleared; the
     * returned Job lets a caller cancel or join this one request.
     */
    fun getQueriesApi(requestBody: GetQueryRequest, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        // With no network the block simply ends: no Loading is posted and the field keeps its
        // previous value, so observers receive no new emission.
        if (Common.isNetworkAvailable(activity)) {
            // viewModelScope runs on the main dispatcher, which is why value can be set directly
            // instead of through postValue; Loading goes out before the call so the screen can
            // show progress while the repository call suspends.
            getQueriesMutableData.value = Resource.Loading()
            val response = mainRepository.getQueriesResponse(requestBody,token)
            // The raw repository response is turned into a Resource by Common.handleResponse,
            // which decides what form of result observers receive.
            getQueriesMutableData.value = Common.handleResponse(response)
        }
    }

    fun getTypeOfQueriesApi(requestBody: TypeOfQueryRequest, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            getTypeOfQueryMutableData.value = Resource.Loading()
            val response = mainRepository.getTypeOfQueriesResponse(requestBody,token)
            getTypeOfQueryMutableData.value = Common.handleResponse(response)
        }
    }

    fun getSubTypeOfQueriesApi(requestBody: SubQueryTypeRequest, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            getSubTypeOfQueryMutableData.value = Resource.Loading()
            val response = mainRepository.getSubTypeOfQueriesResponse(requestBody,token)
            getSubTypeOfQueryMutableData.value = Common.handleResponse(response)
        }
    }

    /**
     * Unlike the other calls this one takes no request object; loginRole and code are passed
     * straight to the repository along with the token.
     */
    fun getSubBrokerApi(loginRole: Int, code: String, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            getSubBrokerMutableData.value = Resource.Loading()
            val response = mainRepository.getSubBrokerResponse(loginRole,code,token)
            getSubBrokerMutableData.value = Common.handleResponse(response)
        }
    }

    /**
     * The token is the only input, so each call overwrites the field with a fresh result for the
     * same caller.
     */
    fun getEmailMobileDeclaration(token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            getEmailMobileDeclarationMutableData.value = Resource.Loading()
            val response = mainRepository.getEmailMobileDeclarationResponse(token)
            getEmailMobileDeclarationMutableData.value = Common.handleResponse(response)
        }
    }

    fun getQueryRemarkListApi(requestBody: GetQueryRemarkRequest, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            getQueryRemarkListMutableData.value = Resource.Loading()
            val response = mainRepository.getQueryRemarkListResponse(requestBody,token)
            getQueryRemarkListMutableData.value = Common.handleResponse(response)
        }
    }

    fun getQueryStatusListApi(queryStatusRequest: QueryStatusRequest, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ){
        if (Common.isNetworkAvailable(activity)) {
            getQueryStatusListMutableData.value = Resource.Loading()
            val response = mainRepository.getQueryStatusListResponse(queryStatusRequest,token)
            getQueryStatusListMutableData.value = Common.handleResponse(response)
        }
    }

    fun getSaveQueryRemarkListApi(requestBody: SaveQueryRemarkRequest, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            getSaveQueryRemarkListMutableData.value = Resource.Loading()
            val response = mainRepository.getSaveQueryRemarkListResponse(requestBody,token)
            getSaveQueryRemarkListMutableData.value = Common.handleResponse(response)
        }
    }

    /**
     * No Loading is posted here, so observers of getRaiseQueryMutableData see only the handled
     * response once the call returns.
     */
    fun getRaiseQueryApi(contact: Contact, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            val response = mainRepository.getRaiseQueryApiResponse(contact,token)
            getRaiseQueryMutableData.value = Common.handleResponse(response)
        }
    }

    /**
     * The file arrives already wrapped as a single multipart part, so building the part and
     * choosing its form field name is left to the caller.
     */
    fun getUploadQueryFileApi(multipartBody: MultipartBody.Part, token: String, activity:Activity) = viewModelScope.launch(
        Common.handleError(
            activity
        )
    ) {
        if (Common.isNetworkAvailable(activity)) {
            getUploadQueryFileMutableData.value = Resource.Loading()
            val response = mainRepository.getUploadQueryFileApiResponse(multipartBody,token)
            getUploadQueryFileMutableData.value = Common.handleResponse(response)
        }
    }
}
