/*
 * The home screen wires its buttons to other screens and shows the client's fund holdings. Every
 * server call goes through request, which tags it with a code from the companion object;
 * onResponse checks the common status and then branches on that code. At start, client details
 * come first and are stored in EditProfileManager, and only then are holdings fetched and shown.
 * The holdings adapter calls back through the listener interfaces. Some actions open a screen at
 * once, others fetch data first and keep the holding or SIP in a field until the reply arrives.
 * Any change reloads the holdings.
 */
package com.ralvodex.production.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvodex.production.R
import com.ralvodex.production.adapter.MutualFundInvestmentAdapter
import com.ralvodex.production.common.SharedPrefrenceDataMethods
import com.ralvodex.production.interfaces.ApiCallback
import com.ralvodex.production.interfaces.LinkToGoalListener
import com.ralvodex.production.interfaces.PauseSIPListener
import com.ralvodex.production.interfaces.TransactionHistoryListener
import com.ralvodex.production.model.ActiveSIPList
import com.ralvodex.production.model.ActiveSTPList
import com.ralvodex.production.model.ActiveSWPList
import com.ralvodex.production.model.EditProfileManager
import com.ralvodex.production.model.GetClientDetail.ClientCreationBean
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist
import com.ralvodex.production.model.Scheme
import com.ralvodex.production.model.SchemeListManager
import com.ralvodex.production.util.Common
import com.ralvodex.production.util.Utility
import com.ralvodex.production.util.retrofitClient.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * The home: one entry to each screen that nothing else starts, and the signed-in client's mutual
 * fund holdings (getInvestmentSummaryV4) with their actions.
 */
