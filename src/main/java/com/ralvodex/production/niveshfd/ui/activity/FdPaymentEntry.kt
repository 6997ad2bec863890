/*
 * Lets the home screen jump straight to payment for a waiting application. A tap stores the
 * session and asks for an FD token. The token observer chains into the details request, and the
 * details observer either opens the payment screen or shows a message. Both observers live on one
 * view model that is made lazily, so they are attached once however often the button is tapped.
 */
package com.ralvodex.production.niveshfd.ui.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ralvodex.production.common.SharedPrefrenceDataMethods
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.api.ApiClient
import com.ralvodex.production.niveshfd.model.GetFDDetailsRequest
import com.ralvodex.production.niveshfd.model.GetFDDetailsResponse
import com.ralvodex.production.niveshfd.model.NewTokenApiResponse
import com.ralvodex.production.niveshfd.repositories.MainRepository
import com.ralvodex.production.niveshfd.ui.providerfactory.FDModelProviderFactory
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.ProgressUtil
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.BajajFDViewModel

/**
 * The home's FD payment entry: asks the FD back end (a new FD token, then GetFDDetails by the
 * signed-in client's code) for the client's application that waits for payment, and opens
 * PaymentActivity on its pay url and value with the session's role and client code, the session
 * stored in PreferenceManager as the FD host stores it. With none waiting, it shows the back end's
 * answer and opens nothing.
 */
class FdPaymentEntry(private val activity: AppCompatActivity) : View.OnClickListener {
    /** The FD screens' view model (and the FD back end's clients), made at the first tap. */
    private val viewModel: BajajFDViewModel by lazy {
        // Scoped to the hosting activity, so that activity keeps getting the same instance. The
        // also block wires the observers exactly once, at first access.
        ViewModelProvider(
            activity,
            FDModelProviderFactory(MainRepository(ApiClient.getApiClient, ApiClient.getApiClient1))
        ).get(BajajFDViewModel::class.java).also { observe(it) }
    }

    private fun observe(viewModel: BajajFDViewModel) {
        // Only a token answer with status "success" moves on. Here the token goes straight into
        // the Authorization header and is not stored.
        viewModel.getNewTokenMutableData.observe(activity) { response ->
            val answer = Gson().fromJson(response.data?.toString(), NewTokenApiResponse::class.java)
            if (response is Resource.Success && answer.status == "success") {
                viewModel.getFDDetails(
                    GetFDDetailsRequest(activity.getString(R.string.bajaj), clientCode()),
                    "YOUR_API_KEY", activity.getString(R.string.language), "Bearer " + answer.result.token, activity
                )
            } else {
                Common.showDialogValidation(activity, answer?.message ?: response.message)
            }
        }
        // Loading states return early, so the dialog appears only for a final answer.
        viewModel.getFDDetailsMutableData.observe(activity) { response ->
            if (response is Resource.Loading) return@observe
            val answer = Gson().fromJson(response.data?.toString(), GetFDDetailsResponse::class.java)
            val deposit = answer?.result?.response?.FDDataResponse
            // A non-empty paymentUrl also proves that deposit is non-null, which is why deposit!!
            // below holds.
            if (response is Resource.Success && answer.status == "success" && !deposit?.paymentUrl.isNullOrEmpty()) {
                activity.startActivity(
                    Intent(activity, PaymentActivity::class.java)
                        .putExtra("loginRole", SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", activity))
                        .putExtra("clientCode", clientCode())
                        .putExtra("url", deposit!!.paymentUrl)
                        .putExtra("value", deposit.value)
                )
            } else {
                Common.showDialogValidation(activity, answer?.message ?: response.message)
            }
        }
    }

    /**
     * Reads the app's own session store, not PreferenceManager.
     */
    private fun clientCode(): String = SharedPrefrenceDataMethods.getClientcode("Client Code", activity)

    override fun onClick(view: View) {
        // the payment screen's events read the session from PreferenceManager
        RalvodexFdMainActivity.saveSession(activity)
        ProgressUtil.showLoading(activity)
        // The token request takes a role name: login role 3, for example, maps to Partner, and a
        // role that roleName does not list sends an empty name.
        viewModel.getNewToken(RalvodexFdMainActivity.roleName(SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", activity)), "YOUR_API_KEY", activity.getString(R.string.language), activity)
    }
}
