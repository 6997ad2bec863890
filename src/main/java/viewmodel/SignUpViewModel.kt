/*
 * Checks a mobile number against the partner back end within the view model's scope and posts the
 * result to validatePartnerData. The sign-up screen observes that value to show the answer.
 */
package viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvodex.niveshpob.model.response.ValidatePartnerResponse
import com.ralvodex.production.util.Common
import kotlinx.coroutines.launch
import repository.ApiRepository

class SignUpViewModel(val repository: ApiRepository) : ViewModel() {
    /** The answer to the latest partner validation. */
    val validatePartnerData = MutableLiveData<ValidatePartnerResponse>()

    /** A call that fails is shown by Common.handleError; an answer without a body carries the HTTP message. */
    fun validatePartner(mobileNo: String, activity: Activity) = viewModelScope.launch(Common.handleError(activity)) {
        val response = repository.validatePartner(mobileNo)
        // When the body is null, the Elvis fallback still posts a response, holding only the HTTP
        // message, so observers always get a value.
        validatePartnerData.value = response.body() ?: ValidatePartnerResponse(Message = response.message())
    }
}
