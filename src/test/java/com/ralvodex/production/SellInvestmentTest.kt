/*
 * These Robolectric tests drive the sell and systematic-withdrawal (SWP) flows from the home
 * screen through the sell screen to the confirm screen and the placed order, checking both the
 * views and the requests the app sends. Every test starts a StubServer and signs in before it
 * runs, and waits for the stub's outstanding answers before stopping it. openFromHome is the
 * shared entry: it builds the home, taps a holding's Sell or SWP button, and returns a sell screen
 * whose bank details have loaded. Each step after a tap waits on the request path it expects, or
 * on a view condition, before it goes on. Intents are taken from the Robolectric shadows one at a
 * time, so helpers such as started, confirmScreen and place must be called in the order the
 * screens are launched.
 */
package com.ralvodex.production

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvodex.production.activity.AccountCreationActivity
import com.ralvodex.production.activity.CalendarView
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.activity.SellInvestmentActivity
import com.ralvodex.production.activity.SellInvestmentConfirmActivity
import com.ralvodex.production.model.RecurringClassBean
import com.ralvodex.production.model.SellInvestmentBean
import com.ralvodex.production.util.AesCipher
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import signin.SignInStandIn
import stubserver.StubServer
import java.time.Duration

/**
 * Each test gets a fresh application and runs on the paused main looper, so queued UI work only
 * runs when idle() or a wait drives it.
 */
@RunWith(RobolectricTestRunner::class)
class SellInvestmentTest {
    /**
     * The Robolectric application every screen, string lookup and broadcast in these tests goes
     * through.
     */
    private val app = RuntimeEnvironment.getApplication()
    /** The currency mark the app writes before amounts. */
    private val rs get() = app.getString(R.string.rs)
    /**
     * Set anew before each test; requestsTo and awaitRequest count requests from the start of the
     * current test only.
     */
    private lateinit var stub: StubServer

    @Before
    fun start() {
        // The server has to be running before the sign-in and before any screen is built, because
        // screens call it as soon as they are set up.
        stub = StubServer.start()
        // The EUIN E123 and ARN ARN-9 given here come back later as the order's euin and
        // param1SubBrokerARN, and C1001 comes back as its client code; tests that need another
        // client sign in again with C1002.
        SignInStandIn.signIn(app, "LOGIN ROLE=5;Client Code=C1001;SubBrokerId=57;Token=T1;NOMINEE STATUS=Verified;EUIN Number.=E123;ARNN Number.=ARN-9")
        // notifications allowed before, so the home starts no permission request
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        // the calls of this test are let finish first, so no failure of one reaches the next test's screens
        awaitAnswers()
        // Stopped only after awaitAnswers, so no request is left in flight against a closed
        // server.
        stub.stop()
    }

    /**
     * Runs every task already queued on the main looper without moving the clock; tasks posted
     * with a delay stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Blocks until `path` has been requested at least `count` times in this test and returns that
     * request, so a second call to the same path needs count 2.
     */
    private fun awaitRequest(path: String, count: Int = 1) = stub.awaitRequest(path, count)


    /**
     * Request bodies sent through AesCipher are unreadable text on the wire; this decrypts one and
     * parses it as JSON.
     */
    private fun decrypted(request: StubServer.Request) = JSONObject(AesCipher.decrypt(app, request.text()))

    /** The home's holding `row`, its Sell (or SWP) button tapped, and the sell screen it opens. */
    private fun openFromHome(row: Int, swp: Boolean = false): SellInvestmentActivity {
        // setup() runs the home up to resumed, which starts the investment summary call awaited on
        // the next line.
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        awaitRequest("/api/getInvestmentSummaryV4")
        val rv = home.findViewById<RecyclerView>(R.id.rv_holdings)
        // The holdings list fills only after the summary answer is handled; the test expects
        // exactly three rows (index 0 the Bluechip fund, 2 the liquid fund).
        waitUntil("the holdings") { rv.adapter?.itemCount == 3 }
        // A RecyclerView lays out no rows until it is measured. A width of 1080 and an unbounded
        // height give every row a view holder, so findViewHolderForAdapterPosition does not return
        // null for row 2.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val card = rv.findViewHolderForAdapterPosition(row)!!.itemView
        // The Sell and SWP buttons sit inside the card's transaction section, so that section is
        // opened first.
        card.findViewById<View>(R.id.layout_see_transaction).performClick()
        card.findViewById<View>(if (swp) R.id.txt_swp else R.id.txt_sell).performClick()
        awaitRequest(if (swp) "/api/GetBuyMoreSchemeDetailsForSWP" else "/api/getBuyMoreSchemeDetails")
        // The sell screen is only started once the scheme-details answer arrives, which is why
        // started waits rather than reading the intent at once.
        val intent = started(home)
        assertEquals(SellInvestmentActivity::class.java.name, intent.component!!.className)
        // The intent the home built is replayed into a new activity because Robolectric does not
        // launch started activities by itself.
        val sell = Robolectric.buildActivity(SellInvestmentActivity::class.java, intent).setup().get()
        awaitRequest("/api/AuthenticateTransaction")
        // The order check and the capital gain estimate are both sent on setup; waiting for the
        // bank section afterwards means the folio bank lookup has also been answered.
        awaitRequest("/api/GetCapitalGainForSellV2")
        waitUntil("the bank details") { sell.findViewById<View>(R.id.layout_bank_details).visibility == View.VISIBLE }
        return sell
    }

