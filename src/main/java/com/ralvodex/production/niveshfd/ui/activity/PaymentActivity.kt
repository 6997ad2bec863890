/*
 * Carries a fixed-deposit purchase through payment. A full-screen dialog holds a WebView that
 * posts the payment message to the gateway URL from the intent, and it watches each page load for
 * an OrderStatus return URL. When one starts, the dialog closes and the transaction id from that
 * URL goes to a payment re-query. A successful re-query with a message starts the FD finalise
 * call, and a successful finalise with KYCFlag 0 starts the KYC finalise call. Every call uses the
 * bearer token that the token observer stores, and results appear in two text views and are pushed
 * as "FD" analytics events.
 */
package com.ralvodex.production.niveshfd.ui.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.ralvodex.production.api.ServerUrl
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.api.ApiClient
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdPaymentBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.FinaliseFD
import com.ralvodex.production.niveshfd.model.FinalizeFDRequest
import com.ralvodex.production.niveshfd.model.FinalizeFDResponse
import com.ralvodex.production.niveshfd.model.FinalizeKYCRequest
import com.ralvodex.production.niveshfd.model.NewTokenApiResponse
import com.ralvodex.production.niveshfd.model.PaymentReQueryRequest
import com.ralvodex.production.niveshfd.model.PaymentReQueryResponse
import com.ralvodex.production.niveshfd.repositories.MainRepository
import com.ralvodex.production.niveshfd.ui.providerfactory.FDModelProviderFactory
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Constants
import com.ralvodex.production.niveshfd.util.ProgressUtil
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.BajajFDViewModel

class PaymentActivity : BaseActivity() {
    private lateinit var binding: FragmentNiveshfdPaymentBinding
    /**
     * Role name sent with the token request. It stays empty for any loginRole outside 2 to 5.
     */
    private var role = ""
    var loginRole = ""
    /**
     * Bearer token for the re-query and finalise requests. It stays empty until the token observer
     * stores a reply whose status is "success", so each request sends whatever value it holds when
     * the request is built.
     */
    var token = ""
    lateinit var viewModel: BajajFDViewModel
    /**
     * Transaction id from the OrderStatus URL. Both finalise requests read it, so it must be set
     * before the re-query reply leads to finalizeFDApi.
     */
    var uniqueId = ""
    /**
     * Client code from the intent, sent in the re-query and in both finalise requests.
     */
    var clientCode = ""
    var cleverTapDefaultInstance: CleverTapAPI? = null
    /**
     * Payment dialog, created in paymentDialog and dismissed on cancel or when an OrderStatus URL
     * starts loading.
     */
    var dialogWebView: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FdEvent checks this instance for null and skips the push when it is null.
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        // The repository built from two API clients is handed to the factory, so the view model is
        // scoped to this activity and gets its calls from there.
        val mainRepository = MainRepository(
            ApiClient.getApiClient,
            ApiClient.getApiClient1
        )
        val fdViewModelProviderFactory = FDModelProviderFactory(mainRepository)
        viewModel =
            ViewModelProvider(this, fdViewModelProviderFactory).get(
                BajajFDViewModel::class.java
            )

        binding = FragmentNiveshfdPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view-order button and the back image both finish with RESULT_OK, so the caller
        // cannot tell them apart.
        binding.btnViewOrder1.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.imgBack.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        if (intent != null) {
            // The int extra defaults to 0, so a missing extra becomes "0" and matches no branch.
            // For example, 4 becomes "4" and maps to "Partner".
            loginRole = intent.getIntExtra("loginRole", 0).toString()
            when (loginRole) {
                "2" -> role = "RM"
                "3" -> role = "Partner"
                "4" -> role = "Partner"
                "5" -> role = "Client"
            }
            // The token request runs after the role is set, because getNewToken sends role.
            getNewToken()
            // A missing extra gives the text "null", because Kotlin turns a null String? into
            // "null" with toString().
            clientCode = intent.getStringExtra("clientCode").toString()
            paymentDialog(intent.getStringExtra("url").toString(),
                intent.getStringExtra("value").toString())
        }


