/*
 * Drives the five-step FD application. Startup runs in a fixed order: the session is saved, the
 * observers are attached, and a token is fetched. The token answer leads to the client record, and
 * that answer, success or failure, builds the pager once. After that, every token answer calls
 * retry instead, which reruns the call retryCode names and then clears it. The steps report back
 * through the public stepXApi methods, which move the pager and call into the next fragment, and
 * payment runs in a full-screen web view dialog that ends with a payment re-query.
 */
package com.ralvodex.production.niveshfd.ui.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.ralvodex.production.api.ServerUrl
import com.ralvodex.production.common.SharedPrefrenceDataMethods
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.SectionsPagerAdapter
import com.ralvodex.production.niveshfd.api.ApiClient
import com.ralvodex.production.niveshfd.databinding.ActivityRalvodexFdMainBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.ApplicantDetails
import com.ralvodex.production.niveshfd.model.ApplicantRelationDetails
import com.ralvodex.production.niveshfd.model.CodeResponse
import com.ralvodex.production.niveshfd.model.CodeResponseChange
import com.ralvodex.production.niveshfd.model.CreateFDApplicationRequest
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.model.FDInvestmentDetails
import com.ralvodex.production.niveshfd.model.FDStepsCountRequest
import com.ralvodex.production.niveshfd.model.GetClientDetailsResponse
import com.ralvodex.production.niveshfd.model.NewTokenApiResponse
import com.ralvodex.production.niveshfd.model.NomineeDetails
import com.ralvodex.production.niveshfd.model.NomineeGuardianDetails
import com.ralvodex.production.niveshfd.model.PaymentReQueryRequest
import com.ralvodex.production.niveshfd.model.PaymentReQueryResponse
import com.ralvodex.production.niveshfd.model.SaveFDOtherDataRequest
import com.ralvodex.production.niveshfd.model.StepResponse
import com.ralvodex.production.niveshfd.model.getClientDetailsRequest
import com.ralvodex.production.niveshfd.repositories.MainRepository
import com.ralvodex.production.niveshfd.ui.fragment.StepFiveRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.fragment.StepFourRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.fragment.StepOneRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.fragment.StepThreeRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.fragment.StepTwoRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.providerfactory.FDModelProviderFactory
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Constants
import com.ralvodex.production.niveshfd.util.ProgressUtil
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.BajajFDViewModel

/**
 * The FD flow: the step fragments in a pager that only the steps move. It takes the signed-in
 * session into PreferenceManager, fetches the FD token and the client's record before the steps are
 * built (they read both as soon as their views exist), holds the application and the code lists the
 * steps share, and runs a call again after a new token when the server answered 401.
 */
class RalvodexFdMainActivity : BaseActivity() {
    /**
     * Both are set in onCreate before anything reads them; reading either one earlier throws.
     */
    lateinit var binding: ActivityRalvodexFdMainBinding
    lateinit var viewModel: BajajFDViewModel
    /**
     * Null until onCreate; while it stays null, FdEvent sends nothing.
     */
    private var cleverTapDefaultInstance: CleverTapAPI? = null

    /**
     * Starts as an empty object, so if the client lookup fails the steps still read nulls through
     * safe calls rather than hitting an unset value.
     */
    var getClientDetailsResponse = GetClientDetailsResponse()

    // The application, filled step by step and sent by the profile and documents steps
    var fdInvestmentDetails = FDInvestmentDetails()
    var applicantDetails = ApplicantDetails()
    var applicantRelationDetails = ApplicantRelationDetails()
    var nomineeDetails = NomineeDetails()
    var nomineeGuardianDetails = NomineeGuardianDetails()
    var createFDApplicantRequest = CreateFDApplicationRequest()
    var createFDRequest = CreateFDRequest()

    /** The id the server gives the application when it is created. */
    @JvmField
    var uniqueId = ""

    /** The application's number of steps: 4 when KYC documents have to be uploaded. */
    var stepCount = 0