class DashBoardActivity : AppCompatActivity(), TransactionHistoryListener,
    MutualFundInvestmentAdapter.SIPDetail_ItemAdapterListener, PauseSIPListener, LinkToGoalListener, ApiCallback {
    private lateinit var rvHoldings: RecyclerView
    private lateinit var tvNoHoldings: TextView
    /**
     * Made by the first showHoldings call and refreshed on later ones, so a reload keeps the same
     * adapter.
     */
    private var holdingsAdapter: MutualFundInvestmentAdapter? = null
    /**
     * Set by onMandateShiftSelected and read by chooseMandate when the MANDATES reply arrives.
     */
    private var shiftingSip: ActiveSIPList? = null
    /**
     * Set by transactionSell and swpTransaction and read by openSellScreen when the SELL or SWP
     * reply arrives.
     */
    private var pendingHolding: InvestmentSummarylist? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // the landing screen's Refer hands on the signed-in user's referral code and share link
        findViewById<Button>(R.id.btn_partner_onboarding).setOnClickListener {
            startActivity(Intent(this, com.ralvodex.niveshpob.ui.activities.RegisterActivity::class.java)
                .putExtra("RefferCode", SharedPrefrenceDataMethods.getReferralCode("Referral Code", this))
                .putExtra("RefferLink", SharedPrefrenceDataMethods.getUserUid("Get User Uid Code", this)))
        }
        // Each of these buttons starts its screen with no extras.
        open(R.id.btn_queries, QueriesActivity::class.java)
        open(R.id.btn_fixed_deposit, com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity::class.java)
        // The FD payment button's clicks go to an FdPaymentEntry built with this activity.
        findViewById<Button>(R.id.btn_fd_payment).setOnClickListener(com.ralvodex.production.niveshfd.ui.activity.FdPaymentEntry(this))
        open(R.id.btn_sip_list, SIPDetail::class.java)
        open(R.id.btn_family_dashboard, FamilyDashboardActivity::class.java)
        open(R.id.btn_open_account, AccountCreationActivity::class.java)
        rvHoldings = findViewById(R.id.rv_holdings)
        tvNoHoldings = findViewById(R.id.tv_no_holdings)
        rvHoldings.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, the list moves with a scrolling parent rather than on its
        // own.
        rvHoldings.isNestedScrollingEnabled = false
        // Without a stored client code, neither client details nor holdings are requested, and the
        // list stays empty.
        if (clientCode().isNotEmpty()) {
            request(ApiClient.getClient().getClientDetails(body(JSONObject().put("ClientCode", clientCode()))), CLIENT_DETAIL)
        }
        // A push notification's "PLAYSTORE" action opens the app's page in the app store.
        if (intent.getStringExtra("ACTION") == "PLAYSTORE") {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // the app's own notifications show from Android 13 on only with this permission; the start asks for it
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Asked only on a fresh start, not after a rotation. The code 0 only tags the request,
            // and no result handler here reads it.
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    private fun open(buttonId: Int, screen: Class<*>) {
        findViewById<Button>(buttonId).setOnClickListener { startActivity(Intent(this, screen)) }
    }

    /**
     * Read from preferences on every call, so each request uses the code stored at that moment.
     */
    private fun clientCode() = SharedPrefrenceDataMethods.getClientcode("Client Code", this)

    private fun token() = SharedPrefrenceDataMethods.getToken(this)

    private fun body(json: JSONObject) = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * Every call opens a progress dialog that onResponse, onError or onFailure closes. The code
     * comes back to those callbacks to pick the branch.
     */
    private fun request(call: Call<ResponseBody>, requestCode: Int) {
        Common.progressDialog(this, "Please wait ...")
        ApiClient().apiRequest(call, this, requestCode, this, DashBoardActivity::class.java.simpleName, null, requestCode.toString())
    }

    private fun loadHoldings() {
        // Runs after client details succeed and after every CHANGED reply, so cancel, pause and
        // mandate shift all end with a fresh list.
        val json = JSONObject().put("ClientCode", clientCode())
            .put("RoleId", SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this))
        request(ApiClient.getClient().getMutualFundInvestment(body(json)), HOLDINGS)
    }

    private fun showHoldings(list: ArrayList<InvestmentSummarylist>) {
        // An empty list shows the no-holdings text, and the adapter is still set or refreshed with
        // that empty list.
        tvNoHoldings.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        val adapter = holdingsAdapter
        if (adapter == null) {
            // The adapter gets the bean held by EditProfileManager, which the CLIENT_DETAIL reply
            // stored just before the first load.
            holdingsAdapter = MutualFundInvestmentAdapter(this, list, this, this, EditProfileManager.getClientCreationBean(),
                rvHoldings, false, this, this, 1)
            rvHoldings.adapter = holdingsAdapter
        } else {
            adapter.refresh(false, list)
        }
    }

    private fun open(uri: String?) {
        // A null or empty link does nothing, which covers a reply without a file path.
        if (!uri.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    override fun folioInfo(item: InvestmentSummarylist) {
        // Kotlin string templates print a missing value as "null" in this text.
        Utility.showDialogValidation(this, "Folio ${item.folioNo}\n${item.schemeName}\nUnits ${item.units}\nAMC ${item.getaMCCode()}")
    }

    override fun generateContentBasedLink(json: String) {
        // The JSON string from the adapter is sent unchanged, and the SHARE_LINK reply's "Link"
        // goes to the share chooser.
        request(ApiClient.getClient().generateContentBasedLink(json.toRequestBody("application/json; charset=utf-8".toMediaType())), SHARE_LINK)
    }

    override fun downloadForm(formId: Int?, amcCode: String?, formYear: Int?, formMonth: Int?, isFactsheetRequired: Boolean, recordLimit: Int) {
        // The FilePath from the DOWNLOAD_FORM reply, if there is one, is opened.
        request(ApiClient.getClient().downloadForm(formId, amcCode, formYear, formMonth, isFactsheetRequired, recordLimit), DOWNLOAD_FORM)
    }

    override fun downloadProductNotes(rtaSchemeCode: String) {
        request(ApiClient.getClient().getProductNote(body(JSONObject().put("SchemeCode", rtaSchemeCode))), PRODUCT_NOTE)
    }

    override fun transactionHistoryListener(item: InvestmentSummarylist, position: Int) {
        // The TRANSACTIONS reply lists one row per transaction, and onResponse joins the rows into
        // one dialog text.
        val json = JSONObject().put("ClientCode", clientCode()).put("FolioNo", item.folioNo).put("SchemeCode", item.rtaSchemeCode)
        request(ApiClient.getClient().getTransactionHistory(body(json)), TRANSACTIONS)
    }

    override fun genrateRtStatment(folio: String, fromDate: String, toDate: String, detailed: String, createdBy: String, clientCode: String) {
        // A MESSAGE reply only shows the server's message.
        request(ApiClient.getClient().genrateRtStatment(folio, fromDate, toDate, detailed, createdBy, clientCode), MESSAGE)
    }

    /** The scheme details of the holding, then the sell screen for it. */
    override fun transactionSell(item: InvestmentSummarylist) {
        pendingHolding = item
        val json = JSONObject().put("ClientCode", clientCode()).put("SchemeCode", item.rtaSchemeCode).put("FolioNo", item.folioNo)
        // Uses the same details call as transactionBuyMore; only the SELL code makes the reply
        // open the sell screen.
        request(ApiClient.getClient().getBuyMoreSchemeDetails(body(json)), SELL)
    }

    override fun transactionSwitch(item: InvestmentSummarylist) {
        // The switch screen gets the holding as "data", and stpTransaction opens it the same way.
        startActivity(Intent(this, SwitchInvestment::class.java).putExtra("data", item))
    }

    override fun transactionBuyMore(item: InvestmentSummarylist) {
        val json = JSONObject().put("ClientCode", clientCode()).put("SchemeCode", item.rtaSchemeCode).put("FolioNo", item.folioNo)
        request(ApiClient.getClient().getBuyMoreSchemeDetails(body(json)), MESSAGE)
    }

    override fun stpTransaction(item: InvestmentSummarylist, position: Int) {
        startActivity(Intent(this, SwitchInvestment::class.java).putExtra("data", item))
    }

    /** The SWP details of the holding's scheme, then the sell screen in SWP mode. */
    override fun swpTransaction(item: InvestmentSummarylist, position: Int) {
        pendingHolding = item
        val json = JSONObject().put("ClientCode", clientCode()).put("SchemeCode", item.rtaSchemeCode).put("FolioNo", item.folioNo)
        // Unlike the sell path, this call also sends the token, and the SWP code opens the sell
        // screen in "swp" mode.
        request(ApiClient.getClient().getBuyMoreSchemeDetailsForSWP(body(json), token()), SWP)
    }

    private fun openSellScreen(reply: JSONObject, mode: String) {
        // The reply's ObjectResponse is read as a Scheme.
        val scheme = Gson().fromJson(reply.getJSONObject("ObjectResponse").toString(), Scheme::class.java)
        // The shared selection is cleared first so that the sell screen finds exactly this one
        // scheme. mode names the boolean extra set to true, either "sell" or "swp".
        SchemeListManager.getSelectedSchemeList().clear()
        SchemeListManager.getSelectedSchemeList().add(scheme)
        startActivity(Intent(this, SellInvestmentActivity::class.java).putExtra("data", pendingHolding).putExtra(mode, true))
    }

    override fun instantRedemption(item: InvestmentSummarylist, position: Int) {
        val json = JSONObject().put("ClientCode", clientCode()).put("FolioNo", item.folioNo).put("SchemeCode", item.rtaSchemeCode)
        // Shows only the server's message; the holdings are not reloaded.
        request(ApiClient.getClient().getInstantRedemption(body(json)), MESSAGE)
    }

    /**
     * Builds the common cancel body. For an SIP the registration number goes under "SIPRegNo"; STP
     * and SWP use their own keys.
     */
    private fun cancellation(regNoKey: String, regNo: String?, folioNo: String?, schemeCode: String?) =
        body(JSONObject().put(regNoKey, regNo).put("ClientCode", clientCode()).put("FolioNo", folioNo).put("SchemeCode", schemeCode))

    override fun onCancelSip(folioNo: String?, schemeCode: String?, amcCode: String?, isin: String?, nextInstallmentDate: String?, objects: ActiveSIPList) {
        // All three cancellations end in CHANGED, which shows the message and reloads the
        // holdings.
        request(ApiClient.getClient().xSIPCancellation(cancellation("SIPRegNo", objects.sipRegNo, folioNo, schemeCode), token()), CHANGED)
    }

    override fun onCancelStp(folioNo: String?, schemeCode: String?, amcCode: String?, isin: String?, nextInstallmentDate: String?, objects: ActiveSTPList) {
        request(ApiClient.getClient().xSTPCancellation(cancellation("STPRegNo", objects.stpRegNo, folioNo, schemeCode), token()), CHANGED)
    }

    override fun onCancelSwp(folioNo: String?, schemeCode: String?, amcCode: String?, isin: String?, nextInstallmentDate: String?, objects: ActiveSWPList) {
        request(ApiClient.getClient().xSWPCancellation(cancellation("SWPRegNo", objects.swpRegNo, folioNo, schemeCode), token()), CHANGED)
    }

    override fun onMandateShiftSelected(investList: InvestmentSummarylist, sipObj: ActiveSIPList) {
        shiftingSip = sipObj
        // The mandates for the client and login role come back as MANDATES and go to
        // chooseMandate.
        request(ApiClient.getClient().getMandateReport(clientCode(), SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this)), MANDATES)
    }

    override fun requestPauseSIPN(folioNo: String?, rtaSchemeCode: String?, amcCode: String?, isin: String?, months: String?, date: String?) {
        // The months argument is sent as "NoOfInstallments" and the date as "SIPDate".
        val json = JSONObject().put("ClientCode", clientCode()).put("FolioNo", folioNo).put("SchemeCode", rtaSchemeCode)
            .put("AMCCode", amcCode).put("ISIN", isin).put("NoOfInstallments", months).put("SIPDate", date)
        request(ApiClient.getClient().pauseSIP(body(json), token()), CHANGED)
    }

    override fun linktoGoal(rtaSchemeCode: String?, folioNo: String?, position: Int, zeroFolio: Boolean) {
        // Opens the goal screen with only the folio and the scheme code.
        startActivity(Intent(this, GoalBasedTrackingDetailsActivity::class.java).putExtra("FolioNo", folioNo).putExtra("SCHEME_CODE", rtaSchemeCode))
    }

    private fun chooseMandate(reply: JSONObject) {
        // Nothing happens if no SIP is waiting for a shift.
        val sip = shiftingSip ?: return
        val mandates = reply.getJSONArray("ObjectResponse")
        // The SIP's current mandate is left out of the choices. With mandates A and B and the SIP
        // on A, only B is offered.
        val ids = (0 until mandates.length()).map { mandates.getJSONObject(it).getString("MandateId") }.filter { it != sip.mandateId }
        // If the list is empty or holds only the current mandate, a message is shown instead of a
        // dialog.
        if (ids.isEmpty()) {
            Utility.showDialogValidation(this, "No other mandate to shift to")
            return
        }
        AlertDialog.Builder(this).setTitle("Shift mandate of ${sip.sipRegNo}").setItems(ids.toTypedArray()) { _, which ->
            val json = JSONObject().put("SIPRegNo", sip.sipRegNo).put("MandateId", ids[which])
            // The shift is sent with the SIP's registration number and the chosen id, and its
            // CHANGED reply reloads the holdings.
            request(ApiClient.getClient().sipMandateShift(body(json), token()), CHANGED)
        }.show()
    }

    override fun onResponse(response: Response<ResponseBody>, requestCode: Int, activity: Activity) {
        Common.dismisDialog()
        // Every reply is expected to hold a "response" object with status_code and message.
        val reply = JSONObject(response.body()!!.string())
        val status = reply.getJSONObject("response")
        // A status other than 200 shows the message and stops, whatever the request was. At start,
        // a failed CLIENT_DETAIL means the holdings are never requested.
        if (status.getInt("status_code") != 200) {
            Utility.showDialogValidation(this, status.optString("message"))
            return
        }
        when (requestCode) {
            CLIENT_DETAIL -> {
                // The details are stored before the holdings load because showHoldings hands this
                // bean to the adapter.
                EditProfileManager.setClientCreationBean(Gson().fromJson(reply.getJSONObject("ObjectResponse").toString(), ClientCreationBean::class.java))
                loadHoldings()
            }
            HOLDINGS -> showHoldings(Gson().fromJson(reply.getJSONObject("ObjectResponse").getJSONArray("InvestmentSummarylist").toString(),
                object : TypeToken<ArrayList<InvestmentSummarylist>>() {}.type))
            SHARE_LINK -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, reply.getJSONObject("ObjectResponse").getString("Link")), null))
            // An empty array gives null from optJSONObject, so open receives null and does
            // nothing.
            DOWNLOAD_FORM -> open(reply.getJSONArray("ObjectResponse").optJSONObject(0)?.optString("FilePath"))
            PRODUCT_NOTE -> open(reply.getJSONObject("ObjectResponse").optString("FilePath"))
            TRANSACTIONS -> {
                val rows = reply.getJSONArray("ObjectResponse")
                val text = (0 until rows.length()).map { rows.getJSONObject(it) }.joinToString("\n") {
                    "${it.optString("TransactionDate")}  ${it.optString("TransactionType")}  ${getString(R.string.rs)} ${it.optString("Amount")}  ${it.optString("Units")} units"
                }
                // With no rows the text is empty, so the server's message is shown instead.
                Utility.showDialogValidation(this, text.ifEmpty { status.optString("message") })
            }
            MANDATES -> chooseMandate(reply)
            SELL -> openSellScreen(reply, "sell")
            SWP -> openSellScreen(reply, "swp")
            CHANGED -> {
                Utility.showDialogValidation(this, status.optString("message"))
                loadHoldings()
            }
            else -> Utility.showDialogValidation(this, status.optString("message"))
        }
    }

    override fun onError(response: Response<ResponseBody>, requestCode: Int, activity: Activity) {
        Common.dismisDialog()
        // An HTTP error shows only its status code, and the request is not retried.
        Utility.showDialogValidation(this, "Request failed: " + response.code())
    }

    override fun onFailure(t: Throwable, requestCode: Int, activity: Activity) {
        Common.dismisDialog()
        // A call that never got a reply shows the exception message.
        Utility.showDialogValidation(this, "Request failed: " + t.message)
    }

    /**
     * Request codes passed through request and matched in onResponse, so each value must stay
     * distinct. MESSAGE has no branch of its own and falls to the else, which only shows the
     * message.
     */
    private companion object {
        const val CLIENT_DETAIL = 1
        const val HOLDINGS = 2
        const val SHARE_LINK = 3
        const val DOWNLOAD_FORM = 4
        const val PRODUCT_NOTE = 5
        const val TRANSACTIONS = 6
        const val MESSAGE = 7
        const val CHANGED = 8
        const val MANDATES = 9
        const val SELL = 10
        const val SWP = 11
    }
}