        // Token observer. An error result is ignored without any message, and any state that is
        // neither Success nor Error shows its status in a validation dialog.
        viewModel.getNewTokenMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    // The body carries the new bearer token, so it is not written to the log
                    Log.e("response", "--> token response received")
                    val tokenResponse =
                        Gson().fromJson(response.data?.toString(),
                            NewTokenApiResponse::class.java)
                    // Only a reply with status "success" stores the token. Other replies show
                    // their message, but only when it is not empty.
                    if (tokenResponse.status == "success") {
                        token = tokenResponse.result.token


                    } else {
                        if (tokenResponse.message.isNotEmpty()) Common.showDialogValidation(
                            this,
                            tokenResponse.message)
                    }

                }
                is Resource.Error -> {
                }
                else -> {
                    Common.showDialogValidation(this, response.status.toString())
                }
            }
        }
        // Observer for the FD finalise call, which finalizeFDApi starts from getData.
        viewModel.getFinalizeFDMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    Log.e("finalizeFD ", " response-->" + response.data.toString())
                    val finalizeFDResponse =
                        Gson().fromJson(response.data?.toString(),
                            FinalizeFDResponse::class.java)
                    if (finalizeFDResponse.status == "success") {
                        // The KYC finalise call runs only when KYCFlag is 0. Any other flag ends
                        // the chain here.
                        if (finalizeFDResponse.result.response.KYCFlag == 0) {
                            finalizeKYCApi()
                        }

                    } else {
                        // On a failed status, the message nested in result.response is shown.
                        Common.showDialogValidation(this,
                            finalizeFDResponse.result.response.message)
                    }

                }
                is Resource.Error -> {
                    Log.e("finalizeFD ", " response-->" + response.message)
                    Common.showDialogValidation(this, response.message.toString())
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        }
        // Observer for the KYC finalise call. Its reply is parsed into the same FinalizeFDResponse
        // shape as the FD finalise reply.
        viewModel.getFinalizeKYCMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    Log.e("finalizeKYC ", " response-->" + response.data.toString())
                    val finalizeKYCResponse =
                        Gson().fromJson(response.data?.toString(),
                            FinalizeFDResponse::class.java)
                    if (finalizeKYCResponse.status == "success") {


                    } else {
                        // Only the first error is shown. An empty errors list shows nothing.
                        if (finalizeKYCResponse.result.errors.isNotEmpty())
                            Common.showDialogValidation(this,
                                finalizeKYCResponse.result.errors[0].errorMessage)
                    }

                }
                is Resource.Error -> {
                    Log.e("finalizeKYC ", " response-->" + response.message)
                    Common.showDialogValidation(this, response.message.toString())
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the role chosen in onCreate with the app language string. The reply reaches
     * getNewTokenMutableData.
     */
    private fun getNewToken() {
        val language = this.getString(R.string.language)
        viewModel.getNewToken(role,
            "YOUR_API_KEY",
            language,
            this)
    }

    /**
     * Shows the gateway page. The urls argument is the form action and value is posted as the
     * hidden field "msg".
     */
    private fun paymentDialog(urls: String, value: String) {
        Log.e("payUrl", "-->" + urls)
        Log.e("value", "-->" + value)
        dialogWebView = Dialog(this)
        dialogWebView!!.setContentView(R.layout.row_fd_pay1)
        // A back press dismisses only the dialog and leaves this screen open. The Cancel text also
        // finishes the activity with RESULT_OK.
        dialogWebView!!.setCancelable(true)
        dialogWebView!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialogWebView!!.dismiss()
            setResult(RESULT_OK)
            finish()


        }

        // The dialog's own window attributes are copied first, so that only width and height are
        // changed, both to full screen.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialogWebView!!.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWebView!!.window?.attributes = lp
        val payWebView = dialogWebView!!.findViewById<WebView>(R.id.wVPay)
        // JavaScript is needed for the inline script that submits the form. DOM storage is turned
        // on for the pages the gateway serves after that.
        payWebView.settings.javaScriptEnabled = true
        payWebView.settings.domStorageEnabled = true
        // Auto-submitting form that posts the payment message to the gateway URL
        val htmlString =
            "<form name=\"frm\" action=\"" + escapeAttribute(urls) + "\" method=\"post\"> \n <input type=\"hidden\" name=\"msg\" value=\"" + escapeAttribute(value) + "\"> \n </form> \n<script type=\"text/javascript\"> \ndocument.forms[\"frm\"].submit(); \n</script>"
        // Loads the form page, which posts at once. Both values pass through escapeAttribute, so a
        // quote or angle bracket in them cannot break out of the attribute.
        payWebView.loadData(htmlString, "text/html", "UTF-8")
        payWebView.webViewClient = object : WebViewClient() {
            // Each page start is checked against the four OrderStatus addresses from ServerUrl.of.
            // The contains check lets a URL with a query string still match.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                Log.e("onPageStarted", "-->" + url)
                if (url.length > 0 &&
                    (url.contains(ServerUrl.of("https://app.fdportal.example/fixed-deposit/bajaj/OrderStatus")) ||
                            url.contains(ServerUrl.of("https://staging.fdportal.example/fixed-deposit/bajaj/OrderStatus")) ||
                            url.contains(ServerUrl.of("https://qa.fdportal.example/fixed-deposit/bajaj/OrderStatus")) ||
                            url.contains(ServerUrl.of("https://dev.fdportal.example/fixed-deposit/bajaj/OrderStatus")))) {
                    // The isShowing guard lets only the first matching page start trigger the
                    // re-query. Page starts after the dismiss are ignored.
                    if (dialogWebView!!.isShowing) {
                        dialogWebView!!.dismiss()
                        val uri = Uri.parse(url)
                        // For ...OrderStatus?transactionId=T1 this gives "T1". A missing parameter
                        // gives the text "null", because the null is placed in a string template.
                        uniqueId = "${uri.getQueryParameter("transactionId")}"
                        paymentReQueryApi("" + uri.getQueryParameter("transactionId"))
                    }
                }
            }
        }

        dialogWebView!!.show()
    }

    /**
     * "&" must be replaced first, or the "&" inside the entities added later would be escaped
     * again. For example, a"b becomes a&quot;b, not a&amp;quot;b.
     */
    private fun escapeAttribute(text: String): String {
        return text.replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    }

    /**
     * Re-queries the payment status for the given transaction id. Without a network it does
     * nothing, with no loader and no message. Otherwise it shows the loader and sends the id and
     * client code with the current bearer token.
     */
    fun paymentReQueryApi(uniqueId: String) {
        if (Common.isNetworkAvailable(this)) {

            val reQueryRequest = PaymentReQueryRequest()

            reQueryRequest.uniqueId = uniqueId
            reQueryRequest.ralvodexClientCode = clientCode
            ProgressUtil.showLoading(this)
            val language = this.getString(R.string.language)
            viewModel.getPaymentReQuery(reQueryRequest,
                "YOUR_API_KEY",
                language,
                "Bearer " + token,
                this
            )
            // The observer is registered on each call, after the request has been sent.
            viewModel.getPaymentReQueryMutableData.observe(this) { response ->
                when (response) {
                    is Resource.Success -> {
                        Log.e("paymentReQueryApi ",
                            "response -->" + response.data.toString())
                        val paymentReQueryResponse =
                            Gson().fromJson(response.data?.toString(),
                                PaymentReQueryResponse::class.java)
                        // A "success" status goes to getData. Any other status is shown in red as
                        // the heading, its message goes below it, and a failed event is pushed.
                        if (paymentReQueryResponse.status == "success") {
                            getData(paymentReQueryResponse)

                        } else {
                            binding.tvCongrats1.text = paymentReQueryResponse.status
                            binding.tvCongrats1.setTextColor(ContextCompat.getColor(this,
                                com.ralvodex.production.niveshfd.R.color.red))
                            binding.tvSuccessMessage1.text =
                                paymentReQueryResponse.message
                            FdEvent(PreferenceManager(this).clientCode,
                                PreferenceManager(this).subBrokerID,
                                "" + PreferenceManager(this).loginRole,
                                "Post-payment",
                                "Bajaj",
                                false,
                                true)

                        }

                    }
                    is Resource.Error -> {
                        // An error whose code equals Constants.ERROR_CODE_BAJAJ is neither logged
                        // nor reported. Every other error code is logged and pushed as a failed
                        // event.
                        if (response.errorCode != Constants.ERROR_CODE_BAJAJ) {
                            Log.e("paymentReQueryApi ",
                                "Error response-->" + response.message)
                            FdEvent(PreferenceManager(this).clientCode,
                                PreferenceManager(this).subBrokerID,
                                "" + PreferenceManager(this).loginRole,
                                "Post-payment",
                                "Bajaj",
                                false,
                                true)
                        }

                    }
                    else -> {
                        // States other than Success and Error, such as loading, are also pushed as
                        // failed events.
                        Log.e("paymentReQueryApi ", "Else response-->" + response.message)
                        FdEvent(PreferenceManager(this).clientCode,
                            PreferenceManager(this).subBrokerID,
                            "" + PreferenceManager(this).loginRole,
                            "Post-payment",
                            "Bajaj",
                            false,
                            true)
                    }
                }
            }
        }
    }

    /**
     * Builds the FD finalise request from the bajaj provider string, the client code and uniqueId.
     * The reply goes to the getFinalizeFDMutableData observer.
     */
    private fun finalizeFDApi() {
        val finalizeRequest = FinalizeFDRequest()
        val finalise = FinaliseFD()
        finalise.setFDProvider(this.getString(R.string.bajaj))

        finalise.setRalvodexClientCode(clientCode)
        finalise.setUniqueId(uniqueId)
        finalizeRequest.setFinaliseFD(finalise)
        val language = this.getString(R.string.language)
        viewModel.finaliseFD(finalizeRequest,
            "YOUR_API_KEY",
            language,
            "Bearer " + token, this)
    }

    /**
     * Builds the KYC finalise request from the same three values. The reply goes to the
     * getFinalizeKYCMutableData observer.
     */
    private fun finalizeKYCApi() {
        val finalizeRequest = FinalizeKYCRequest()
        finalizeRequest.setProvider(this.getString(R.string.bajaj))
        finalizeRequest.setRalvodexClientCode(clientCode)
        finalizeRequest.setUniqueId(uniqueId)
        val language = this.getString(R.string.language)
        viewModel.finaliseKYC(finalizeRequest,
            "YOUR_API_KEY",
            language,
            "Bearer " + token, this)
    }

    /**
     * A non-empty message counts as a successful payment. The FD finalise call is sent before the
     * screen text is set.
     */
    fun getData(paymentReQueryResponse: PaymentReQueryResponse) {
        if (paymentReQueryResponse.message.isNotEmpty()) {
            finalizeFDApi()
            // With limit 2 the text splits at the first space only. For example, "Payment
            // successful for FD" gives "Payment" and "successful for FD". A message without a
            // space is all heading.
            val split =
                paymentReQueryResponse.message.split(" ", limit = 2)
            binding.tvCongrats1.text = split[0]
            binding.tvCongrats1.setTextColor(ContextCompat.getColor(this,
                R.color.green))
            binding.tvSuccessMessage1.text = split.getOrElse(1) { "" }
            FdEvent(PreferenceManager(this).clientCode,
                PreferenceManager(this).subBrokerID,
                "" + PreferenceManager(this).loginRole,
                "Post-payment",
                "Bajaj",
                true,
                true)

        } else {
            if (paymentReQueryResponse.message.isNotEmpty()) {
                binding.tvCongrats1.text = paymentReQueryResponse.status
                binding.tvCongrats1.setTextColor(ContextCompat.getColor(this,
                    R.color.red))
                binding.tvSuccessMessage1.text = paymentReQueryResponse.message
            }

            // An empty message leaves the text views unchanged, hides the view-order button and
            // pushes a failed event.
            binding.btnViewOrder1.visibility = View.GONE
            FdEvent(PreferenceManager(this).clientCode,
                PreferenceManager(this).subBrokerID,
                "" + PreferenceManager(this).loginRole,
                "Post-payment",
                "Bajaj",
                false,
                true)

        }
    }

    /**
     * Pushes one "FD" event with client, sub-broker, role, screen and provider. Status is added
     * only when hasStatus is true: true and true give "Success", and false and true give "Failed".
     * Source is added only when the stored flavor is not empty.
     */
    fun FdEvent(
        ClientCode: String,
        SubBrokerCode: String,
        RoleId: String,
        screenName: String,
        Provider: String,
        status: Boolean,
        hasStatus: Boolean,
    ) {
        val event: MutableMap<String, Any> = HashMap()
        event["ClientCode"] = ClientCode
        event["SubBrokerCode"] = SubBrokerCode
        event["RoleId"] = RoleId
        event["Screen"] = screenName
        // PreferenceManager is built anew for each read, here and in every caller of this method.
        if (PreferenceManager(this).flavor.isNotEmpty())
            event["Source"] = PreferenceManager(this).flavor
        if (status && hasStatus) {
            event["Status"] = "Success"
        } else if (!status && hasStatus) {
            event["Status"] = "Failed"
        }
        event["Provider"] = Provider
        if (cleverTapDefaultInstance != null) {
            cleverTapDefaultInstance!!.pushEvent("FD", event)
        }
    }
}