    // The code lists (GetCodes), filled by the investment step
    val listOfMinAmount: MutableList<CodeResponse> = ArrayList()
    val listOfMaxAmount: MutableList<CodeResponse> = ArrayList()
    val listOfFrequency: MutableList<CodeResponse> = ArrayList()
    val listOfTitle: MutableList<CodeResponse> = ArrayList()
    val listOfGender: MutableList<CodeResponse> = ArrayList()
    val listOfMaritalStatus: MutableList<CodeResponse> = ArrayList()
    val listOfOccupation: MutableList<CodeResponse> = ArrayList()
    val listOfQualification: MutableList<CodeResponse> = ArrayList()
    val listOfAnnualIncome: MutableList<CodeResponse> = ArrayList()
    val listOfApplicantRelation: MutableList<CodeResponse> = ArrayList()
    val listOfPayMode: MutableList<CodeResponse> = ArrayList()
    val listOfCustomer: MutableList<CodeResponse> = ArrayList()
    /**
     * These two hold CodeResponseChange rather than CodeResponse, the shape that
     * GetCodeResponseChange parses.
     */
    val listOfRelationShip: MutableList<CodeResponseChange> = ArrayList()
    val listOfDocType: MutableList<CodeResponseChange> = ArrayList()

    /**
     * Made once with the activity, so the pager shows these same instances and the activity can
     * call their methods directly.
     */
    private val stepOneFragment = StepOneRalvodexFDFragment()
    private val stepTwoFragment = StepTwoRalvodexFDFragment()
    private val stepThreeFragment = StepThreeRalvodexFDFragment()
    private val stepFourFragment = StepFourRalvodexFDFragment()
    private val stepFiveFragment = StepFiveRalvodexFDFragment()