    /**
     * Reads the view's text as a String so it can be compared with plain literals, including rich
     * or span text.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(activity: Activity, id: Int) {
        // performClick runs the listener at once, and idle then runs any UI work the listener
        // posted, such as a dialog show or a visibility change.
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * No idle after setText; text watchers run synchronously, and the next click idles the looper
     * anyway.
     */
    private fun type(activity: Activity, id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    /** The next screen the activity starts, once it has (it may start on a server's answer). */
    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the value
        // is kept from the same poll that found it; a second poll would see the next intent or
        // null.
        waitUntil("the next screen") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Takes the sell screen's next started intent and fails unless it targets the confirm screen,
     * so calling it also uses up that intent.
     */
    private fun confirmScreen(sell: Activity): Intent {
        val next = started(sell)
        assertEquals(SellInvestmentConfirmActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun sellScreenShowsTheHoldingItsBankAndTheGain() {
        val sell = openFromHome(0)
        assertEquals("SELL INVESTMENT", text(sell, R.id.txt_module_name))
        assertEquals("Bluechip Equity Fund - Growth", text(sell, R.id.tv_name))
        assertEquals("Rs. 52.346", text(sell, R.id.tv_units_val))
        assertEquals("1250.46", text(sell, R.id.tv_units))
        assertEquals("Rs. 65,455", text(sell, R.id.tv_currentvalue_val))
        assertEquals("30.91%", text(sell, R.id.percentage))
        // The folio bank lookup is sent form-encoded, so the Foliono field is cut out of the body
        // and URL-decoded; the slash in F-1001/22 is what makes decoding necessary.
        assertEquals("F-1001/22", java.net.URLDecoder.decode(stub.requestsTo("/api/GetInitialBankDetailsAsPerFolio")[0].text().substringAfter("Foliono=").substringBefore("&"), "UTF-8"))
        assertEquals(": State Bank of India", text(sell, R.id.txt_bank_name))
        assertEquals(": 9876543210", text(sell, R.id.txt_mob_no))
        // Unlike the order check, the capital gain request body is plain JSON.
        val gain = JSONObject(stub.requestsTo("/api/GetCapitalGainForSellV2")[0].text())
        assertEquals("BEF01", gain.getString("SchemeCode"))
        assertEquals("C1001", gain.getString("ClientCode"))
        assertEquals("Long Term Capital Gain", text(sell, R.id.tvLongTerm))
        assertEquals("$rs 15,455.87", text(sell, R.id.tvLongTermText))
        // With Rs. 15,455.87 long term and Rs. 0 short term, the test expects the whole gain of
        // this holding to be long term.
        assertEquals("$rs 0", text(sell, R.id.tvShortTermText))
        // the gain estimate leaves no progress dialog behind
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing })
        // The info icon opens a dialog whose tvNote holds the explanation of the long-term gain.
        click(sell, R.id.ivLongTermInfo)
        assertEquals("Gains on units held for over a year.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvNote).text.toString())
    }

    @Test
    fun orderCheckDecidesTheConfirmButtonAndTheMessages() {
        val sell = openFromHome(0)
        // The order check is the first AuthenticateTransaction request; its body is decrypted to
        // read the folio, AMC and client code the screen sent.
        val check = decrypted(stub.requestsTo("/api/AuthenticateTransaction")[0])
        assertEquals("F-1001/22", check.getString("FolioNo"))
        assertEquals("AMC1", check.getString("AMCCode"))
        assertEquals("C1001", check.getString("clientcode"))
        // Checks the raw body does not contain the folio number in readable form, so the check is
        // not sent unencrypted.
        assertTrue(!stub.requestsTo("/api/AuthenticateTransaction")[0].text().contains("F-1001/22"))
        // Here the check passed, so the confirm button shows and neither the bank message nor the
        // general message is shown.
        assertEquals(View.VISIBLE, sell.findViewById<View>(R.id.layout_confirm).visibility)
        assertEquals(View.GONE, sell.findViewById<View>(R.id.bank_msg).visibility)
        assertEquals(View.GONE, sell.findViewById<View>(R.id.txt_msg).visibility)

        // the liquid fund's folio has another bank account than the profile
        val liquid = openFromHome(2)
        // The liquid fund's message only shows once its own order check has been answered, hence
        // the wait.
        waitUntil("the bank message") { liquid.findViewById<View>(R.id.bank_msg).visibility == View.VISIBLE }
        assertEquals("The bank account of folio F-3003/21 differs from your profile. Tap to update your bank.", text(liquid, R.id.bank_msg))
    }

    @Test
    fun bankMessageOpensTheProfileUpdateAndChecksAgainOnItsReturn() {
        val sell = openFromHome(2)
        waitUntil("the bank message") { sell.findViewById<View>(R.id.bank_msg).visibility == View.VISIBLE }
        click(sell, R.id.bank_msg)
        // The bank message starts the profile screen for a result, so it is read from the
        // for-result queue and not from nextStartedActivity.
        val update = shadowOf(sell).nextStartedActivityForResult
        assertEquals(AccountCreationActivity::class.java.name, update.intent.component!!.className)
        assertEquals("true", update.intent.getStringExtra("sell"))
        // The profile screen is given the signed-in client's details in the extra ums_id; the
        // client code inside must be the C1001 used at sign-in.
        assertEquals("C1001", (update.intent.getSerializableExtra("ums_id") as com.ralvodex.production.model.GetClientDetail.ClientCreationBean).clientMasterMFD.getCLIENTCODE())
        // Returning RESULT_OK from the profile screen must make the sell screen fetch the folio
        // bank and run the order check again, which is why both paths are awaited a second time.
        shadowOf(sell).receiveResult(update.intent, Activity.RESULT_OK, null)
        awaitRequest("/api/GetInitialBankDetailsAsPerFolio", 2)
        awaitRequest("/api/AuthenticateTransaction", 2)
    }

    @Test
    fun sellOnceGoesToTheConfirmScreenWithTheOrder() {
        val sell = openFromHome(0)
        // A one-time sale needs the one-time option, then the by-amount choice, before the amount
        // field counts.
        click(sell, R.id.txt_check_one_time)
        click(sell, R.id.layout_amount_total)
        type(sell, R.id.edt_sip_one_time_amount, "5000")
        click(sell, R.id.layout_confirm)
        val confirm = confirmScreen(sell)
        val order = confirm.getSerializableExtra("data") as SellInvestmentBean
        assertEquals("5000", order.amount)
        // allRedeem N marks a partial sale and buySell R a redemption.
        assertEquals("N", order.allRedeem)
        assertEquals("R", order.buySell)
        assertEquals("C1001", order.clientCode)
        assertEquals("F-1001/22", order.folioNo)
        assertEquals("BEF01", order.schemeCd)
        assertEquals("E123", order.euin)
        assertEquals("Y", order.euinFlag)
        assertEquals("ARN-9", order.param1SubBrokerARN)
        assertEquals("P", order.dpTxn)
        assertTrue(confirm.getBooleanExtra("isOneTime", false))
        assertNull(confirm.getSerializableExtra("recurring"))
        // With this sign-in the confirm screen is told a one-time code will confirm the order.
        assertEquals("A one-time code will be sent to your registered mobile to confirm the order.", confirm.getStringExtra("factorMsg"))
        // A Rs. 5000 sale stays below the questionnaire threshold, so no questionnaire request is
        // made.
        assertTrue(stub.requestsTo("/api/GetReedemptionQuestionaire").isEmpty())
        val screen = Robolectric.buildActivity(SellInvestmentConfirmActivity::class.java, confirm).setup().get()
        // The confirm screen builds its summary from the passed order, so its text must show the
        // same amount.
        assertTrue(text(screen, R.id.tv_detail_body).contains("Sell $rs 5000"))
    }

    @Test
    fun saleChecksItsAmountAgainstTheMinimumAndTheHolding() {
        val sell = openFromHome(0)
        click(sell, R.id.txt_check_one_time)
        // The checks run in a fixed order: first a by-amount or by-units choice, then a value,
        // then the Rs. 500 minimum, then the holding.
        click(sell, R.id.layout_confirm)
        assertEquals(app.getString(R.string.valid_amount_unit), lastMessage())
        click(sell, R.id.layout_amount_total)
        click(sell, R.id.layout_confirm)
        assertEquals(app.getString(R.string.valid_enter_amount), lastMessage())
        type(sell, R.id.edt_sip_one_time_amount, "400")
        click(sell, R.id.layout_confirm)
        assertEquals("The amount must be at least Rs. 500", lastMessage())
        // Rs. 70,000 is over the holding's current value of Rs. 65,455, so the holding message is
        // shown.
        type(sell, R.id.edt_sip_one_time_amount, "70000")
        click(sell, R.id.layout_confirm)
        assertEquals(app.getString(R.string.valid_holding_recurring), lastMessage())
        click(sell, R.id.layout_unit_total)
        // Five units at Rs. 52.346 are worth about Rs. 262, below the Rs. 500 minimum.
        type(sell, R.id.edt_sip_one_time_amount, "5")
        click(sell, R.id.layout_confirm)
        assertEquals("The units must be worth at least Rs. 500", lastMessage())
        // 2000 units are more than the 1250.46 held.
        type(sell, R.id.edt_sip_one_time_amount, "2000")
        click(sell, R.id.layout_confirm)
        assertEquals(app.getString(R.string.valid_holding_recurring), lastMessage())
        // None of the refused attempts may start a screen.
        assertEquals(null, shadowOf(sell).nextStartedActivity)

        // a folio with no units left comes with no current value to sell from
        SignInStandIn.signIn(app, "LOGIN ROLE=5;Client Code=C1002;SubBrokerId=57;Token=T1;NOMINEE STATUS=Verified")
        // For client C1002 the second holding has no units left, so even the minimum Rs. 500 is
        // over what it holds.
        val gilt = openFromHome(1)
        click(gilt, R.id.txt_check_one_time)
        click(gilt, R.id.layout_amount_total)
        type(gilt, R.id.edt_sip_one_time_amount, "500")
        click(gilt, R.id.layout_confirm)
        assertEquals(app.getString(R.string.valid_holding_recurring), lastMessage())
    }

    @Test
    fun elssSalesStayWithinTheFreeUnits() {
        SignInStandIn.signIn(app, "LOGIN ROLE=5;Client Code=C1002;SubBrokerId=57;Token=T1;NOMINEE STATUS=Verified")
        val sell = openFromHome(2)
        // For this ELSS holding the free-units row shows and selling the whole holding is not
        // offered, since part of it is still locked in.
        assertEquals(View.VISIBLE, sell.findViewById<View>(R.id.ll_free_units).visibility)
        assertEquals(View.GONE, sell.findViewById<View>(R.id.layout_all_unit).visibility)
        click(sell, R.id.txt_check_one_time)
        click(sell, R.id.layout_unit_total)
        type(sell, R.id.edt_sip_one_time_amount, "90")
        click(sell, R.id.layout_confirm)
        // 90 units are over the 80.0 units free.
        assertEquals("Only 80.0 units are free of the lock-in", lastMessage())
        click(sell, R.id.layout_amount_total)
        type(sell, R.id.edt_sip_one_time_amount, "8000")
        click(sell, R.id.layout_confirm)
        // Rs. 7049.6 is the value of the 80 free units (80 × 88.12), so Rs. 8000 is refused and
        // Rs. 7000 goes through.
        assertEquals("Only Rs. 7049.6 is free of the lock-in", lastMessage())
        type(sell, R.id.edt_sip_one_time_amount, "7000")
        click(sell, R.id.layout_confirm)
        assertEquals("7000", (confirmScreen(sell).getSerializableExtra("data") as SellInvestmentBean).amount)
    }

    /** The questionnaire asked for a large sale: the reason at `reason`, then the action at `action`. */
    private fun answerQuestionnaire(sell: SellInvestmentActivity, reason: Int, action: Int) {
        // The latest dialog is the questionnaire shown for the large sale; the test expects two
        // reasons on its first page.
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<ListView>(R.id.rview_installment)
        assertEquals(2, reasons.adapter.count)
        // The reason rows respond to a click on the view the adapter builds, not to a ListView
        // item click, so that view is built and clicked.
        reasons.adapter.getView(reason, null, reasons).performClick()
        dialog.findViewById<Button>(R.id.btn_que_submit).performClick()
        // Submitting a reason moves the dialog to its second page, where the actions are listed.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ll_sell_scr2).visibility)
        val actions = dialog.findViewById<ListView>(R.id.rview_installment_screen2)
        actions.performItemClick(null, action, action.toLong())
        // Moves the looper clock 2.6 seconds so work the dialog posts with a delay of up to that
        // long runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
    }

    @Test
    fun largeSaleAsksTheQuestionnaireFirst() {
        val sell = openFromHome(2)
        click(sell, R.id.txt_check_one_time)
        // Selling the whole liquid holding means a Rs. 31,631.25 redemption, over the
        // questionnaire threshold.
        click(sell, R.id.layout_all_unit)
        click(sell, R.id.layout_confirm)
        val asked = decrypted(awaitRequest("/api/GetReedemptionQuestionaire"))
        assertEquals("31631.25", asked.getString("RedemptionAmount"))
        assertEquals("F-3003/21", asked.getString("FolioNo"))
        waitUntil("the questionnaire") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rview_installment) != null }
        // sell anyway: the answer is saved, then the order goes to the confirm screen
        answerQuestionnaire(sell, 0, 0)
        // The answer is saved before the order goes on; reason 0 with action 0 is sent as goal 1,
        // solution 11 and the action Sell.
        val answer = decrypted(awaitRequest("/api/SaveSellQuestionaireGoal"))
        assertEquals("1", answer.getString("GoalId"))
        assertEquals("11", answer.getString("SolutionId"))
        assertEquals("Sell", answer.getString("Action"))
        // allRedeem Y, since the whole holding was chosen.
        assertEquals("Y", (confirmScreen(sell).getSerializableExtra("data") as SellInvestmentBean).allRedeem)
    }

