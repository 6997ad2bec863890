/*
 * Walks the two-step account screen under Robolectric against a stub server, both for new accounts
 * opened from the home and for updates of a signed-in client's stored profile. Each test builds
 * the screen, waits for step two's server lists, and fills fields through the type, click,
 * pickDate and chooseState helpers. It then checks either the shown message or the JSON sent to
 * the draft, update and PAN-check endpoints. Every click idles the main looper, so listeners and
 * posted work finish before assertions.
 */
package com.ralvodex.production

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.ralvodex.production.activity.AccountCreationActivity
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.adapter.AccountCreationAdapter
import com.rey.material.widget.Spinner
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class AccountCreationTest {
    /**
     * The Robolectric application, used for strings, preferences and intents.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started fresh in start() and stopped in stop(), so each test sees only its own requests.
     */
    private lateinit var stub: StubServer

    @Before
    fun start() {
        stub = StubServer.start()
        // Signs in as client C1001 with role 5 under sub-broker 57; openForUpdate signs in again
        // when a test needs another client code.
        SignInStandIn.signIn(app, "LOGIN ROLE=5;Client Code=C1001;SubBrokerId=57;Token=T1")
    }

    @After
    fun stop() {
        // the calls of this test are let finish first, so no failure of one reaches the next test's screens
        awaitAnswers()
        stub.stop()
    }

    /**
     * Runs everything queued on the main looper, so click handlers and posted updates finish
     * before the test reads the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * count is how many requests to the path to wait for, as when a second PAN check is awaited
     * with 2.
     */
    private fun awaitRequest(path: String, count: Int = 1) = stub.awaitRequest(path, count)


    /**
     * Reuses the intent that the home's open-account button started, so the home's extras are
     * kept, and awaits step two's lists before returning.
     */
    private fun openFromHome(): AccountCreationActivity {
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        home.findViewById<Button>(R.id.btn_open_account).performClick()
        val account = Robolectric.buildActivity(AccountCreationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitLists(account)
        return account
    }

    /** Step two's lists from the server: the declarations and the cities of birth. */
    private fun awaitLists(account: AccountCreationActivity) {
        // Both list requests are awaited first, but their answers are bound later, hence the
        // polling for the adapters.
        awaitRequest("/api/GetFlagdropdown")
        awaitRequest("/api/GetCity")
        waitUntil("the declarations and cities") {
            // The declarations spinner gets an adapter, and the city-of-birth field an
            // ArrayAdapter, only after the answers are bound.
            step(account, 1).findViewById<Spinner>(R.id.spinner_email_declaration).adapter != null &&
                step(account, 1).findViewById<android.widget.AutoCompleteTextView>(R.id.edt_city_of_birth).adapter is android.widget.ArrayAdapter<*>
        }
    }

    /**
     * Page 0 is step one and page 1 is step two; requireView throws if that fragment has no view
     * yet.
     */
    private fun step(account: AccountCreationActivity, page: Int): View =
        (account.view_pager.adapter as AccountCreationAdapter).getRegisteredFragment(page).requireView()

    /**
     * setText fires the field's text watchers as typing would; the PAN check, for example, is sent
     * from one.
     */
    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /** Taps a date field and picks the date. */
    private fun pickDate(account: AccountCreationActivity, root: View, id: Int, year: Int, month: Int, day: Int) {
        click(root, id)
        // The picker is a dialog fragment tagged "datepicker", looked up through the activity's
        // fragment manager.
        val picker = account.supportFragmentManager.findFragmentByTag("datepicker") as CalendarDatePickerDialogFragment
        // The month is zero-based: 1990, 4, 12 is shown as 12/05/1990.
        picker.onDayOfMonthSelected(year, month, day)
        // The date is applied only on done; the idle that follows lets the field update.
        picker.requireView().findViewById<View>(R.id.done_button).performClick()
        idle()
    }

    private fun fillStepOne(account: AccountCreationActivity) {
        val one = step(account, 0)
        type(one, R.id.edt_full_name, "Asha Rao")
        pickDate(account, one, R.id.edt_dob, 1990, 4, 12)
        type(one, R.id.edt_email, "asha@example.com")
        type(one, R.id.edt_mobile, "9876543210")
        // The PAN is typed in lower case; the screen stores it upper-cased as ABCDE1234F.
        type(one, R.id.edt_aaplicant_two_pan_number, "abcde1234f")
    }

    /** Fills step two with a valid address, birth place and one nominee. */
    private fun fillStepTwo(two: View) {
        type(two, R.id.edt_place_country_birth, "India")
        type(two, R.id.edt_city_of_birth, "Mumbai")
        // The state is typed in lower case; leaving the field turns it into Maharashtra and fills
        // the city spinner.
        chooseState(two, "maharashtra")
        // Position 0 is the "Select city" prompt, so 1 is the first real city.
        two.findViewById<android.widget.Spinner>(R.id.spCity).setSelection(1)
        type(two, R.id.edt_pincode, "400001")
        type(two, R.id.edt_addres_1, "12 Marine Drive")
        type(two, R.id.edt_nominee_name, "Ravi Rao")
        type(two, R.id.edt_nominee_relationship, "Son")
        // A single nominee must take the full 100 percent for the step to pass.
        type(two, R.id.edt_nominee_percentage, "100")
    }

    /** Types a state and leaves the field, as a user would. */
    private fun chooseState(two: View, state: String) {
        val field = two.findViewById<EditText>(R.id.edt_state)
        field.setText(state)
        // Calls the focus listener directly with hasFocus false to act as leaving the field, which
        // triggers the state handling.
        field.onFocusChangeListener.onFocusChange(field, false)
    }

    private fun toStepTwo(account: AccountCreationActivity): View {
        fillStepOne(account)
        click(step(account, 0), R.id.btn_next)
        // Being on page 1 proves that step one's checks passed.
        assertEquals(1, account.view_pager.currentItem)
        return step(account, 1)
    }

    private fun spinner(root: View, id: Int) = root.findViewById<Spinner>(id)

    @Test
    fun stepOneChecksTheHolderAndGoesOn() {
        val account = openFromHome()
        // Opened without profile extras, the screen is in creation mode.
        assertEquals(AccountCreationActivity.AccountActionType.ACCOUNT_CREATION, account.actionType)
        val one = step(account, 0)
        type(one, R.id.edt_full_name, "Asha Rao")
        // With only the name filled, the first check to fail is the date of birth, whose message
        // is shown.
        click(one, R.id.btn_next)
        assertEquals(app.getString(R.string.edt_dob_error), lastMessage())

        fillStepOne(account)
        // This is the date picked in fillStepOne, with month index 4 shown as 05.
        assertEquals("12/05/1990", one.findViewById<TextView>(R.id.edt_dob).text.toString())
        // An address with no domain fails the email check, so the step cannot move on.
        type(one, R.id.edt_email, "asha@")
        click(one, R.id.btn_next)
        assertEquals(app.getString(R.string.enter_valid_email), lastMessage())
        type(one, R.id.edt_email, "asha@example.com")

        // the PEKRN tab swaps the PAN field for the PEKRN field
        click(one, R.id.tab_1_pekrn)
        assertEquals(View.GONE, one.findViewById<View>(R.id.edt_aaplicant_two_pan_number).visibility)
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.edt_aaplicant_two_pekrn_number).visibility)
        // Back on the PAN tab, so the PAN typed earlier is the one the step checks.
        click(one, R.id.tab_1_pan)

        click(one, R.id.btn_next)
        assertEquals(1, account.view_pager.currentItem)
        // Going on copies step one into both beans: the name, upper-cased PAN and date into
        // clientMasterMFD, and the mobile into clientCreationBean.
        assertEquals("Asha Rao", account.clientMasterMFD.getCLIENTAPPNAME1())
        assertEquals("ABCDE1234F", account.clientMasterMFD.getCLIENTPAN1())
        assertEquals("12/05/1990", account.clientMasterMFD.getCLIENTDOB())
        assertEquals("9876543210", account.clientCreationBean.mobile)
    }

    @Test
    fun stepTwoFillsTheAddressAndBirthPlaceIntoTheBeans() {
        val account = openFromHome()
        val two = toStepTwo(account)
        // The place-of-birth country and the address country both start as India.
        assertEquals("India", two.findViewById<TextView>(R.id.edt_place_country_birth).text.toString())
        assertEquals("India", two.findViewById<TextView>(R.id.edt_country).text.toString())
        fillStepTwo(two)
        assertEquals("Maharashtra", two.findViewById<TextView>(R.id.edt_state).text.toString())
        val cities = two.findViewById<android.widget.Spinner>(R.id.spCity).adapter
        // The city spinner lists the prompt first, then the cities of the chosen state.
        assertEquals(listOf("Select city", "Mumbai", "Pune"), (0 until cities.count).map { cities.getItem(it) })

        // Next on a valid step two saves the account as a draft; the test reads that JSON body
        // from the stub.
        click(two, R.id.btn_next)
        val draft = JSONObject(awaitRequest("/api/SaveClientAsDraft").text())
        val master = draft.getJSONObject("ClientMasterMFD")
        assertEquals("Mumbai", master.getString("CLIENTCITY"))
        assertEquals("400001", master.getString("CLIENTPINCODE"))
        assertEquals("12 Marine Drive", master.getString("CLIENTADD1"))
        assertEquals("Ravi Rao", master.getJSONArray("Nominee").getJSONObject(0).getString("NomineeName"))
        assertEquals("Mumbai", draft.getString("CityOfBirth"))
        // There is one FATCA entry per holder: a single holder gives 1, three holders give 3.
        assertEquals(1, draft.getJSONArray("ClientFatcaReportUpload").length())
        assertTrue(lastMessage(), lastMessage().startsWith("The account of Asha Rao is saved as draft"))
    }

    private fun choose(spinner: Spinner, position: Int) = tapRow(spinner, position)

    /**
     * Reads every item of the holding-type spinner as text, so tests can compare the whole list
     * offered.
     */
    private fun holdingTypes(two: View) = spinner(two, R.id.spinner_account_holding_type).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }

    @Test
    fun jointHoldingShowsTheSecondHolderAndReportsIt() {
        val account = openFromHome()
        val two = toStepTwo(account)
        assertEquals(listOf("Single", "Joint", "Anyone or Survivor"), holdingTypes(two))
        // Position 1 is Joint; choosing it shows the second holder's section and sets the holding
        // to JO.
        choose(spinner(two, R.id.spinner_account_holding_type), 1)
        assertEquals(View.VISIBLE, two.findViewById<View>(R.id.layout_applicant_2).visibility)
        assertEquals("JO", account.clientMasterMFD.getCLIENTHOLDING())
        fillStepTwo(two)
        click(two, R.id.btn_next)
        // With Joint chosen, the missing second holder's name stops the step first.
        assertEquals(app.getString(R.string.applicant_name), lastMessage())
        type(two, R.id.edt_applicant_two_name, "Meera Rao")
        type(two, R.id.edt_aaplicant_two_pan_number, "PQRST6789K")
        // Typing the second PAN sends a PAN check; awaiting it keeps its answer from arriving
        // during the next assertion.
        awaitRequest("/api/PanCheck_S")
        click(two, R.id.btn_next)
        // Now named and with a PAN, the second holder fails next on the date of birth.
        assertEquals(app.getString(R.string.edt_dob_error), lastMessage())

        // back to single: the second holder is hidden and cleared, and no longer reported
        choose(spinner(two, R.id.spinner_account_holding_type), 0)
        assertEquals(View.GONE, two.findViewById<View>(R.id.layout_applicant_2).visibility)
        assertEquals("", two.findViewById<TextView>(R.id.edt_applicant_two_name).text.toString())
        click(two, R.id.tvBtnDraft)
        val draft = JSONObject(awaitRequest("/api/SaveClientAsDraft").text())
        // Saving through the draft button shows the holding sent as SI.
        assertEquals("SI", draft.getJSONObject("ClientMasterMFD").getString("CLIENTHOLDING"))
        assertEquals(1, draft.getJSONArray("ClientFatcaReportUpload").length())
    }

    @Test
    fun jointAccountOfThreeIsSavedAndStepOneKept() {
        val account = openFromHome()
        val two = toStepTwo(account)
        fillStepTwo(two)
        choose(spinner(two, R.id.spinner_account_holding_type), 1)
        // With Joint chosen, adding an account reveals the third holder, whose fields are filled
        // below.
        click(two, R.id.txt_add_Account)
        type(two, R.id.edt_applicant_two_name, "Meera Rao")
        type(two, R.id.edt_aaplicant_two_pan_number, "PQRST6789K")
        // Each co-holder's date goes through the same picker that step one uses.
        pickDate(account, two, R.id.edt_dob_applicant2, 1992, 1, 3)
        type(two, R.id.edt_city_of_birth_applicant2, "Pune")
        type(two, R.id.edt_applicant_three_name, "Dev Rao")
        type(two, R.id.edt_aaplicant_three_pan_number, "LMNOP4321Z")
        pickDate(account, two, R.id.edt_dob_applicant3, 1995, 6, 9)
        type(two, R.id.edt_city_of_birth_applicant3, "Nashik")
        click(two, R.id.btn_next)
        val draft = JSONObject(awaitRequest("/api/SaveClientAsDraft").text())
        assertEquals(listOf("Meera Rao", "Dev Rao"), listOf("CLIENTAPPNAME2", "CLIENTAPPNAME3").map { draft.getJSONObject("ClientMasterMFD").getString(it) })
        // Three holders give three FATCA entries.
        assertEquals(3, draft.getJSONArray("ClientFatcaReportUpload").length())
        assertTrue(lastMessage(), lastMessage().startsWith("The account of Asha Rao is saved as draft"))
        // Step two's back button returns to page 0 with step one's fields kept.
        click(step(account, 1), R.id.btn_back_fragment)
        assertEquals(0, account.view_pager.currentItem)
        assertEquals("12/05/1990", step(account, 0).findViewById<TextView>(R.id.edt_dob).text.toString())
        // a new date of birth refills step two's holding types while Joint is chosen
        pickDate(account, step(account, 0), R.id.edt_dob, 1991, 4, 12)
        // The full list stays, because the new date still belongs to an adult.
        assertEquals(listOf("Single", "Joint", "Anyone or Survivor"), holdingTypes(two))
    }

    @Test
    fun coApplicantPanIsCheckedEncrypted() {
        val account = openFromHome()
        val two = toStepTwo(account)
        choose(spinner(two, R.id.spinner_account_holding_type), 1)
        type(two, R.id.edt_aaplicant_two_pan_number, "PQRST6789K")
        val sent = awaitRequest("/api/PanCheck_S")
        // The body is not sent as plain text: the PAN never appears in it.
        assertTrue(sent.text(), !sent.text().contains("PQRST6789K"))
        // Decrypting with the app's cipher yields the JSON request, which carries the PAN and step
        // one's mobile number.
        val request = JSONObject(com.ralvodex.production.util.AesCipher.decrypt(app, sent.text()))
        assertEquals("PQRST6789K", request.getString("PanNumber"))
        assertEquals("9876543210", request.getString("MobileNumber"))
        // two_pan_status becomes 1 once the stub's answer for this PAN arrives; that answer comes
        // asynchronously, hence the polling.
        waitUntil("the KYC mark") { account.clientCreationBean.two_pan_status == 1 }

        type(two, R.id.edt_aaplicant_two_pan_number, "ZZZZZ9999Z")
        // The changed PAN sends a second check, which is awaited with count 2.
        awaitRequest("/api/PanCheck_S", 2)
        // For a PAN the stub does not know, the mark goes back to 0.
        waitUntil("the KYC mark") { account.clientCreationBean.two_pan_status == 0 }
    }

    /**
     * Rows in llDynamic hold only the added nominees, because the main nominee has its own fields,
     * so row 0 is the second nominee.
     */
    private fun nomineeRow(two: View, i: Int) = two.findViewById<LinearLayout>(R.id.llDynamic).getChildAt(i)

    @Test
    fun nomineesUpToThreeWithAMinorAndTheirShares() {
        val account = openFromHome()
        val two = toStepTwo(account)
        fillStepTwo(two)
        type(two, R.id.edt_nominee_percentage, "50")
        // Two added rows make three nominees with the main one; the add link then hides, so three
        // is the limit.
        click(two, R.id.tvAddNewNominee)
        click(two, R.id.tvAddNewNominee)
        assertEquals(2, two.findViewById<LinearLayout>(R.id.llDynamic).childCount)
        assertEquals(View.GONE, two.findViewById<View>(R.id.tvAddNewNominee).visibility)
        for ((i, name) in listOf("Kiran Rao", "Tara Rao").withIndex()) {
            val row = nomineeRow(two, i)
            type(row, R.id.edtNomineeName, name)
            type(row, R.id.edtNomineeRelationship, "Child")
            type(row, R.id.edtNomineePercentage, if (i == 0) "30" else "10")
        }
        // the second added nominee is a minor, with a guardian
        val minor = nomineeRow(two, 1)
        click(minor, R.id.checkboxMinor)
        assertEquals(View.VISIBLE, minor.findViewById<View>(R.id.layoutMinorInfo).visibility)
        type(minor, R.id.edtGuardianName, "Asha Rao")

        click(two, R.id.btn_next)
        // The shares add up to 50 + 30 + 10 = 90, and the message names that total.
        assertEquals("All Nominee percentage should be 100% You Entered 90%", lastMessage())
        // Raising the minor's share to 20 brings the total to 100.
        type(minor, R.id.edtNomineePercentage, "20")
        click(two, R.id.btn_next)
        val nominees = JSONObject(awaitRequest("/api/SaveClientAsDraft").text()).getJSONObject("ClientMasterMFD").getJSONArray("Nominee")
        // The draft lists the main nominee first, then the added rows in order, with shares as
        // strings.
        assertEquals(listOf("Ravi Rao", "Kiran Rao", "Tara Rao"), (0 until nominees.length()).map { nominees.getJSONObject(it).getString("NomineeName") })
        assertEquals(listOf("50", "30", "20"), (0 until nominees.length()).map { nominees.getJSONObject(it).getString("NomineeApplicablePercent") })
        // The guardian is recorded on the minor, who is the third nominee.
        assertEquals("Asha Rao", nominees.getJSONObject(2).getString("NomineeGuardian"))
    }

    @Test
    fun nomineeSharesMustMakeAHundred() {
        val account = openFromHome()
        val two = toStepTwo(account)
        fillStepTwo(two)
        // one nominee takes all
        type(two, R.id.edt_nominee_percentage, "60")
        click(two, R.id.btn_next)
        // A share of 60 on its own falls short of 100, so the percentage message appears.
        assertEquals(app.getString(R.string.invalid_nominee_percentage), lastMessage())
        // a share takes 1 to 100 only: a 0 is not taken, so the share is missing
        click(two, R.id.tvAddNewNominee)
        val row = nomineeRow(two, 0)
        type(row, R.id.edtNomineeName, "Kiran Rao")
        type(row, R.id.edtNomineeRelationship, "Child")
        type(row, R.id.edtNomineePercentage, "0")
        assertEquals("", row.findViewById<TextView>(R.id.edtNomineePercentage).text.toString())
        click(two, R.id.btn_next)
        // An empty share in an added row gets its own message before any total is checked.
        assertEquals(app.getString(R.string.valid_nominee_percentage), lastMessage())
        type(row, R.id.edtNomineePercentage, "50")
        click(two, R.id.btn_next)
        // The shares add up to 60 + 50 = 110, over the required 100.
        assertEquals("All Nominee percentage should be 100% You Entered 110%", lastMessage())
        // the row can be removed again
        click(row, R.id.tvDelete)
        assertEquals(0, two.findViewById<LinearLayout>(R.id.llDynamic).childCount)
        // No step passed, so no draft was ever sent.
        assertTrue(stub.requestsTo("/api/SaveClientAsDraft").isEmpty())
    }

    @Test
    fun declarationsOfTheJointHoldersComeFromTheServer() {
        val account = openFromHome()
        val two = toStepTwo(account)
        choose(spinner(two, R.id.spinner_account_holding_type), 1)
        click(two, R.id.txt_add_Account)
        assertEquals(View.VISIBLE, two.findViewById<View>(R.id.layout_applicant_3).visibility)
        val email2 = spinner(two, R.id.spinner_email_declaration)
        // The declaration choices come from the flag list that the screen loaded at start.
        assertEquals(listOf("Self", "Spouse", "Dependent child", "Dependent parent"), (0 until email2.adapter.count).map { email2.adapter.getItem(it).toString() })
        choose(email2, 1)
        choose(spinner(two, R.id.spinner_mobile_declaration), 2)
        type(two, R.id.edt_email_1, "meera@example.com")
        type(two, R.id.edt_mobile_1, "9800000002")
        // Typed into step two's edt_email field, which the draft sends as ThirdHolderEmail.
        type(two, R.id.edt_email, "dev@example.com")
        choose(spinner(two, R.id.spinner_email_declaration_1), 3)
        click(two, R.id.tvBtnDraft)
        val master = JSONObject(awaitRequest("/api/SaveClientAsDraft").text()).getJSONObject("ClientMasterMFD")
        assertEquals("meera@example.com", master.getString("SecondHolderEmail"))
        // Declarations are sent as position plus one: positions 1, 2 and 3 give "2", "3" and "4".
        assertEquals("2", master.getString("SecondHolderEmailDeclaration"))
        assertEquals("3", master.getString("SecondHolderMobileDeclaration"))
        assertEquals("dev@example.com", master.getString("ThirdHolderEmail"))
        assertEquals("4", master.getString("ThirdHolderEmailDeclaration"))
    }

    @Test
    fun draftIsSavedAndBackLeadsToStepOne() {
        val account = openFromHome()
        val two = toStepTwo(account)
        // The draft button saves while the pager stays on step two.
        click(two, R.id.tvBtnDraft)
        val draft = JSONObject(awaitRequest("/api/SaveClientAsDraft").text())
        assertEquals("Asha Rao", draft.getJSONObject("ClientMasterMFD").getString("CLIENTAPPNAME1"))
        // A new account has no client code yet, so it is sent as "0".
        assertEquals("0", draft.getJSONObject("ClientMasterMFD").getString("CLIENTCODE"))
        // The confirmation names the holder and the draft id, which starts with D-.
        assertTrue(lastMessage(), lastMessage().startsWith("The account of Asha Rao is saved as draft D-"))
        click(two, R.id.btn_back_fragment)
        assertEquals(0, account.view_pager.currentItem)
    }

    /** The profile of the signed-in client as the home loads it, and the update screen opened for it. */
    private fun openForUpdate(client: String): AccountCreationActivity {
        // Signing in as the given client makes the home load that client's profile.
        SignInStandIn.signIn(app, "LOGIN ROLE=5;Client Code=$client;SubBrokerId=57;Token=T1")
        Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        // The home's summary request is awaited before its profile bean is put into the intent.
        awaitRequest("/api/getInvestmentSummaryV4")
        // The profile sent as ums_id, with sell set to "true", opens the screen for updating.
        val intent = Intent(app, AccountCreationActivity::class.java)
            .putExtra("ums_id", com.ralvodex.production.model.EditProfileManager.getClientCreationBean())
            .putExtra("sell", "true")
        val account = Robolectric.buildActivity(AccountCreationActivity::class.java, intent).setup().get()
        awaitLists(account)
        return account
    }

    @Test
    fun updateFillsTheStepsLocksAndReturnsOk() {
        val account = openForUpdate("C1002")
        // The profile extras switch the screen to update mode.
        assertEquals(AccountCreationActivity.AccountActionType.ACCOUNT_UPDATION, account.actionType)
        val one = step(account, 0)
        assertEquals("Vikram Shah", one.findViewById<TextView>(R.id.edt_full_name).text.toString())
        // The stored PAN is shown but cannot be edited.
        assertEquals(false, one.findViewById<View>(R.id.edt_aaplicant_two_pan_number).isEnabled)
        click(one, R.id.btn_next)
        val two = step(account, 1)
        assertEquals("12 Marine Drive", two.findViewById<TextView>(R.id.edt_addres_1).text.toString())
        assertEquals("400001", two.findViewById<TextView>(R.id.edt_pincode).text.toString())
        assertEquals("Mumbai", two.findViewById<android.widget.Spinner>(R.id.spCity).selectedItem)
        // The stored joint holding shows the second holder's section already filled.
        assertEquals(View.VISIBLE, two.findViewById<View>(R.id.layout_applicant_2).visibility)
        assertEquals("Meera Shah", two.findViewById<TextView>(R.id.edt_applicant_two_name).text.toString())
        assertEquals("Ravi Rao", two.findViewById<TextView>(R.id.edt_nominee_name).text.toString())
        // a registered client keeps the gender and the joint holding; no draft
        assertEquals(false, two.findViewById<View>(R.id.checkbox_male).isEnabled)
        assertEquals(false, two.findViewById<View>(R.id.spinner_account_holding_type).isEnabled)
        assertEquals(View.GONE, two.findViewById<View>(R.id.tvBtnDraft).visibility)

        type(two, R.id.edt_addres_2, "Colaba")
        click(two, R.id.btn_next)
        // Updating posts to UpdateClientDetails with the stored client code instead of saving a
        // draft.
        val update = JSONObject(awaitRequest("/api/UpdateClientDetails").text())
        assertEquals("C1002", update.getJSONObject("ClientMasterMFD").getString("CLIENTCODE"))
        assertEquals("Colaba", update.getJSONObject("ClientMasterMFD").getString("CLIENTADD2"))
        // There are two FATCA entries, one for each of the two stored holders.
        assertEquals(2, update.getJSONArray("ClientFatcaReportUpload").length())
        // Once the update is answered, the activity finishes and returns RESULT_OK to its caller.
        waitUntil("the result") { account.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
    }

    @Test
    fun singleHoldersUpdateFillsStepTwoAndSaves() {
        val account = openForUpdate("C1001")
        click(step(account, 0), R.id.btn_next)
        val two = step(account, 1)
        assertEquals("Mumbai", two.findViewById<android.widget.Spinner>(R.id.spCity).selectedItem)
        // the pre-fill runs to its end: the co-holders' PAN fields carry their KYC marks
        for (id in listOf(R.id.edt_aaplicant_two_pan_number, R.id.edt_aaplicant_three_pan_number)) {
            // Index 2 of compoundDrawables is the right-hand drawable, where the KYC mark is
            // drawn.
            assertTrue(two.findViewById<TextView>(id).compoundDrawables[2] != null)
        }
        click(two, R.id.btn_next)
        val update = JSONObject(awaitRequest("/api/UpdateClientDetails").text())
        assertEquals("C1001", update.getJSONObject("ClientMasterMFD").getString("CLIENTCODE"))
        // A single holder's update keeps the holding SI.
        assertEquals("SI", update.getJSONObject("ClientMasterMFD").getString("CLIENTHOLDING"))
        waitUntil("the result") { account.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
    }

    @Test
    fun minorsGuardianIsEnteredOnStepOne() {
        val account = openFromHome()
        fillStepOne(account)
        val one = step(account, 0)
        // January 1 of ten years ago makes the holder a minor, which requires a guardian on step
        // one.
        pickDate(account, one, R.id.edt_dob, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10, 0, 1)
        click(one, R.id.btn_next)
        // The missing guardian name is the first failure, and the guardian fields are now shown.
        assertEquals(app.getString(R.string.invalidGuardianName), lastMessage())
        assertTrue(one.findViewById<View>(R.id.edt_guardian_name).isShown && one.findViewById<View>(R.id.edt_gaurdian_pan_number).isShown)
        type(one, R.id.edt_guardian_name, "Ravi Rao")
        type(one, R.id.edt_gaurdian_pan_number, "KLMNO1234P")
        click(one, R.id.btn_next)
        // With the guardian's name and PAN filled, step one goes on.
        assertEquals(1, account.view_pager.currentItem)
    }

    @Test
    fun stepTwoChecksItsFieldsInOrder() {
        val account = openFromHome()
        val two = toStepTwo(account)
        fillStepTwo(two)
        // Each pair fixes the previous failure and breaks the next field, so the list also fixes
        // the order of step two's checks. An unknown country fails like an empty one, and a new
        // state resets the city spinner to its prompt. The pincodes 56001 (five digits) and 056001
        // (a leading zero) both fail, and an unknown city of birth is reported with the city
        // message.
        val steps = listOf<Pair<() -> Unit, Int>>(
            { type(two, R.id.edt_place_country_birth, "") } to R.string.country_birth,
            { type(two, R.id.edt_place_country_birth, "Atlantis") } to R.string.country_birth,
            { type(two, R.id.edt_place_country_birth, "India"); type(two, R.id.edt_city_of_birth, "") } to R.string.city_birth,
            { type(two, R.id.edt_city_of_birth, "Mumbai"); type(two, R.id.edt_state, "") } to R.string.state,
            { chooseState(two, "Karnataka") } to R.string.city,
            { two.findViewById<android.widget.Spinner>(R.id.spCity).setSelection(1); type(two, R.id.edt_pincode, "56001") } to R.string.pincode,
            { type(two, R.id.edt_pincode, "056001") } to R.string.pincode,
            { type(two, R.id.edt_pincode, "560001"); type(two, R.id.edt_addres_1, "") } to R.string.client_address,
            { type(two, R.id.edt_addres_1, "1 MG Road"); type(two, R.id.edt_nominee_name, "") } to R.string.nominee_name,
            { type(two, R.id.edt_nominee_name, "Ravi Rao"); type(two, R.id.edt_city_of_birth, "Gotham") } to R.string.city,
        )
        // Every case leaves the pager on page 1, because a failed check never moves on.
        for ((change, message) in steps) {
            change()
            click(two, R.id.btn_next)
            assertEquals(app.getString(message), lastMessage())
            assertEquals(1, account.view_pager.currentItem)
        }
        type(two, R.id.edt_city_of_birth, "Bengaluru")
        click(two, R.id.btn_next)
        // Karnataka is sent as its code, KA.
        assertEquals("KA", JSONObject(awaitRequest("/api/SaveClientAsDraft").text()).getJSONObject("ClientMasterMFD").getString("CLIENTSTATE"))
    }

    @Test
    fun holdingTypesFollowAgeAndTaxStatus() {
        val account = openFromHome()
        val two = toStepTwo(account)
        assertEquals(listOf("Single", "Joint", "Anyone or Survivor"), holdingTypes(two))
        // a minor holds singly
        val one = step(account, 0)
        pickDate(account, one, R.id.edt_dob, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10, 0, 1)
        // A date of birth that makes the holder a minor leaves only Single.
        assertEquals(listOf("Single"), holdingTypes(two))
        // a HUF holds singly and names no nominee
        choose(spinner(one, R.id.spinner_tax_status), 2)
        assertEquals(listOf("Single"), holdingTypes(two))
        assertEquals(View.GONE, two.findViewById<View>(R.id.ll_nominee).visibility)
        assertEquals(View.VISIBLE, two.findViewById<View>(R.id.edt_place_residential_country).visibility)
    }

    @Test
    fun fdPaymentResultShowsTheGatewaysAnswer() {
        // the payment gateway returns to the screen with the order
        fun open(intent: Intent): com.ralvodex.production.activity.FDStepsActivity {
            val screen = Robolectric.buildActivity(com.ralvodex.production.activity.FDStepsActivity::class.java, intent).setup().get()
            return screen
        }
        fun result(screen: Activity) = screen.findViewById<TextView>(R.id.txt_result).text.toString()
        val unpaid = open(Intent(app, com.ralvodex.production.activity.FDStepsActivity::class.java).putExtra("OrderId", "FD-1"))
        // The screen asks for the status of the order given in OrderId.
        assertEquals("FD-1", JSONObject(awaitRequest("/api/GetPaymentStatus").text()).getString("OrderId"))
        waitUntil("the answer") { result(unpaid).isNotEmpty() }
        // An order for which the stub holds no payment is reported as not received.
        assertEquals("The payment of order FD-1 has not been received.", result(unpaid))

        // markFailed and markPaid set the stub's answer for an order before its screen opens.
        stub.payments.markFailed("FD-2")
        val failed = open(Intent(app, com.ralvodex.production.activity.FDStepsActivity::class.java).putExtra("OrderId", "FD-2"))
        waitUntil("the answer") { result(failed).isNotEmpty() }
        assertEquals("The payment of order FD-2 was declined by the bank.", result(failed))

        stub.payments.markPaid("FD-3")
        val paid = open(Intent(app, com.ralvodex.production.activity.FDStepsActivity::class.java).putExtra("OrderId", "FD-3")
            .putExtra("schemeName", "Shriram Fixed Deposit").putExtra("rating", "AA+"))
        waitUntil("the answer") { result(paid).isNotEmpty() }
        // For a paid order, the success headline and the booking text are shown in separate views.
        assertEquals("Congratulations.! Your transaction is successful.", paid.findViewById<TextView>(R.id.txt_success_msg).text.toString())
        assertTrue(result(paid), result(paid).startsWith("Your fixed deposit of order FD-3 is booked"))
        assertEquals("Shriram Fixed Deposit", paid.findViewById<TextView>(R.id.txt_scheme_name).text.toString())
        // The purchase is also reported as an analytics event with Status Success.
        val event = com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(app).events.last { it.name == "FD Purchase" }
        assertEquals("Success", event.properties["Status"])
        // a message of a headline only: all of it is the headline
        stub.payments.markPaid("FD-4", "Payment received.")
        val short = open(Intent(app, com.ralvodex.production.activity.FDStepsActivity::class.java).putExtra("OrderId", "FD-4"))
        waitUntil("the answer") { short.findViewById<TextView>(R.id.txt_success_msg).text.toString() == "Payment received." }
        // A message that has only a headline leaves the result text empty.
        assertEquals("", result(short))

        // Confirming returns to the home with isView set and finishes this screen.
        paid.findViewById<View>(R.id.card_lyt_confirm).performClick()
        val back = shadowOf(paid).nextStartedActivity
        assertEquals(DashBoardActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("isView", false))
        assertTrue(paid.isFinishing)
    }

    // null fields and validation

    /** Step two with the main nominee at 50% and two added nominees at 30% and 20%. */
    private fun twoWithAddedNominees(account: AccountCreationActivity): View {
        val two = toStepTwo(account)
        fillStepTwo(two)
        // The shares add up to 50 + 30 + 20 = 100, so only the check under test can fail.
        type(two, R.id.edt_nominee_percentage, "50")
        for ((i, name) in listOf("Kiran Rao", "Tara Rao").withIndex()) {
            click(two, R.id.tvAddNewNominee)
            type(nomineeRow(two, i), R.id.edtNomineeName, name)
            type(nomineeRow(two, i), R.id.edtNomineeRelationship, "Child")
            type(nomineeRow(two, i), R.id.edtNomineePercentage, if (i == 0) "30" else "20")
        }
        return two
    }

    @Test
    fun addedMinorNomineeWithoutAPanNeedsAGuardian() {
        val account = openFromHome()
        val minor = nomineeRow(twoWithAddedNominees(account), 1)
        click(minor, R.id.checkboxMinor)
        click(step(account, 1), R.id.btn_next)
        // The error is set on the row's guardian field instead of being shown as a message.
        assertEquals(app.getString(R.string.invalidGuardianName), minor.findViewById<EditText>(R.id.edtGuardianName).error?.toString())
        assertEquals(1, account.view_pager.currentItem)
    }

    @Test
    fun laterNomineesValidPanDoesNotPassAnUnnamedOne() {
        val account = openFromHome()
        val two = twoWithAddedNominees(account)
        type(nomineeRow(two, 0), R.id.edtNomineeName, "")
        // A valid PAN on the second row must not let the first row's empty name pass.
        type(nomineeRow(two, 1), R.id.edtNomineePan, "KLMNO1234P")
        click(two, R.id.btn_next)
        assertEquals(app.getString(R.string.nominee_name), lastMessage())
        assertEquals(1, account.view_pager.currentItem)
        assertTrue(stub.requestsTo("/api/SaveClientAsDraft").isEmpty())
    }

    @Test
    fun hufIsCheckedPastTheHiddenCountryOfBirth() {
        val account = openFromHome()
        val two = toStepTwo(account)
        // the country of birth is emptied, then the tax status changed to HUF, which hides it
        type(two, R.id.edt_place_country_birth, "")
        // Tax-status position 2 is HUF, which hides the country of birth that was just emptied.
        choose(spinner(step(account, 0), R.id.spinner_tax_status), 2)
        click(two, R.id.btn_next)
        // The check still runs, and it fails on the residential country.
        assertEquals(app.getString(R.string.enter_residential_country), lastMessage())
        assertEquals(1, account.view_pager.currentItem)
    }

    @Test
    fun addedMinorsGuardianPanIsRefilledAsSaved() {
        val first = openForUpdate("C1001")
        click(step(first, 0), R.id.btn_next)
        val two = step(first, 1)
        type(two, R.id.edt_nominee_percentage, "50")
        click(two, R.id.tvAddNewNominee)
        val row = nomineeRow(two, 0)
        type(row, R.id.edtNomineeName, "Kiran Rao")
        type(row, R.id.edtNomineeRelationship, "Child")
        type(row, R.id.edtNomineePercentage, "50")
        type(row, R.id.edtNomineePan, "KLMNO1234P")
        click(row, R.id.checkboxMinor)
        type(row, R.id.edtGuardianName, "Asha Rao")
        type(row, R.id.edtGuardianPanNumber, "ABCDE1234F")
        click(two, R.id.btn_next)
        awaitRequest("/api/UpdateClientDetails")
        waitUntil("the result") { first.isFinishing }
        // Opened again, the added minor row shows both saved PANs.
        val again = nomineeRow(step(openForUpdate("C1001"), 1), 0)
        assertEquals(listOf("KLMNO1234P", "ABCDE1234F"), listOf(R.id.edtNomineePan, R.id.edtGuardianPanNumber).map { again.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun addJointHolderShowsOneHolderATap() {
        val two = toStepTwo(openFromHome())
        val holders = listOf(R.id.layout_applicant_2, R.id.layout_applicant_3)
        // Each tap reveals one more holder, the second first, then the third.
        click(two, R.id.txt_add_Account)
        assertEquals(listOf(View.VISIBLE, View.GONE), holders.map { two.findViewById<View>(it).visibility })
        click(two, R.id.txt_add_Account)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), holders.map { two.findViewById<View>(it).visibility })
    }

    @Test
    fun countryOfBirthKeepsTheFocusToBeTyped() {
        val two = toStepTwo(openFromHome())
        val country = two.findViewById<EditText>(R.id.edt_place_country_birth)
        country.requestFocus()
        idle()
        // Idling must not move the focus away from the country of birth.
        assertTrue(country.isFocused)
    }

    // selected vs checked boxes
    private fun ticked(root: View, vararg ids: Int) = ids.map { root.findViewById<android.widget.CheckBox>(it).isChecked }

    @Test
    fun genderIsTheBoxLastTicked() {
        val account = openFromHome()
        val two = toStepTwo(account)
        fillStepTwo(two)
        // a new account starts as male
        assertEquals(listOf(true, false), ticked(two, R.id.checkbox_male, R.id.checkbox_female))
        click(two, R.id.checkbox_female)
        assertEquals(listOf(false, true), ticked(two, R.id.checkbox_male, R.id.checkbox_female))
        click(two, R.id.checkbox_male)
        assertEquals(listOf(true, false), ticked(two, R.id.checkbox_male, R.id.checkbox_female))
        click(two, R.id.btn_next)
        // The last ticked box decides the gender, sent here as M.
        assertEquals("M", JSONObject(awaitRequest("/api/SaveClientAsDraft").text()).getJSONObject("ClientMasterMFD").getString("CLIENTGENDER"))
    }

    @Test
    fun minorBoxIsClearedWhenTheTaxStatusComesBack() {
        val account = openFromHome()
        val two = toStepTwo(account)
        fillStepTwo(two)
        click(two, R.id.checkbox_minor)
        pickDate(account, two, R.id.edt_minor_dob, 2015, 2, 1)
        type(two, R.id.edt_guardian_name, "Asha Rao")
        // the holder is put on behalf of a minor, then back to individual
        choose(spinner(step(account, 0), R.id.spinner_tax_status), 1)
        choose(spinner(step(account, 0), R.id.spinner_tax_status), 0)
        // Returning to individual clears the minor box.
        assertEquals(listOf(false), ticked(two, R.id.checkbox_minor))
        // ticked again, the minor's details are asked for anew
        click(two, R.id.checkbox_minor)
        click(two, R.id.btn_next)
        // The minor's details were cleared, so the minor's date of birth is asked for first.
        assertEquals(app.getString(R.string.minor_dob), lastMessage())
    }

    @Test
    fun updateShowsTheStoredGenderAndMinorNominees() {
        val account = openForUpdate("C1001")
        click(step(account, 0), R.id.btn_next)
        val two = step(account, 1)
        // Asha Rao is stored as female
        assertEquals(listOf(false, true), ticked(two, R.id.checkbox_male, R.id.checkbox_female))
        // both nominees are made minors
        type(two, R.id.edt_nominee_percentage, "60")
        // The main nominee becomes a minor, with a date, a guardian and the PAN typed into
        // edt_pan_number.
        click(two, R.id.checkbox_minor)
        pickDate(account, two, R.id.edt_minor_dob, 2015, 2, 1)
        type(two, R.id.edt_guardian_name, "Asha Rao")
        type(two, R.id.edt_pan_number, "ABCDE1234F")
        click(two, R.id.tvAddNewNominee)
        val row = nomineeRow(two, 0)
        type(row, R.id.edtNomineeName, "Kiran Rao")
        type(row, R.id.edtNomineeRelationship, "Child")
        // The shares add up to 60 + 40 = 100.
        type(row, R.id.edtNomineePercentage, "40")
        click(row, R.id.checkboxMinor)
        pickDate(account, row, R.id.edtMinorDob, 2017, 3, 2)
        type(row, R.id.edtGuardianName, "Asha Rao")
        click(two, R.id.btn_next)
        val master = JSONObject(awaitRequest("/api/UpdateClientDetails").text()).getJSONObject("ClientMasterMFD")
        assertEquals("F", master.getString("CLIENTGENDER"))
        // Both nominees are sent with the minor flag Y.
        assertEquals(listOf("Y", "Y"), (0..1).map { master.getJSONArray("Nominee").getJSONObject(it).getString("NomineeMinorFlag") })
        // opened again, the profile shows what was stored
        val intent = Intent(app, AccountCreationActivity::class.java)
            .putExtra("ums_id", com.ralvodex.production.model.EditProfileManager.getClientCreationBean()).putExtra("sell", "true")
        val again = Robolectric.buildActivity(AccountCreationActivity::class.java, intent).setup().get()
        awaitLists(again)
        click(step(again, 0), R.id.btn_next)
        val shown = step(again, 1)
        // Opened again, the screen shows the stored female gender and a ticked minor box.
        assertEquals(listOf(false, true, true), ticked(shown, R.id.checkbox_male, R.id.checkbox_female, R.id.checkbox_minor))
        assertEquals(listOf(true), ticked(nomineeRow(shown, 0), R.id.checkboxMinor))
    }
}