    /**
     * False until showSteps runs. It decides whether a token answer continues startup or reruns a
     * failed call.
     */
    private var stepsShown = false
    /**
     * 0 means there is nothing to rerun; any other value names the call that retry runs.
     */
    private var retryCode = 0
    /**
     * Kept only for code 22, whose retry needs the request the fourth step tried to save.
     */
    private var fdOtherDataToRetry: SaveFDOtherDataRequest? = null
    private var dialogWebView: Dialog? = null
    /**
     * Kept so that a re-query refused for an expired token can run again with the same id.
     */
    private var transactionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRalvodexFdMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        // Must run before requestToken, which reads the login role from PreferenceManager.
        saveSession(this)
        viewModel = ViewModelProvider(
            this,
            FDModelProviderFactory(MainRepository(ApiClient.getApiClient, ApiClient.getApiClient1))
        ).get(BajajFDViewModel::class.java)
        observeHostCalls()
        // The loader stays up through the token and client lookups. showSteps or a refused token
        // hides it.
        ProgressUtil.showLoading(this)
        requestToken()
    }


    private fun requestToken() {
        // The role stored in PreferenceManager maps through roleName, so 2, for example, becomes
        // RM.
        viewModel.getNewToken(roleName(PreferenceManager(this).loginRole), "YOUR_API_KEY", getString(R.string.language), this)
    }

    private fun observeHostCalls() {
        viewModel.getNewTokenMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    val data = Gson().fromJson(response.data?.toString(), NewTokenApiResponse::class.java)
                    // A successful transport whose status is not "success" is a refusal: its
                    // message is shown and startup stops.
                    if (data.status == "success") {
                        // Stored so that every later FD call builds its Bearer header from it.
                        PreferenceManager(this).newApiToken = data.result.token
                        // Before the steps exist, a token continues startup. After they exist, a
                        // token means a refresh, so the pending call is rerun.
                        if (stepsShown) retry() else requestClientDetails()
                    } else {
                        ProgressUtil.hideLoading()
                        Common.showDialogValidation(this, data.message)
                    }
                }
                is Resource.Error -> Common.showDialogValidation(this, response.message)
                is Resource.Loading -> {}
            }
        }
        viewModel.getClientDetailsMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    getClientDetailsResponse =
                        Gson().fromJson(response.data?.toString(), GetClientDetailsResponse::class.java)
                    showSteps()
                }
                is Resource.Error -> {
                    // A failure still builds the steps, leaving the empty record in place, and
                    // then shows the error.
                    showSteps()
                    Common.showDialogValidation(this, response.message)
                }
                is Resource.Loading -> {}
            }
        }
        viewModel.getStepsCountMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    // StepsCount sits under Result.Response; if any level is missing, the count is
                    // 0.
                    val result = response.data?.getAsJsonObject("Result")
                    stepCount = Gson().fromJson(result, StepResponse::class.java)?.Response?.StepsCount ?: 0
                    // Exactly 4 steps means documents are needed, so page 2 opens and the
                    // documents step starts. Any other count, including 0 from an incomplete
                    // answer, skips to the preview through stepThreeApi.
                    if (stepCount == 4) {
                        binding.viewPager.currentItem = 2
                        stepThreeFragment.stepThreeMethod()
                    } else {
                        stepThreeApi()
                    }
                }
                is Resource.Error -> {
                    // An expired token fetches a new one and reruns this lookup through
                    // STEPS_COUNT. Any other error is only shown.
                    if (response.errorCode == Constants.ERROR_CODE_BAJAJ) getNewToken(STEPS_COUNT)
                    else Common.showDialogValidation(this, response.message)
                }
                is Resource.Loading -> {}
            }
        }
    }

    private fun requestClientDetails() {
        val preferences = PreferenceManager(this)
        // Unlike the FD calls, this lookup sends the app session's token from PreferenceManager,
        // not the FD token, and it runs before the steps exist.
        viewModel.getClientDetails(
            getClientDetailsRequest(preferences.clientCode, preferences.loginRole, preferences.UID),
            preferences.token,
            this
        )
    }

    /** The steps, built once the token and the client's record are here. */
    private fun showSteps() {
        // Runs at most once: any later call returns here, so the pager and its adapter are built
        // only once.
        if (stepsShown) return
        stepsShown = true
        ProgressUtil.hideLoading()
        val fragments = arrayOf<Fragment>(
            stepOneFragment, stepTwoFragment, stepThreeFragment, stepFourFragment, stepFiveFragment
        )
        binding.viewPager.adapter = SectionsPagerAdapter(supportFragmentManager, fragments)
        // Only the steps move the pager; every page is kept, so a step's form survives going back.
        binding.viewPager.setPagingEnabled(false)
        // With 5 pages the limit is 4, so every page stays alive on either side of the current
        // one.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
    }

    /** The investment is chosen: on to the profile. */
    fun stepOneApi() {
        // Page index 1 is the profile step. The pager is moved in code because swiping is off.
        binding.viewPager.currentItem = 1
        stepTwoFragment.stepTwoMethod()
    }

    /** The application is created: on to the documents if the application needs them, else to the preview. */
    fun stepTwoApi() {
        // Sends the provider string, the client code from the record (null if the lookup failed)
        // and uniqueId, which setUniqueId must have filled when the application was created.
        val request = FDStepsCountRequest(
            getString(R.string.bajaj),
            getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE,
            uniqueId
        )
        viewModel.getStepsCount(
            request, "YOUR_API_KEY", getString(R.string.language),
            "Bearer ${PreferenceManager(this).newApiToken}", this
        )
    }

    /** The documents are uploaded: on to the preview. */
    fun stepThreeApi() {
        // Page index 3 is the preview. The shorter path comes here straight from the step count
        // answer.
        binding.viewPager.currentItem = 3
        stepFourFragment.displayReceivedData()
    }

    /**
     * Pays on the gateway: its page gets the payment form in a web view; when it sends the browser
     * to the order-status page, the outcome is asked for and shown in the last step.
     */
    fun stepFourApi(payUrl: String, value: String) {
        // Each payment makes a new dialog and keeps it in dialogWebView.
        dialogWebView = Dialog(this).apply {
            setContentView(R.layout.row_fd_pay1)
            setCancelable(true)
        }
        val dialog = dialogWebView!!
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        // The window's attributes are copied and widened so the gateway page fills the screen.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp
        val webView = dialog.findViewById<WebView>(R.id.wVPay)
        // JavaScript must be on because the loaded form submits itself by script; without it the
        // post never happens.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.e("onPageStarted", "-->$url")
                // The isShowing check lets only the first order-status hit count. The dialog is
                // dismissed at once, so a second page start for the same address does not query
                // again.
                if (orderStatusPages().any { url.contains(it) } && dialog.isShowing) {
                    dialog.dismiss()
                    // The transaction id is read from the query string of the order-status
                    // address.
                    paymentReQuery(Uri.parse(url).getQueryParameter("transactionId").toString())
                }
            }
        }
        // Both values pass through escapeAttribute, so a quote or an ampersand in them cannot end
        // the attribute early.
        val form = "<form name=\"frm\" action=\"" + escapeAttribute(payUrl) + "\" method=\"post\">" +
            "<input type=\"hidden\" name=\"msg\" value=\"" + escapeAttribute(value) + "\"></form>" +
            "<script type=\"text/javascript\">document.forms[\"frm\"].submit();</script>"
        webView.loadData(form, "text/html", "UTF-8")
        dialog.show()
    }

    /** The gateway sends the browser back to one of these pages, one per environment. */
    private fun orderStatusPages() = listOf(
        ServerUrl.of("https://app.fdportal.example/fixed-deposit/bajaj/OrderStatus"),
        ServerUrl.of("https://staging.fdportal.example/fixed-deposit/bajaj/OrderStatus"),
        ServerUrl.of("https://qa.fdportal.example/fixed-deposit/bajaj/OrderStatus"),
        ServerUrl.of("https://dev.fdportal.example/fixed-deposit/bajaj/OrderStatus")
    )

    /**
     * Escapes & first so the entities added after it are not escaped twice. For example, a"b&c
     * becomes a&quot;b&amp;c, whereas escaping & last would turn &quot; into &amp;quot;.
     */
    private fun escapeAttribute(text: String): String =
        text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

    private fun paymentReQuery(transactionId: String) {
        this.transactionId = transactionId
        val request = PaymentReQueryRequest(
            getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE, transactionId
        )
        ProgressUtil.showLoading(this)
        viewModel.getPaymentReQuery(
            request, "YOUR_API_KEY", getString(R.string.language),
            "Bearer ${PreferenceManager(this).newApiToken}", this
        )
        // Each query attaches a fresh observer and removes it on success or error, so repeated
        // queries never stack handlers.
        viewModel.getPaymentReQueryMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    // Page index 4, the last step, receives the parsed outcome.
                    binding.viewPager.currentItem = 4
                    stepFiveFragment.getData(
                        Gson().fromJson(response.data?.toString(), PaymentReQueryResponse::class.java)
                    )
                    viewModel.getPaymentReQueryMutableData.removeObservers(this)
                }
                is Resource.Error -> {
                    // Removed before any retry, because the retry calls this method again and
                    // attaches a new observer.
                    viewModel.getPaymentReQueryMutableData.removeObservers(this)
                    if (response.errorCode == Constants.ERROR_CODE_BAJAJ) getNewToken(PAYMENT_REQUERY)
                    else Common.showDialogValidation(this, response.message)
                }
                is Resource.Loading -> {}
            }
        }
    }

    /** Verifies the account entered in the profile step against the applicant's name. */
    fun verifyAccountDetailsApi(accountNo: String, ifsc: String, accountType: String) {
        Log.e("verifyAccount", "-->$accountType")
        // Reads the profile form directly from the second step's binding.
        val form = stepTwoFragment.binding
        // The name is the first, middle and last names joined by single spaces, so A, B and C give
        // "A B C"; the mobile number is sent with it.
        stepTwoFragment.verifyAccountNo(
            accountNo, ifsc,
            form.edtFirstName.text.toString() + " " + form.edtMiddleName.text.toString() + " " +
                form.edtLastName.text.toString(),
            form.edtMobileNumber.text.toString()
        )
    }

    /** An account paid from by cheque: its status is saved without the name check. */
    fun verifyAccountDetailsApi2(accountNo: String, ifsc: String, accountType: String) {
        Log.e("verifyAccount2", "-->$accountType")
        stepTwoFragment.bankApiTwoVerification(accountNo, ifsc)
    }

    fun setUniqueId(id: String) {
        // Keeps the server's id as text and also gives the investment details a number: "1024"
        // becomes 1024, and text that is not a whole number becomes 0.
        uniqueId = id
        fdInvestmentDetails.setUniqueId(id.toIntOrNull() ?: 0)
    }

    /** Fetches a new FD token, then runs again the call that the code names. */
    fun getNewToken(code: Int) {
        // The code is stored before the request because retry reads it when the token answer
        // arrives.
        retryCode = code
        requestToken()
    }

    fun getNewTokenWithFDOtherData(code: Int, request: SaveFDOtherDataRequest) {
        // The request is saved for the retry of code 22 before the token is asked for.
        fdOtherDataToRetry = request
        getNewToken(code)
    }

    private fun retry() {
        // Each code names one fragment call. A code not listed here, 0 included, runs nothing.
        when (retryCode) {
            1 -> stepOneFragment.commonApi()
            3 -> stepOneFragment.maturityAmountApi(stepOneFragment.tenure, stepOneFragment.interest)
            5 -> stepOneFragment.getRatesApi()
            7 -> stepTwoFragment.checkFDCKYCApi()
            8 -> stepTwoFragment.createFDApi(createFDRequest, true)
            9 -> stepTwoFragment.apiForEligibleBankList()
            18 -> stepThreeFragment.createFDApi(createFDRequest)
            21 -> stepFourFragment.displayReceivedData()
            // Runs only if a request was saved through getNewTokenWithFDOtherData.
            22 -> fdOtherDataToRetry?.let { stepFourFragment.saveFDOtherData(it) }
            23 -> stepFiveFragment.finalizeFDApi()
            24 -> stepFiveFragment.finalizeKYCApi()
            STEPS_COUNT -> stepTwoApi()
            PAYMENT_REQUERY -> paymentReQuery(transactionId)
        }
        // Cleared after every retry so that a later refresh does not rerun the same call.
        retryCode = 0
    }

    /**
     * Sends the "FD" event: Status only when edtQuant (the event has a status) is set, Success or
     * Failed by edtLimit; Source only when a flavor is stored.
     */
    fun FdEvent(
        ClientCode: String,
        SubBrokerCode: String,
        RoleId: String,
        screenName: String,
        Provider: String,
        edtLimit: Boolean,
        edtQuant: Boolean,
    ) {
        val event: MutableMap<String, Any> = HashMap()
        event["ClientCode"] = ClientCode
        event["SubBrokerCode"] = SubBrokerCode
        event["RoleId"] = RoleId
        event["Screen"] = screenName
        if (PreferenceManager(this).flavor.isNotEmpty())
            event["Source"] = PreferenceManager(this).flavor
        if (edtQuant) event["Status"] = if (edtLimit) "Success" else "Failed"
        event["Provider"] = Provider
        // Nothing is sent while the analytics instance is null.
        cleverTapDefaultInstance?.pushEvent("FD", event)
    }

    companion object {
        /**
         * 30 and 31 sit above the fragment codes 1 to 24 that retry handles, so the activity's own
         * calls never clash with them.
         */
        private const val STEPS_COUNT = 30
        private const val PAYMENT_REQUERY = 31

        /**
         * The session of the signed-in user into PreferenceManager: from the activity's intent, else
         * the app's session. The FD host and the home's FD payment entry both store it here.
         */
        fun saveSession(activity: Activity) {
            val intent = activity.intent
            val preferences = PreferenceManager(activity)
            // Each value prefers the intent extra and falls back to the app's stored session when
            // that extra is absent.
            preferences.clientCode = intent.getStringExtra("ClientCode") ?: SharedPrefrenceDataMethods.getClientcode("Client Code", activity)
            preferences.subBrokerID = intent.getStringExtra("SubBrokerCode") ?: SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", activity)
            // The role extra arrives as text: "5" becomes 5, and an extra that is absent or not
            // numeric falls back to the stored role.
            preferences.loginRole = intent.getStringExtra("LoginRole")?.toIntOrNull() ?: SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", activity)
            preferences.token = intent.getStringExtra("Token") ?: SharedPrefrenceDataMethods.getToken(activity)
            preferences.UID = intent.getStringExtra("UID") ?: SharedPrefrenceDataMethods.getUserUid("Get User Uid Code", activity)
            // Flavor has no fallback, and an empty flavor makes FdEvent leave Source out.
            preferences.flavor = intent.getStringExtra("flavor") ?: ""
            // Without an AppId extra, the package name is stored.
            preferences.appId = intent.getStringExtra("AppId") ?: activity.packageName
        }

        /** The role names of the FD back end's token request (5 is the client). */
        fun roleName(loginRole: Int): String = when (loginRole) {
            // Roles 3 and 4 both map to Partner. Any role not listed, such as 1, gives an empty
            // name.
            2 -> "RM"
            3, 4 -> "Partner"
            5 -> "Client"
            else -> ""
        }
    }
}