    @Test
    fun questionnaireCanLeadToASwitchOrACall() {
        val sell = openFromHome(2)
        click(sell, R.id.txt_check_one_time)
        click(sell, R.id.layout_all_unit)
        click(sell, R.id.layout_confirm)
        awaitRequest("/api/GetReedemptionQuestionaire")
        waitUntil("the questionnaire") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rview_installment) != null }
        // Reason 1 with action 0 chooses a switch instead of a sale.
        answerQuestionnaire(sell, 1, 0)
        assertEquals("Switch", decrypted(awaitRequest("/api/SaveSellQuestionaireGoal")).getString("Action"))
        val switch = started(sell)
        assertEquals(com.ralvodex.production.activity.SwitchInvestment::class.java.name, switch.component!!.className)
        // The switch screen is told the holding is a liquid fund, and the selected scheme list is
        // cleared so the sale is not kept.
        assertTrue(switch.getBooleanExtra("isLiquid", false))
        assertTrue(com.ralvodex.production.model.SchemeListManager.getSelectedSchemeList().isEmpty())

        val again = openFromHome(2)
        click(again, R.id.txt_check_one_time)
        click(again, R.id.layout_all_unit)
        click(again, R.id.layout_confirm)
        // Count 2, since the first questionnaire of this test already reached the stub.
        awaitRequest("/api/GetReedemptionQuestionaire", 2)
        waitUntil("the questionnaire") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rview_installment) != null }
        // Reason 0 with action 1 asks for a call: a call log of type 26 is saved whose description
        // carries the reason's text.
        answerQuestionnaire(again, 0, 1)
        val call = JSONObject(awaitRequest("/api/SaveCallLog_V2").text())
        assertEquals("26", call.getString("CallTypeId"))
        assertTrue(call.getString("Description"), call.getString("Description").contains("I need the money for an emergency"))
        // ProgressDialog is itself an AlertDialog, so it is left out to wait for the dialog with
        // the server's answer.
        waitUntil("the answer") { ShadowDialog.getShownDialogs().any { it is AlertDialog && it !is android.app.ProgressDialog } }
        assertEquals("Your request is logged as call L-1; an adviser will call you.", lastMessage())
    }

    @Test
    fun questionnaireStartsAtTwentyThousand() {
        val sell = openFromHome(0)
        click(sell, R.id.txt_check_one_time)
        click(sell, R.id.layout_amount_total)
        // Rs. 19,999.99 is just under the threshold, so it goes straight to the confirm screen
        // without a questionnaire.
        type(sell, R.id.edt_sip_one_time_amount, "19999.99")
        click(sell, R.id.layout_confirm)
        assertEquals("19999.99", (confirmScreen(sell).getSerializableExtra("data") as SellInvestmentBean).amount)
        // The same sell screen is used again; Rs. 20,000 reaches the threshold and is sent as
        // 20000.0, the amount read as a number.
        type(sell, R.id.edt_sip_one_time_amount, "20000")
        click(sell, R.id.layout_confirm)
        assertEquals("20000.0", decrypted(awaitRequest("/api/GetReedemptionQuestionaire")).getString("RedemptionAmount"))
    }

    /**
     * Lists the frequency spinner's entries as strings, in adapter order.
     */
    private fun frequencies(sell: Activity) = sell.findViewById<com.rey.material.widget.Spinner>(R.id.spinnerSipFrequency).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }

    private fun chooseFrequency(sell: Activity, position: Int) = tapRow(sell.findViewById(R.id.spinnerSipFrequency), position)

    /** The number of withdrawals typed into its dialog. */
    private fun withdrawals(sell: Activity, count: String) {
        // The number of withdrawals is entered in a dialog opened from the installment row and
        // applied with its continue card.
        click(sell, R.id.layout_installment_dialog)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_installmentrs).setText(count)
        dialog.findViewById<View>(R.id.card_lyt_continue).performClick()
        idle()
    }

    @Test
    fun swpIsRegisteredWithItsFrequencyDateAndAmount() {
        val sell = openFromHome(2, swp = true)
        assertEquals("SYSTEMATIC WITHDRAWAL", text(sell, R.id.txt_module_name))
        assertEquals(View.GONE, sell.findViewById<View>(R.id.onetime_layout).visibility)
        // Only Monthly and Quarterly are offered, with minimums of Rs. 1,000 and Rs. 3,000.
        assertEquals(listOf("Monthly", "Quarterly"), frequencies(sell))
        assertEquals("Minimum amount Rs. 1,000", text(sell, R.id.txt_min_amount_recurring))
        val monthlyDate = text(sell, R.id.installmentDate)
        chooseFrequency(sell, 1)
        assertEquals("Minimum amount Rs. 3,000", text(sell, R.id.txt_min_amount_recurring))
        // Choosing Quarterly must also replace the start date shown for Monthly.
        assertTrue(monthlyDate != text(sell, R.id.installmentDate))

        // the start date comes from the calendar screen
        click(sell, R.id.installmentDate)
        // The calendar is started for a result with the offered dates in the extra Installment
        // Date; the test expects three.
        val calendar = shadowOf(sell).nextStartedActivityForResult.intent
        assertEquals(CalendarView::class.java.name, calendar.component!!.className)
        val dates = calendar.getStringArrayListExtra("Installment Date")!!
        assertEquals(3, dates.size)
        val picker = Robolectric.buildActivity(CalendarView::class.java, calendar).setup().get()
        // Picking row 1 makes the calendar finish with RESULT_DATE, and its result intent is
        // handed back to the sell screen.
        picker.findViewById<ListView>(R.id.lv_calendar_dates).performItemClick(null, 1, 1)
        assertEquals(CalendarView.RESULT_DATE, shadowOf(picker).resultCode)
        shadowOf(sell).receiveResult(calendar, CalendarView.RESULT_DATE, shadowOf(picker).resultIntent)
        idle()
        // The sell screen must show the date picked, dates[1].
        assertEquals(dates[1], text(sell, R.id.installmentDate))

        withdrawals(sell, "12")
        click(sell, R.id.layout_amount_recurring)
        type(sell, R.id.edit_recurring_amount, "3500")
        // Rs. 3500 for 12 quarterly withdrawals passes the Rs. 3,000 minimum and the 6 to 120
        // withdrawal range.
        click(sell, R.id.layout_confirm)
        val confirm = confirmScreen(sell)
        val swp = confirm.getSerializableExtra("recurring") as RecurringClassBean
        assertEquals("Quarterly", swp.frequencyType)
        assertEquals("3500", swp.installmentAmount)
        assertEquals(12, swp.numberOfWithdrawls)
        assertEquals(dates[1], swp.startDate)
        // N because start today was not chosen.
        assertEquals("N", swp.firstOrderToday)
        assertEquals("C1001", swp.clientCode)
        assertEquals("F-3003/21", swp.folioNumber)
        assertTrue(confirm.getBooleanExtra("swp", false))
        assertTrue(confirm.getBooleanExtra("isRecurring", false))
        // An SWP sends its order only as the recurring bean; the one-time data extra stays empty.
        assertNull(confirm.getSerializableExtra("data"))
    }

    @Test
    fun startTodayMovesTheStartDates() {
        val sell = openFromHome(2, swp = true)
        val later = text(sell, R.id.installmentDate)
        // Start today adds a first withdrawal today, which must move the start date shown.
        click(sell, R.id.txt_check_recurring_start_today)
        val withFirstOrder = text(sell, R.id.installmentDate)
        assertTrue("$later then $withFirstOrder", later != withFirstOrder)
        withdrawals(sell, "6")
        click(sell, R.id.layout_amount_recurring)
        type(sell, R.id.edit_recurring_amount, "1500")
        click(sell, R.id.layout_confirm)
        val swp = confirmScreen(sell).getSerializableExtra("recurring") as RecurringClassBean
        assertEquals("Y", swp.firstOrderToday)
        // The start date sent is the one shown after start today was chosen.
        assertEquals(withFirstOrder, swp.startDate)
    }

    @Test
    fun swpChecksWithdrawalsAndAmounts() {
        val sell = openFromHome(2, swp = true)
        // The SWP checks run in order: unit or amount choice, amount, at least 6 withdrawals, at
        // most 120, at least Rs. 500 each, then the frequency's minimum.
        click(sell, R.id.layout_confirm)
        assertEquals(app.getString(R.string.valid_select_unit_amount_recurring), lastMessage())
        click(sell, R.id.layout_amount_recurring)
        click(sell, R.id.layout_confirm)
        assertEquals(app.getString(R.string.valid_enter_amount_recurring), lastMessage())
        type(sell, R.id.edit_recurring_amount, "2000")
        withdrawals(sell, "3")
        click(sell, R.id.layout_confirm)
        assertEquals("The number of withdrawals must be at least 6", lastMessage())
        withdrawals(sell, "200")
        click(sell, R.id.layout_confirm)
        assertEquals("The number of withdrawals can be at most 120", lastMessage())
        withdrawals(sell, "12")
        type(sell, R.id.edit_recurring_amount, "400")
        click(sell, R.id.layout_confirm)
        assertEquals("Each withdrawal must be at least Rs. 500", lastMessage())
        // below the frequency's minimum amount
        type(sell, R.id.edit_recurring_amount, "800")
        click(sell, R.id.layout_confirm)
        assertEquals("Amount entered is less than Min Amount Rs 1000.0", lastMessage())
        // units: the hint follows the choice
        click(sell, R.id.layout_unit_recurring)
        // About 0.33 units, matching Rs. 1,000 at about Rs. 3012.5 a unit, the price given by the
        // refusal message below (Rs. 13556.25 for 4.5 units).
        assertEquals("Minimum units 0.33", text(sell, R.id.txt_min_amount_recurring))
        // A second tap on the units option clears it, so the hint goes back to the minimum amount.
        click(sell, R.id.layout_unit_recurring)
        assertEquals("Minimum amount Rs. 1,000", text(sell, R.id.txt_min_amount_recurring))
        assertEquals(null, shadowOf(sell).nextStartedActivity)
    }

    @Test
    fun failedOrderReopensForAChangeNavHistoryAndTheOfflineBanner() {
        val sell = openFromHome(0)
        // NAV history of the holding
        click(sell, R.id.ll_nav_history)
        // NAV history opens with the holding's scheme code and name as extras.
        val nav = shadowOf(sell).nextStartedActivity
        assertEquals("BEF01", nav.getStringExtra("SCHEME_CODE"))
        assertEquals("Bluechip Equity Fund - Growth", nav.getStringExtra("SCHEME_NAME"))

        // the connection drops and comes back
        val manager = app.getSystemService(android.net.ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // The active network is kept so it can be restored after the drop.
        val active = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Connectivity changes reach the screen only by this broadcast; the offline banner shows
        // with no network and hides once it is back.
        app.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))
        idle()
        assertEquals(View.VISIBLE, sell.findViewById<View>(R.id.network_tv).visibility)
        connectivity.setActiveNetworkInfo(active)
        app.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))
        idle()
        assertEquals(View.GONE, sell.findViewById<View>(R.id.network_tv).visibility)

        // an order the server refused comes back to be changed, with what was entered
        val scheme = com.ralvodex.production.model.SchemeListManager.getSelectedSchemeList()[0]
        scheme.sellInvestmentBean = SellInvestmentBean().apply { allRedeem = "N"; qty = ""; amount = "6000" }
        scheme.setxSipOneTimeTransactionResponse(com.google.gson.Gson().fromJson("""{"response":{"status_code":500}}""",
            com.ralvodex.production.model.XSipOneTimeTransactionResponse::class.java))
        // The sell screen's own intent is reused with isModify and isOneTime added, so the same
        // holding reopens in modify mode.
        val modify = Robolectric.buildActivity(SellInvestmentActivity::class.java,
            Intent(sell.intent).putExtra("isModify", true).putExtra("isOneTime", true)).setup().get()
        // In modify mode the earlier by-amount choice and the Rs. 6000 come back, and the field
        // stays editable.
        assertTrue(modify.findViewById<View>(R.id.txt_amount_total).isSelected)
        assertEquals("6000", text(modify, R.id.edt_sip_one_time_amount))
        assertTrue(modify.findViewById<View>(R.id.edt_sip_one_time_amount).isEnabled)
        // Leaving a modified order asks to delete all investment; accepting finishes the screen
        // and empties the selected scheme list.
        click(modify, R.id.layout_back)
        assertEquals(app.getString(R.string.delete_all_investment), lastMessage())
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(modify.isFinishing)
        assertTrue(com.ralvodex.production.model.SchemeListManager.getSelectedSchemeList().isEmpty())
    }

    /** The confirm screen of the order the sell screen went on with, its order placed (the `count`-th to `path`). */
    private fun place(sell: Activity, path: String, count: Int = 1): SellInvestmentConfirmActivity {
        // Builds the confirm screen from the sell screen's next started intent, taps Place Order
        // and waits until `path` has been called `count` times.
        val confirm = Robolectric.buildActivity(SellInvestmentConfirmActivity::class.java, confirmScreen(sell)).setup().get()
        click(confirm, R.id.btn_place_order)
        awaitRequest(path, count)
        return confirm
    }

    @Test
    fun confirmPlacesSalesByAmountAndByUnitsAndShowsTheReplies() {
        val sell = openFromHome(0)
        click(sell, R.id.txt_check_one_time)
        click(sell, R.id.layout_amount_total)
        type(sell, R.id.edt_sip_one_time_amount, "5000")
        click(sell, R.id.layout_confirm)
        val first = place(sell, "/api/XSipOneTimeTransaction")
        // A sale by amount sends the amount in AMOUNT.
        assertEquals("5000", JSONObject(stub.requestsTo("/api/XSipOneTimeTransaction")[0].text()).getString("AMOUNT"))
        // 95.519 units at Rs. 52.346 make about Rs. 5000.
        assertEquals("Order R-1 placed: 95.519 units of Bluechip Equity Fund - Growth (about Rs. 5000.0)", text(first, R.id.tv_order_reply))
        // Once placed, the place button is hidden so the order cannot be sent twice.
        assertEquals(View.GONE, first.findViewById<View>(R.id.btn_place_order).visibility)

        // the home shows what the folio holds now
        val again = openFromHome(0)
        // The holding is now 1154.94 units: 1250.46 − 95.519 = 1154.941, shown to two places.
        assertEquals("1154.94", text(again, R.id.tv_units))
        click(again, R.id.txt_check_one_time)
        click(again, R.id.layout_unit_total)
        type(again, R.id.edt_sip_one_time_amount, "100")
        click(again, R.id.layout_confirm)
        val second = place(again, "/api/XSipOneTimeTransaction", 2)
        // A sale by units sends the count in Qty instead of an amount.
        assertEquals("100", JSONObject(stub.requestsTo("/api/XSipOneTimeTransaction")[1].text()).getString("Qty"))
        assertEquals("Order R-2 placed: 100.0 units of Bluechip Equity Fund - Growth (about Rs. 5234.56)", text(second, R.id.tv_order_reply))
        // A placed order offers no modify button; a refused one does.
        assertEquals(View.GONE, second.findViewById<View>(R.id.btn_modify_order).visibility)
    }

    @Test
    fun swpShowsAndSendsTheStartDateOfItsFrequency() {
        val sell = openFromHome(2, swp = true)
        chooseFrequency(sell, 1)
        val shown = text(sell, R.id.installmentDate)
        withdrawals(sell, "12")
        click(sell, R.id.layout_amount_recurring)
        type(sell, R.id.edit_recurring_amount, "3500")
        click(sell, R.id.layout_confirm)
        // The registration request must carry the frequency and the start date the screen showed.
        val confirm = place(sell, "/api/RecurringTransaction")
        val sent = JSONObject(stub.requestsTo("/api/RecurringTransaction")[0].text())
        assertEquals("Quarterly", sent.getString("FrequencyType"))
        assertEquals(shown, sent.getString("StartDate"))
        // The reply starts with the shown date; the end date is not checked.
        assertTrue(text(confirm, R.id.tv_order_reply), text(confirm, R.id.tv_order_reply).startsWith("SWP SWP-702 registered: Rs. 3500 Quarterly, 12 withdrawals from $shown to "))
    }

    @Test
    fun refusedSaleIsModifiedAndPlaced() {
        val sell = openFromHome(2)
        click(sell, R.id.txt_check_one_time)
        click(sell, R.id.layout_unit_total)
        // Six units of the liquid fund are sold first, leaving 4.5 of the 10.5 units held.
        type(sell, R.id.edt_sip_one_time_amount, "6")
        click(sell, R.id.layout_confirm)
        place(sell, "/api/XSipOneTimeTransaction")
        // the same sale again, above what the folio holds now
        click(sell, R.id.layout_confirm)
        val refused = place(sell, "/api/XSipOneTimeTransaction", 2)
        assertEquals("Folio F-3003/21 holds 4.5 units (Rs. 13556.25) now; a sale of 6.0 units cannot be placed", text(refused, R.id.tv_order_reply))
        click(refused, R.id.btn_modify_order)
        val reopened = started(refused)
        assertEquals(SellInvestmentActivity::class.java.name, reopened.component!!.className)
        // The reopened sell screen is marked as a modified one-time sale.
        assertTrue(reopened.getBooleanExtra("sell", false) && reopened.getBooleanExtra("isModify", false) && reopened.getBooleanExtra("isOneTime", false))
        val modify = Robolectric.buildActivity(SellInvestmentActivity::class.java, reopened).setup().get()
        assertTrue(modify.findViewById<View>(R.id.txt_unit_total).isSelected)
        assertEquals("6", text(modify, R.id.edt_sip_one_time_amount))
        assertTrue(modify.findViewById<View>(R.id.edt_sip_one_time_amount).isEnabled)
        // Four units fit the 4.5 left; at Rs. 3012.5 a unit, 4 units come to the Rs. 12050.0 in
        // the reply.
        type(modify, R.id.edt_sip_one_time_amount, "4")
        click(modify, R.id.layout_confirm)
        val placed = place(modify, "/api/XSipOneTimeTransaction", 3)
        assertEquals("Order R-2 placed: 4.0 units of Liquid Fund - Growth (about Rs. 12050.0)", text(placed, R.id.tv_order_reply))
    }

    @Test
    fun swpDatesFollowStartTodayOnANewFrequencyAndOnModify() {
        val sell = openFromHome(2, swp = true)
        click(sell, R.id.txt_check_recurring_start_today)
        chooseFrequency(sell, 1)
        val shown = text(sell, R.id.installmentDate)
        click(sell, R.id.installmentDate)
        val offered = shadowOf(sell).nextStartedActivityForResult.intent.getStringArrayListExtra("Installment Date")!!
        // With start today and Quarterly, the date shown must be the first date the calendar
        // offers.
        assertEquals(offered[0], shown)
        // a refused SWP that started today reopens with the same dates on offer
        withdrawals(sell, "6")
        click(sell, R.id.layout_amount_recurring)
        // Rs. 40,000 is an amount the test expects the server to refuse, so the modify button
        // appears.
        type(sell, R.id.edit_recurring_amount, "40000")
        click(sell, R.id.layout_confirm)
        val refused = place(sell, "/api/RecurringTransaction")
        click(refused, R.id.btn_modify_order)
        val modify = Robolectric.buildActivity(SellInvestmentActivity::class.java, started(refused)).setup().get()
        assertEquals(shown, text(modify, R.id.installmentDate))
        click(modify, R.id.installmentDate)
        // The modified SWP must offer the same list of dates as before.
        assertEquals(offered, shadowOf(modify).nextStartedActivityForResult.intent.getStringArrayListExtra("Installment Date"))
    }

    @Test
    fun refusedSwpKeepsItsStartDateOnModify() {
        val sell = openFromHome(2, swp = true)
        click(sell, R.id.installmentDate)
        val calendar = shadowOf(sell).nextStartedActivityForResult.intent
        val dates = calendar.getStringArrayListExtra("Installment Date")!!
        // The calendar's result is given with a hand-made intent carrying only the DATE extra,
        // without building the calendar screen.
        shadowOf(sell).receiveResult(calendar, CalendarView.RESULT_DATE, Intent().putExtra("DATE", dates[1]))
        idle()
        withdrawals(sell, "6")
        click(sell, R.id.layout_amount_recurring)
        type(sell, R.id.edit_recurring_amount, "40000")
        click(sell, R.id.layout_confirm)
        val refused = place(sell, "/api/RecurringTransaction")
        assertEquals(View.VISIBLE, refused.findViewById<View>(R.id.btn_modify_order).visibility)
        click(refused, R.id.btn_modify_order)
        val modify = Robolectric.buildActivity(SellInvestmentActivity::class.java, started(refused)).setup().get()
        assertEquals(dates[1], text(modify, R.id.installmentDate))
        type(modify, R.id.edit_recurring_amount, "3000")
        click(modify, R.id.layout_confirm)
        place(modify, "/api/RecurringTransaction", 2)
        // The second registration, after the modify, still sends dates[1] as its start date.
        assertEquals(dates[1], JSONObject(stub.requestsTo("/api/RecurringTransaction")[1].text()).getString("StartDate"))
    }
}
