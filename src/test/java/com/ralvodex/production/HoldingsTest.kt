/*
 * Runs the holdings screens end to end under Robolectric. Each test starts a fresh StubServer,
 * signs in with a set of session values and opens an activity. It then checks two things: the JSON
 * or form bodies the screens post to the server, and the text, colours and visibility they render
 * from its answers. The helpers lay RecyclerViews out at a fixed width so every row's view holder
 * exists before it is read, and they parse request bodies either as JSON or as URL-encoded forms.
 * Tests that change the session call signIn again and then build a new DashBoardActivity, so the
 * next screen starts with those values.
 */
package com.ralvodex.production

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.activity.FamilyDashboardActivity
import com.ralvodex.production.activity.NavHistory_Graph
import com.ralvodex.production.activity.SIPDetail
import com.ralvodex.production.activity.SwitchInvestment
import com.ralvodex.production.fragment.SchemeWiseTab_Fragment
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import signin.SignInStandIn
import stubserver.StubServer
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HoldingsTest {
    /**
     * The application Robolectric creates for each test; resources and the sign-in both go through
     * it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /** The currency mark the app writes before amounts. */
    private val rs get() = app.getString(R.string.rs)
    /**
     * Set in start and stopped in stop, so requestsTo and the request counts given to awaitRequest
     * see only the current test's calls.
     */
    private lateinit var stub: StubServer

    @Before
    fun start() {
        // The server is up before the sign-in and before any screen is built. The empty extra
        // gives the default session: client C1001 with role 5.
        stub = StubServer.start()
        signIn("")
    }

    @After
    fun stop() {
        // the calls of this test are let finish first, so no failure of one reaches the next test's screens
        awaitAnswers()
        stub.stop()
    }

    /**
     * The extra text is appended after the default pairs, so a key given again, such as NOMINEE
     * STATUS or LOGIN ROLE in the gating test, appears twice with the test's value last. The tests
     * expect the screens to act on that later value.
     */
    private fun signIn(extra: String) = SignInStandIn.signIn(app,
        "LOGIN ROLE=5;Client Code=C1001;SubBrokerId=57;Token=T1;NOMINEE STATUS=Verified;GetFamily_UserID=F1;Referral Code=RC9;Get User Uid Code=U1;$extra")

    /**
     * The count lets a test wait for a repeated call instead of matching the first one again. An
     * example is count 2 for the summary that is reloaded after a pause.
     */
    private fun awaitRequest(path: String, count: Int = 1) = stub.awaitRequest(path, count)


    /**
     * Only for JSON bodies; a form-encoded body makes the JSONObject constructor throw.
     */
    private fun body(request: StubServer.Request) = JSONObject(request.text())

    /**
     * Splits pairs on '&' and each pair at its first '=', so a value holding '=' keeps it. A
     * repeated key keeps its last value because associate overwrites. For example
     * "folio=F-1001%2F22&detailed=Y" gives folio to F-1001/22 and detailed to Y.
     */
    private fun form(request: StubServer.Request) = request.text().split('&').associate {
        // A pair with no '=' maps its whole text to itself, because substringAfter returns the
        // input when the delimiter is missing.
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun home(): DashBoardActivity {
        // setup moves the activity through create, start and resume, so its first network calls
        // are already under way.
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        awaitRequest("/api/getInvestmentSummaryV4")
        // Returns only once the adapter holds three holdings. Every test's row indexes 0 to 2 rely
        // on that count.
        waitUntil("the holdings") { list(home).adapter?.itemCount == 3 }
        return home
    }

    private fun list(home: AppCompatActivity) = home.findViewById<RecyclerView>(R.id.rv_holdings)

    /** The card of holding i, laid out. */
    private fun row(home: AppCompatActivity, i: Int): View {
        val rv = list(home)
        // An exact 1080 px width with an unspecified height lets the list grow to fit every card,
        // so after layout each adapter position has a bound holder. Without this measure and
        // layout pass, findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Each call lays the list out again and fetches the holder anew. That is why tests call
        // row again after a reload instead of keeping an old card.
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Lists the titles in an expanded card's inner list for whichever SIP, STP or SWP tab is
     * selected on it.
     */
    private fun activeRows(card: View): List<String> {
        val rv = card.findViewById<RecyclerView>(R.id.list_item)
        // A hidden inner list reads as no rows, so a tab with nothing active compares equal to an
        // empty list without any measuring.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // Laid out at 1000 px for the same reason as row: holders exist only after a layout pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1000, rv.measuredHeight)
        return (0 until rv.adapter!!.itemCount).map { text(rv.findViewHolderForAdapterPosition(it)!!.itemView, R.id.tv_active_title) }
    }

    /**
     * Needs the inner list already laid out, so callers run activeRows first; otherwise the holder
     * at i is null.
     */
    private fun activeAction(card: View, i: Int, id: Int = R.id.tv_active_action) =
        card.findViewById<RecyclerView>(R.id.list_item).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)

    @Test
    fun homeShowsTheClientsHoldingsAndExpandsARow() {
        val home = home()
        // The summary and the client detail requests both carry the client code from the session.
        assertEquals("C1001", body(stub.requestsTo("/api/getInvestmentSummaryV4")[0]).getString("ClientCode"))
        assertEquals("C1001", body(stub.requestsTo("/api/GetClientDetailV2")[0]).getString("ClientCode"))
        val card = row(home, 0)
        assertEquals("Bluechip Equity Fund - Growth", text(card, R.id.tv_name))
        assertEquals("Equity: Large Cap", text(card, R.id.tv_equity_type))
        assertEquals("F-1001/22", text(card, R.id.txt_folio_number))
        assertEquals("1250.46", text(card, R.id.tv_units))
        assertEquals("$rs 52.346", text(card, R.id.tv_units_val))
        assertEquals("$rs 50,000", text(card, R.id.tv_bought_at_val))
        // 50,000 bought plus the 15,455.87 gain makes 65,455.87, shown here as 65,455 without the
        // fraction.
        assertEquals("$rs 65,455", text(card, R.id.tv_currentvalue_val))
        assertEquals("$rs 15,455.87", text(card, R.id.tv_unrealized_gain))
        // The return is the gain over the cost: 15,455.87 / 50,000 = 0.30912, shown as 30.91% in
        // the colour checked next.
        assertEquals("30.91%", text(card, R.id.returnvalue))
        assertEquals(0xFF0C9A21.toInt(), card.findViewById<TextView>(R.id.returnvalue).currentTextColor)
        // a negative XIRR loses its sign and turns red
        val elss = row(home, 1)
        assertEquals("3.20%", text(elss, R.id.tv_returnvalue_val))
        assertEquals(0xFFC7080F.toInt(), elss.findViewById<TextView>(R.id.tv_returnvalue_val).currentTextColor)
        // Free units of the second holding are shown as an amount with the currency mark.
        assertEquals("$rs 10,574.4", text(elss, R.id.tv_free_units_val))

        // expand: the actions, gains and the active SIP tab; collapse again
        card.findViewById<View>(R.id.layout_see_transaction).performClick()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.layout_transaction_list).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ll_gain_root).visibility)
        // Expanding opens on the active SIP tab, so its rows are read without a tab tap.
        assertEquals(listOf("SIP-501"), activeRows(card))
        card.findViewById<View>(R.id.txt_active_stp).performClick()
        // An STP row's title joins its number and target scheme with an arrow.
        assertEquals(listOf("STP-801 \u2192 Liquid Fund - Growth"), activeRows(card))
        card.findViewById<View>(R.id.txt_active_swp).performClick()
        // With no active SWP, the empty-state layout is shown in place of the rows.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.layout_no_active_).visibility)
        card.findViewById<View>(R.id.layout_see_transaction).performClick()
        // The same control collapses the card again.
        assertEquals(View.GONE, card.findViewById<View>(R.id.layout_transaction_list).visibility)
    }

    @Test
    fun actionsOfAHoldingReachTheirEndpointsAndScreens() {
        val home = home()
        val card = row(home, 0)
        card.findViewById<View>(R.id.layout_see_transaction).performClick()

        card.findViewById<View>(R.id.txt_buy_more).performClick()
        // Buy more sends the holding's scheme code, and the minimum purchase from the answer ends
        // up in the message with the name and folio.
        assertEquals("BEF01", body(awaitRequest("/api/getBuyMoreSchemeDetails")).getString("SchemeCode"))
        assertEquals("Buy more Bluechip Equity Fund - Growth in folio F-1001/22: minimum additional purchase Rs. 1000", lastMessage())

        card.findViewById<View>(R.id.layout_view_transaction).performClick()
        // Transaction history is requested by folio. The message lists each transaction type with
        // its amount.
        assertEquals("F-1001/22", body(awaitRequest("/api/getTransactionHistory")).getString("FolioNo"))
        assertTrue(lastMessage(), lastMessage().contains("Purchase  $rs 50000.0"))

        card.findViewById<View>(R.id.share_investment_btn).performClick()
        // The share link request takes the referral code and uid from the session values.
        val share = body(awaitRequest("/api/GenerateContentBasedLink"))
        assertEquals("RC9", share.getString("ReferralCode"))
        assertEquals("U1", share.getString("uid"))
        var chooser: Intent? = null
        // The chooser starts only after the link answer arrives, so the test polls
        // nextStartedActivity, which removes each intent it returns.
        waitUntil("the share chooser") { shadowOf(home).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The shared text sits inside the chooser's EXTRA_INTENT, built from RC9 and BEF01 by the
        // server's answer.
        assertEquals("https://links.fundapp.example/r/RC9/BuyBuildWealthInvestment/BEF01",
            chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        card.findViewById<View>(R.id.llPdf).performClick()
        // The factsheet request is form encoded with the AMC code; the file URL from the answer is
        // opened as the data of an intent.
        assertEquals("AMC1", form(awaitRequest("/api/DownloadForm"))["AMCCode"])
        var factsheet: Intent? = null
        waitUntil("the factsheet") { shadowOf(home).nextStartedActivity?.also { factsheet = it } != null }
        assertEquals("https://files.fundapp.example/factsheets/AMC1.pdf", factsheet!!.dataString)

        card.findViewById<View>(R.id.ll_nav_history).performClick()
        // NAV history starts its screen directly, with no request first, so the intent is read at
        // once.
        val nav = shadowOf(home).nextStartedActivity
        assertEquals(NavHistory_Graph::class.java.name, nav.component!!.className)
        assertEquals("BEF01", nav.getStringExtra("SCHEME_CODE"))
        // The started intent is handed to a new NavHistory_Graph, which makes its own request for
        // the passed scheme code.
        val graph = Robolectric.buildActivity(NavHistory_Graph::class.java, nav).setup().get()
        assertEquals("BEF01", body(awaitRequest("/api/GetNAVHistory")).getString("SchemeCode"))
        waitUntil("the NAV rows") { graph.findViewById<TextView>(R.id.tv_detail_body).text.contains("$rs 52.35") }

        card.findViewById<View>(R.id.txt_switch).performClick()
        val switch = shadowOf(home).nextStartedActivity
        assertEquals(SwitchInvestment::class.java.name, switch.component!!.className)
        // Switch passes the whole holding to SwitchInvestment as a Parcelable under "data".
        assertEquals("F-1001/22", switch.getParcelableExtra<InvestmentSummarylist>("data")!!.folioNo)

        // Instant redemption is tried on the third holding, whose folio offers it.
        val liquid = row(home, 2)
        liquid.findViewById<View>(R.id.layout_see_transaction).performClick()
        liquid.findViewById<View>(R.id.txt_instant_reedme).performClick()
        assertEquals("F-3003/21", body(awaitRequest("/api/GetIRDetailsForFolio")).getString("FolioNo"))
        assertEquals("Instant redemption of up to Rs. 28468.0 is available in folio F-3003/21", lastMessage())
    }

    @Test
    fun pauseASipAndCancelAnSwpFromTheHoldingTabs() {
        val home = home()
        var card = row(home, 0)
        card.findViewById<View>(R.id.layout_see_transaction).performClick()
        // Lays out the inner list so activeAction can find the holder of row 0.
        activeRows(card)
        activeAction(card, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Pause / Cancel SIP", dialog.findViewById<TextView>(R.id.tvheading).text.toString())
        val months = dialog.findViewById<ListView>(R.id.rview_installment)
        assertEquals(3, months.adapter.count)
        // Position 1 sends two instalments, and position 0 sends one in the SIP list test, so the
        // count sent is the position plus one.
        months.performItemClick(null, 1, 1)
        val pause = body(awaitRequest("/api/PauseSIP"))
        assertEquals("2", pause.getString("NoOfInstallments"))
        assertEquals("F-1001/22", pause.getString("FolioNo"))
        assertEquals("BEF01", pause.getString("SchemeCode"))
        // The pause is followed by a summary reload, the test's second summary request, and the
        // message is read only after it.
        awaitRequest("/api/getInvestmentSummaryV4", 2)
        assertTrue(lastMessage(), lastMessage().startsWith("SIP SIP-501 paused for 2 instalments"))
        // The reload rebinds the holdings, so the card is fetched again; once paused, SIP-501 is
        // no longer listed as active.
        card = row(home, 0)
        card.findViewById<View>(R.id.layout_see_transaction).performClick()
        assertEquals(emptyList<String>(), activeRows(card))

        val liquid = row(home, 2)
        liquid.findViewById<View>(R.id.layout_see_transaction).performClick()
        liquid.findViewById<View>(R.id.txt_active_swp).performClick()
        assertEquals(listOf("SWP-701"), activeRows(liquid))
        // Cancelling an SWP asks for confirmation before any request is sent.
        activeAction(liquid, 0).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure you want to cancel this SWP?", confirm.findViewById<TextView>(R.id.title_text).text.toString())
        confirm.findViewById<Button>(R.id.confirm_button).performClick()
        assertEquals("SWP-701", body(awaitRequest("/api/SWPCancellation")).getString("SWPRegNo"))
        // The cancellation is followed by a third summary request.
        awaitRequest("/api/getInvestmentSummaryV4", 3)
        assertEquals("SWP SWP-701 cancelled", lastMessage())
        // The fresh card starts on its SIP tab again, so the SWP tab is tapped once more.
        val after = row(home, 2)
        after.findViewById<View>(R.id.layout_see_transaction).performClick()
        after.findViewById<View>(R.id.txt_active_swp).performClick()
        assertEquals(emptyList<String>(), activeRows(after))
    }

    @Test
    fun rtaStatementSendsThreeMonthsUpToToday() {
        val home = home()
        val card = row(home, 0)
        card.findViewById<View>(R.id.layout_see_transaction).performClick()
        card.findViewById<View>(R.id.ll_req_rts_statement).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // Calendar clamps the day when going back three months, so from 31 May it gives the last
        // day of February.
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }
        // Both date fields are prefilled, so submitting without edits sends exactly this
        // three-month range.
        assertEquals(format.format(from.time), text(dialog.window!!.decorView, R.id.edt_fromdate))
        assertEquals(format.format(Calendar.getInstance().time), text(dialog.window!!.decorView, R.id.edt_todate))
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // RTASOA is a form post, not JSON, so form() parses it.
        val sent = form(awaitRequest("/api/RTASOA"))
        assertEquals("F-1001/22", sent["folio"])
        assertEquals(format.format(from.time), sent["fromdate"])
        assertEquals(format.format(Calendar.getInstance().time), sent["todate"])
        // The detailed flag is Y and the client code comes from the session.
        assertEquals("Y", sent["detailed"])
        assertEquals("C1001", sent["ClientCode"])
        assertTrue(lastMessage(), lastMessage().contains("will be sent to the registered e-mail"))
    }

    /**
     * Lays the SIP list out full height and returns every row view. A list whose adapter is not
     * yet set yields an empty list instead of failing.
     */
    private fun sipRows(screen: SIPDetail): List<View> {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_sip)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until (rv.adapter?.itemCount ?: 0)).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun sipNumbers(screen: SIPDetail) = sipRows(screen).map { text(it, R.id.tv_item_regno) }

    /**
     * Opens SIPDetail from the intent the dashboard's SIP button starts, then waits until the
     * first list answer has set an adapter.
     */
    private fun openSips(): SIPDetail {
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        home.findViewById<Button>(R.id.btn_sip_list).performClick()
        val intent = shadowOf(home).nextStartedActivity
        val screen = Robolectric.buildActivity(SIPDetail::class.java, intent).setup().get()
        awaitRequest("/api/GetSIPDetails")
        waitUntil("the SIPs") { screen.findViewById<RecyclerView>(R.id.rv_sip).adapter != null }
        // the row actions ignore taps within 5 s of the screen's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return screen
    }

    @Test
    fun sipListPausesCancelsAndShiftsMandates() {
        val screen = openSips()
        // The screen first asks for the Active kind.
        assertEquals("Active", body(stub.requestsTo("/api/GetSIPDetails")[0]).getString("SIPType"))
        assertEquals(listOf("SIP-501", "SIP-502"), sipNumbers(screen))
        val first = sipRows(screen)[0]
        assertEquals("Asha Rao (C1001)", text(first, R.id.tv_item_sipclient_name))
        // SIP amounts use the "Rs. " prefix with digit grouping.
        assertEquals("Rs. 5,000", text(first, R.id.tv_item_sip_amount))
        first.findViewById<View>(R.id.ll_show_layout).performClick()
        // Tapping the row's show layout reveals its hidden actions.
        assertEquals(View.VISIBLE, sipRows(screen)[0].findViewById<View>(R.id.ll_hide_layout).visibility)

        // shift SIP-501 to the client's other mandate
        sipRows(screen)[0].findViewById<View>(R.id.ll_mandateShift).performClick()
        // The mandate list is a GET whose query carries the session's client code and role.
        assertEquals("clientCode=C1001&RoleId=5", awaitRequest("/api/GetMandateReport").query)
        val choice = ShadowAlertDialog.getLatestAlertDialog()
        // A single mandate is offered. Choosing it shifts the SIP and reloads the list, the second
        // list request.
        assertEquals(1, choice.listView.adapter.count)
        shadowOf(choice).clickOnItem(0)
        assertEquals("MND-2", body(awaitRequest("/api/SIPMandateShift")).getString("MandateId"))
        awaitRequest("/api/GetSIPDetails", 2)
        assertEquals("SIP SIP-501 now uses mandate MND-2", lastMessage())

        // pause SIP-501 for one instalment: it leaves the active list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        sipRows(screen)[0].findViewById<View>(R.id.ll_item_sip_cancelsip).performClick()
        // Item 0 of the instalment list pauses for one instalment.
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.rview_installment).performItemClick(null, 0, 0)
        val pause = body(awaitRequest("/api/PauseSIP"))
        assertEquals("SIP-501", pause.getString("SIPRegNo"))
        assertEquals("1", pause.getString("NoOfInstallments"))
        awaitRequest("/api/GetSIPDetails", 3)
        // A paused SIP drops out of the Active list once the third list request has answered.
        waitUntil("SIP-501 leaves the list") { !sipNumbers(screen).contains("SIP-501") }
        assertEquals(listOf("SIP-502"), sipNumbers(screen))

        // cancel SIP-502 (cancel only)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        sipRows(screen)[0].findViewById<View>(R.id.ll_item_sip_cancelsip).performClick()
        val cancel = ShadowDialog.getLatestDialog()
        assertEquals("Cancel SIP", cancel.findViewById<TextView>(R.id.tvheading).text.toString())
        // This dialog offers only cancellation. The cancel goes to XSIPCancellation with the SIP
        // number.
        cancel.findViewById<Button>(R.id.btnCancelSIP).performClick()
        assertEquals("SIP-502", body(awaitRequest("/api/XSIPCancellation")).getString("SIPRegNo"))
        awaitRequest("/api/GetSIPDetails", 4)
        waitUntil("the emptied SIP list") { sipNumbers(screen).isEmpty() }
        // An empty list shows the no-SIP text.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_no_sip).visibility)

        // the paused kind now holds both paused SIPs, with their pause dates
        screen.findViewById<View>(R.id.tv_sip_tab_paused).performClick()
        // Switching kinds asks the server again, the fifth list request, instead of filtering the
        // list already held.
        awaitRequest("/api/GetSIPDetails", 5)
        waitUntil("the paused SIPs") { sipNumbers(screen).isNotEmpty() }
        assertEquals(listOf("SIP-501", "SIP-505"), sipNumbers(screen))
        // The second paused row shows its pause layout and pause start date.
        assertEquals(View.VISIBLE, sipRows(screen)[1].findViewById<View>(R.id.llPauseUI).visibility)
        assertEquals("05/11/2026", text(sipRows(screen)[1], R.id.tvPauseStartDate))
    }

    @Test
    fun sipSearchMatchesNameCodeStatusAndScheme() {
        val screen = openSips()
        val search = screen.findViewById<EditText>(R.id.edt_search_sip)
        // Sets the query and drains the main looper, so the filtering started by the text change
        // has run before the rows are read.
        fun find(query: String): List<String> {
            search.setText(query)
            shadowOf(Looper.getMainLooper()).idle()
            return sipNumbers(screen)
        }
        assertEquals(listOf("SIP-501", "SIP-502"), find("asha"))
        assertEquals(listOf("SIP-501", "SIP-502"), find("C1001"))
        // Client name and status match in any case, but the client code only as written: C1001
        // finds both SIPs, c1001 none.
        assertEquals(emptyList<String>(), find("c1001"))
        assertEquals(listOf("SIP-501", "SIP-502"), find("active"))
        // Scheme text is searched too: "tax saver" finds only SIP-502, and the scheme code BEF01
        // only SIP-501.
        assertEquals(listOf("SIP-502"), find("tax saver"))
        assertEquals(listOf("SIP-501"), find("BEF01"))
        // An empty query brings back the full list.
        assertEquals(listOf("SIP-501", "SIP-502"), find(""))
    }

    @Test
    fun actionsAreGatedByTheHoldingsFlagsAndTheNominee() {
        var home = home()
        val elss = row(home, 1)
        elss.findViewById<View>(R.id.layout_see_transaction).performClick()
        // redemption not allowed: sell and switch say so with the action's name; SWP is hidden
        elss.findViewById<View>(R.id.txt_sell).performClick()
        // Each refusal names its action in capitals.
        assertEquals("SELL is not allowed for this scheme", lastMessage())
        elss.findViewById<View>(R.id.txt_switch).performClick()
        assertEquals("SWITCH is not allowed for this scheme", lastMessage())
        elss.findViewById<View>(R.id.txt_stp).performClick()
        assertEquals("STP is not allowed for this scheme", lastMessage())
        // SWP and instant redemption are hidden with INVISIBLE, which keeps their space, and the
        // redeem button is also disabled.
        assertEquals(View.INVISIBLE, elss.findViewById<View>(R.id.txt_swp).visibility)
        assertEquals(View.INVISIBLE, elss.findViewById<View>(R.id.instant_reedme_layout).visibility)
        assertFalse(elss.findViewById<View>(R.id.txt_instant_reedme).isEnabled)

        // a nominee that is not verified sends the user to the profile first, for any action
        signIn("NOMINEE STATUS=Pending;NOMINEE MSG=Please verify your nominee")
        // A new dashboard is built after each signIn so the screen reads the changed session.
        home = home()
        val card = row(home, 0)
        card.findViewById<View>(R.id.layout_see_transaction).performClick()
        card.findViewById<View>(R.id.txt_buy_more).performClick()
        assertEquals("Please verify your nominee", lastMessage())
        // The nominee check comes before any request, so buy more never reaches the server.
        assertTrue(stub.requestsTo("/api/getBuyMoreSchemeDetails").isEmpty())
        // the prompt leads to the client's profile, opened for an update
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = shadowOf(home).nextStartedActivity
        assertEquals(com.ralvodex.production.activity.AccountCreationActivity::class.java.name, profile.component!!.className)
        // The profile intent carries a serializable ums_id extra.
        assertNotNull(profile.getSerializableExtra("ums_id"))

        // a sub-broker whose ARN has expired cannot transact
        signIn("LOGIN ROLE=3;ARN Expiry Date=01/01/2020")
        // Role 3 with an ARN expiry date in the past.
        home = home()
        val sub = row(home, 0)
        sub.findViewById<View>(R.id.layout_see_transaction).performClick()
        sub.findViewById<View>(R.id.txt_buy_more).performClick()
        assertEquals(app.getString(R.string.ARNExpired), lastMessage())
        // The ARNExpired string is shown and, again, nothing is sent.
        assertTrue(stub.requestsTo("/api/getBuyMoreSchemeDetails").isEmpty())

        // a folio with no units left has no current value: below the STP minimum
        signIn("Client Code=C1002")
        home = home()
        val gilt = row(home, 1)
        gilt.findViewById<View>(R.id.layout_see_transaction).performClick()
        gilt.findViewById<View>(R.id.txt_stp).performClick()
        // For client C1002 the second holding has no units, so its current value of zero is below
        // the Rs. 1000 STP minimum.
        assertEquals("STP needs a holding of at least Rs. 1000", lastMessage())
    }

    /**
     * Opens the family dashboard from the intent the dashboard's button starts. Returns the
     * scheme-wise fragment hosted in family_container; the cast throws if another fragment is
     * there.
     */
    private fun familyTab(): SchemeWiseTab_Fragment {
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        home.findViewById<Button>(R.id.btn_family_dashboard).performClick()
        val family = Robolectric.buildActivity(FamilyDashboardActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        return family.supportFragmentManager.findFragmentById(R.id.family_container) as SchemeWiseTab_Fragment
    }

    /**
     * Lays out the scheme list and reads every row's scheme name; unlike sipRows, it needs an
     * adapter already set.
     */
    private fun schemes(tab: SchemeWiseTab_Fragment): List<String> {
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.rv_schemewisetab)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.adapter!!.itemCount).map { text(rv.findViewHolderForAdapterPosition(it)!!.itemView, R.id.tv_schemewise_name) }
    }

    @Test
    fun familyTabListsSchemesAndAMembersBreakdown() {
        val tab = familyTab()
        val summary = body(awaitRequest("/api/GetFamilyDashboardBySchemeGrid"))
        assertEquals("F1", summary.getString("UserId"))
        // The summary uses the family user id from the session with Operation 1.
        assertEquals("1", summary.getString("Operation"))
        waitUntil("the schemes") { schemes(tab).size == 3 }
        assertEquals(listOf("Bluechip Equity Fund - Growth", "Tax Saver ELSS Fund - Growth", "Liquid Fund - Growth"), schemes(tab))
        val switch = tab.requireView().findViewById<SwitchCompat>(R.id.chk_zerofolio)
        // The zero-folio switch swaps to schemes nobody holds any more, without a new request; the
        // next request is the detail call.
        switch.performClick()
        assertEquals(listOf("Gilt Fund - Growth"), schemes(tab))

        // a scheme nobody holds units of any more
        tab.requireView().findViewById<RecyclerView>(R.id.rv_schemewisetab).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a scheme asks for its member breakdown with Operation 2 and that scheme's code.
        val detail = body(awaitRequest("/api/GetFamilyDashboardBySchemeGrid", 2))
        assertEquals("2", detail.getString("Operation"))
        assertEquals("GLT04", detail.getString("SchemeCode"))
        // With no member data the screen only shows a toast.
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "No data found" }

        // Back to the held schemes. schemes() lays the list out so holder 0 exists for the tap.
        switch.performClick()
        schemes(tab)
        tab.requireView().findViewById<RecyclerView>(R.id.rv_schemewisetab).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitRequest("/api/GetFamilyDashboardBySchemeGrid", 3)
        // The member dialog appears once the third request answers, with two members for the
        // bluechip scheme.
        waitUntil("the member dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_family_schemewise_memberdetail) != null }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Bluechip Equity Fund - Growth", dialog.findViewById<TextView>(R.id.tv_family_schemewise_scheme_name).text.toString())
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rv_family_schemewise_memberdetail).adapter!!.itemCount)
    }

    @Test
    fun zeroInvestmentSplitCountsANullTotalAsZero() {
        // F9 is a family user for which no summary is read.
        signIn("GetFamily_UserID=F9")
        val tab = familyTab()
        awaitRequest("/api/GetFamilyDashboardBySchemeGrid")
        // no summary read (an unknown family): the switch shows an empty list rather than failing
        val switch = tab.requireView().findViewById<SwitchCompat>(R.id.chk_zerofolio)
        switch.performClick()
        // Toggling with no summary shows the no-record text instead of throwing.
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.tv_no_record_schemewise).visibility)
        switch.performClick()

        // The summary is fed straight to the fragment's response handler. A with 5000 counts as
        // invested; B with 0 and C with no TotalInvestment both count as zero.
        tab.onSuccessResponse(JSONObject("""{"response":{"status_code":200},"SchemeSummary":[
            {"Code":"A","Name":"Invested","TotalInvestment":5000},
            {"Code":"B","Name":"Redeemed","TotalInvestment":0},
            {"Code":"C","Name":"Unknown total"}]}"""))
        assertEquals(listOf("Invested"), schemes(tab))
        switch.performClick()
        // The switch lists Redeemed and Unknown total in their input order.
        assertEquals(listOf("Redeemed", "Unknown total"), schemes(tab))
    }
}
