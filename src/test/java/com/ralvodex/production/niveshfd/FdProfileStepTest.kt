/*
 * Robolectric tests of the FD profile step, the second page of the flow, driven through its view
 * binding against the stub server that FdTestSupport holds for the run. Each test opens the FD
 * screen from the home screen and completes the investment step with toProfile. It then types and
 * taps in the step and checks both what the step shows and the requests it sent, parsed back as
 * JSON. Answers come on other threads, so every check that follows a call first waits with
 * waitUntil. The expected values are the stub server's records for the signed-in client C1001, or
 * for C1002 where a test passes that client code.
 */
package com.ralvodex.production.niveshfd

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralvodex.production.niveshfd.FdTestSupport.aLittleLater
import com.ralvodex.production.niveshfd.FdTestSupport.alertMessage
import com.ralvodex.production.niveshfd.FdTestSupport.answered
import com.ralvodex.production.niveshfd.FdTestSupport.completeProfile
import com.ralvodex.production.niveshfd.FdTestSupport.fd
import com.ralvodex.production.niveshfd.FdTestSupport.header
import com.ralvodex.production.niveshfd.FdTestSupport.letCallsFinish
import com.ralvodex.production.niveshfd.FdTestSupport.openFromHome
import com.ralvodex.production.niveshfd.FdTestSupport.pick
import com.ralvodex.production.niveshfd.FdTestSupport.preview
import com.ralvodex.production.niveshfd.FdTestSupport.requests
import com.ralvodex.production.niveshfd.FdTestSupport.submitProfile
import com.ralvodex.production.niveshfd.FdTestSupport.toProfile
import com.ralvodex.production.niveshfd.FdTestSupport.waitUntil
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepTwoBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FdProfileStepTest {
    /**
     * Parses the body of a recorded request; Gson throws if the body is not a JSON object, so only
     * calls that post JSON can be read this way.
     */
    private fun json(request: stubserver.StubServer.Request): JsonObject = JsonParser.parseString(request.text()).asJsonObject

    /**
     * Runs after every test, failed ones included, so a late answer cannot be handled while the
     * next test's screen is open and its server log is fresh.
     */
    @After
    fun finishCalls() = letCallsFinish()

    /** Verify and add of the bank form, with the account and IFSC typed (IFSC details not looked up). */
    private fun addAccount(two: FragmentNiveshfdStepTwoBinding, account: String, ifsc: String, bank: String, branch: String) {
        // Opens the bank section, as the lookup test does before it taps addBankDetail.
        two.tvBankDetails.performClick()
        // The add button is tapped only while the form is hidden, so a second call after an
        // earlier add, which hides the form, reopens it, and a form left open is not touched.
        if (two.llBankDetails.visibility != View.VISIBLE) two.addBankDetail.performClick()
        // The IFSC goes in first and the bank name and branch are typed after it, since these two
        // are filled from a lookup only when a suggested code is picked.
        two.edtIFSC.setText(ifsc)
        two.edtAccountNumber.setText(account)
        two.edtBankName.setText(bank)
        two.edtBankBranch.setText(branch)
        two.ctBankDetails.isChecked = true
        two.btnAddBank.performClick()
    }

    /**
     * The prefilled values come from the demo client C1001: Maharashtra is sent to GetCity as
     * StateCode 27, Karnataka as 29.
     */
    @Test
    fun theProfileIsPrefilledWithStatesCitiesCkycAndEligibleBanksAndNextOpensTheNominee() {
        val host = openFromHome()
        val two = toProfile(host)

        assertEquals("9876543210", two.edtMobileNumber.text.toString())
        assertEquals("1985-04-12", two.edtDOB.text.toString())
        assertEquals("ABCPV1234K", two.edtPANNumber.text.toString())
        assertEquals(listOf("Asha", "Kumari", "Verma"), listOf(two.edtFirstName, two.edtMiddleName, two.edtLastName).map { it.text.toString() })
        assertEquals(listOf("Ms", "Female", "Service", "1-5 Lakh"), listOf(two.spTitle, two.spGender, two.spOccupation, two.spIncome).map { it.text.toString() })
        assertEquals("Ravi", two.edtNomineeFirstName.text.toString())
        // The state master call carries the token from the SESSION string, which shows the sign-in
        // reached the FD calls.
        assertEquals("session-token-C1001", requests("/api/GetStateMaster")[0].header("token"))
        assertEquals("Maharashtra", two.spState.text.toString())
        assertEquals(27, json(requests("/api/GetCity")[0])["StateCode"].asInt)
        assertEquals("Pune", two.spCity.text.toString())

        // another state: its cities
        pick(two.spState, 1)
        // Picking position 1 must start a second GetCity call; the wait counts calls, and the next
        // line checks which state was sent.
        waitUntil("Karnataka's cities are asked for") { requests("/api/GetCity").size == 2 }
        assertEquals(29, json(requests("/api/GetCity")[1])["StateCode"].asInt)
        waitUntil("Karnataka's cities are listed") { two.spCity.adapter.count == 2 }
        assertEquals("Bengaluru", two.spCity.adapter.getItem(0).toString())
        // the client's state again, a city picked, then the state picked once more: each list of
        // cities is handled once, so the client's own city does not replace the one picked
        pick(two.spState, 0)
        waitUntil("Maharashtra's cities are listed") { two.spCity.adapter.count == 3 }
        pick(two.spCity, 0)
        pick(two.spState, 0)
        // The count alone rises before the answer is handled, and the city would still read Mumbai
        // then, so the wait also needs the city data answered for the check below to mean
        // anything.
        waitUntil("Maharashtra's cities are listed again") { requests("/api/GetCity").size == 4 && answered(host.viewModel.getCityListMutableData) }
        assertEquals("Mumbai", two.spCity.text.toString())

        // the CKYC check runs when the view opens, and again for a valid individual PAN typed
        assertEquals("ABCPV1234K", json(requests("CheckFDCKYC")[0])["PAN"].asString)
        // The fourth letter F marks a non-individual PAN, so no check is sent for it; only the
        // next PAN, with P, brings the count to 2, and its request carries the client's mobile
        // number.
        two.edtPANNumber.setText("BCDFK5678Q")
        two.edtPANNumber.setText("BCDPK5678Q")
        waitUntil("the typed PAN is checked") { requests("CheckFDCKYC").size == 2 }
        assertEquals("BCDPK5678Q", json(requests("CheckFDCKYC")[1])["PAN"].asString)
        assertEquals("9876543210", json(requests("CheckFDCKYC")[1])["Mobile"].asString)
        // The client's own PAN is put back, because Next refuses a non-individual or other invalid
        // PAN, as the next test shows.
        two.edtPANNumber.setText("ABCPV1234K")

        two.tvEligibleBankOption.performClick()
        // The eligible banks are listed in a dialog, so its RecyclerView is found through the
        // latest dialog rather than the step's binding.
        val banks = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBankList)
        assertEquals(4, banks.adapter!!.itemCount)
        assertTrue(requests("GetFDBankList")[0].query.contains("Provider=Bajaj"))
        // Closed so it does not stay open over the step while the Next checks below run.
        ShadowDialog.getLatestDialog().dismiss()

        // With the terms box unchecked, Next shows the checkBoxError alert and leaves the personal
        // section open. With it checked, the same tap swaps the personal section for the nominee
        // one.
        two.btnNext.performClick()
        assertEquals(host.getString(R.string.checkBoxError), alertMessage())
        assertEquals(View.VISIBLE, two.clPersonalDetails.visibility)
        two.ctTermsConditions.isChecked = true
        two.btnNext.performClick()
        assertEquals(View.GONE, two.clPersonalDetails.visibility)
        assertEquals(View.VISIBLE, two.clNomineeDetails.visibility)
    }

    @Test
    fun nextStopsAtTheFirstFailedPersonalCheckWithItsMessage() {
        val host = openFromHome()
        val two = toProfile(host)
        two.ctTermsConditions.isChecked = true
        // Each triple is an edit that breaks one field, the layout that must then carry the error,
        // and the expected message. They are tried one at a time, in this order, with every other
        // field valid.
        val checks = listOf(
            Triple({ two.edtDOB.setText("2015-06-01") }, two.tlDOB, R.string.invalidDob),
            Triple({ two.edtPANNumber.setText("ABCFV1234K") }, two.tlPanNumber, R.string.invalidPanNumber),
            Triple({ two.spGender.setText("Other", false) }, two.tlGender, R.string.gender),
            Triple({ two.edtEmail.setText("asha.verma@") }, two.tlEmail, R.string.email)
        )
        // mends[i] undoes checks[i], so the two lists must keep the same order and length.
        val mends = listOf({ two.edtDOB.setText("1985-04-12") }, { two.edtPANNumber.setText("ABCPV1234K") },
            { two.spGender.setText("Female", false) }, { two.edtEmail.setText("asha@example.com") })
        for ((i, check) in checks.withIndex()) {
            check.first()
            two.btnNext.performClick()
            assertEquals(host.getString(check.third), check.second.error.toString())
            assertEquals(View.GONE, two.clNomineeDetails.visibility)
            mends[i]()
            // Cleared by hand, so a message left from this round is never what a later assertion
            // reads.
            check.second.error = null
        }
        // With every field mended, the same Next that failed four times now reaches the nominee
        // section.
        two.btnNext.performClick()
        assertEquals(View.VISIBLE, two.clNomineeDetails.visibility)
    }

    @Test
    fun submittingIsRefusedUntilTheApplicationRulesHold() {
        val host = openFromHome()
        val two = toProfile(host, senior = true)
        completeProfile(two)
        // This tap only moves from the personal section to the nominee one; the next tap submits,
        // and the application rules are checked at that point.
        two.btnNext.performClick()

        two.btnNext.performClick()
        // The client's prefilled 1985 birth date does not fit the senior citizen switch set on
        // step one. The refusal is shown on the DOB field, and no application is sent.
        assertEquals(host.getString(R.string.validSeniorCitizens), two.tlDOB.error.toString())
        // the error is on the personal section, which is shown
        assertEquals(View.VISIBLE, two.clPersonalDetails.visibility)
        assertEquals(View.GONE, two.clNomineeDetails.visibility)
        assertTrue(requests("CreateFDApplication").isEmpty())

        two.tlDOB.error = null
        // A 1950 birth date satisfies the senior rule, and the marital status is emptied so that
        // the next refusal comes from that rule alone.
        two.edtDOB.setText("1950-03-03")
        two.spMarital.setText("", false)
        two.btnNext.performClick()
        two.btnNext.performClick()
        assertEquals(host.getString(R.string.emptyMaritalStatus), two.tlMarital.error.toString())
        assertEquals(View.VISIBLE, two.clPersonalDetails.visibility)
        pick(two.spMarital, 1)
        two.btnNext.performClick()
        // Lets two seconds pass on the device's clock, so the submit tap is not ignored as too
        // close to the tap before it.
        aLittleLater()
        two.btnNext.performClick()
        waitUntil("the application is sent") { requests("CreateFDApplication").isNotEmpty() }
        // CitizenType follows the senior switch that toProfile set on step one.
        assertEquals("SeniorCitizen", json(requests("CreateFDApplication")[0]).getAsJsonObject("CreateFDApplicationRequest")
            .getAsJsonObject("FDInvestmentDetails")["CitizenType"].asString)
    }

    @Test
    fun anExpiredTokenOnSubmitIsRefreshedAndTheApplicationCreatedWithoutASecondTap() {
        val host = openFromHome()
        val two = toProfile(host)
        // The stub now treats the tokens it has handed out as expired, so the first
        // CreateFDApplication call is refused.
        fd.expireTokens()
        submitProfile(host, two)
        val creates = requests("CreateFDApplication")
        // One submit gives two calls. The refused one is resent with the new token stored in
        // PreferenceManager and an identical body, so the tap is not needed again.
        assertEquals(2, creates.size)
        assertEquals("Bearer " + PreferenceManager(host).newApiToken, creates[1].header("Authorization"))
        assertNotEquals(creates[0].header("Authorization"), creates[1].header("Authorization"))
        assertEquals(creates[0].text(), creates[1].text())
    }

    @Test
    fun aBankAccountIsLookedUpVerifiedAndAdded() {
        val host = openFromHome()
        val two = toProfile(host)
        two.tvBankDetails.performClick()
        assertEquals(View.VISIBLE, two.clBankDetails.visibility)
        // C1001 starts with one account on record.
        assertEquals(1, two.rvClientBankList.adapter!!.itemCount)
        two.addBankDetail.performClick()
        assertEquals(View.VISIBLE, two.llBankDetails.visibility)

        // The nine-character code is typed first, but the single autofill request below shows only
        // the ten-character prefix was sent.
        two.edtIFSC.setText("HDFC00001")
        two.edtIFSC.setText("HDFC000012")
        waitUntil("the IFSCs are suggested") { two.edtIFSC.adapter != null }
        assertEquals("HDFC000012", requests("/api/GetIFSC_Autofill").single().query.substringAfter("prefix="))
        assertEquals(2, two.edtIFSC.adapter.count)
        // the picked code, as it is set, is looked up again: its suggestions are held back until the
        // tap is handled, as on a device (answered at once, they would replace the list being tapped)
        fd.holdSuggestions()
        // The finally releases the held suggestions even if pick throws, so later calls to the
        // shared server are not left waiting.
        try {
            pick(two.edtIFSC, 1)
        } finally {
            fd.letSuggestionsGo()
        }
        waitUntil("the branch is filled") { two.edtBankBranch.text.toString().isNotEmpty() }
        // The picked suggestion, HDFC0000124 at position 1, is looked up by bank name with the
        // code as the bankname parameter; the lookup fills the bank and branch checked next.
        assertTrue(requests("/api/GetbankNames").last().query.contains("bankname=HDFC0000124"))
        assertEquals("HDFC0000124", two.edtIFSC.text.toString())
        assertEquals("HDFC BANK", two.edtBankName.text.toString())
        assertEquals("BANER", two.edtBankBranch.text.toString())

        two.edtAccountNumber.setText("50100098765432")
        two.ctBankDetails.isChecked = true
        two.btnAddBank.performClick()
        waitUntil("the account is added") { two.rvClientBankList.adapter!!.itemCount == 2 }
        // Verification sends the account, the IFSC and the applicant's first, middle and last
        // names joined with spaces.
        val verification = json(requests("/api/BankValidationAPI_S").single())
        assertEquals("50100098765432", verification["BankAccountNo"].asString)
        assertEquals("HDFC0000124", verification["IFSC"].asString)
        assertEquals("Asha Kumari Verma", verification["Name"].asString)
        assertEquals(View.VISIBLE, two.tvAcVerify.visibility)
        assertEquals(View.GONE, two.llBankDetails.visibility)
        assertEquals("", two.edtIFSC.text.toString())
        // A verified account is added without saving a validation status, unlike the unmatched
        // name in the next test.
        assertTrue(requests("/api/Save_BankValidationStatus_S").isEmpty())
    }

    @Test
    fun verificationBranchesNotVerifiedChequeAndUnknownBranch() {
        val host = openFromHome()
        val two = toProfile(host)
        // Read through a lambda, so each check gets the adapter the list holds at that moment.
        val adapter = { two.rvClientBankList.adapter!! }

        // another holder's account: "not verified", added once confirmed, its status saved
        addAccount(two, "000401234567", "ICIC0000456", "ICICI BANK", "MG ROAD BENGALURU")
        // Here the stub answers that the holder's name does not match, so the app asks for
        // confirmation before it adds the account.
        waitUntil("the confirmation is asked") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(org.robolectric.Shadows.shadowOf(confirm).message.toString().startsWith("The account holder's name could not be matched with Asha Kumari Verma"))
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the account is added") { adapter().itemCount == 2 }
        val saved = fd.savedBankStatuses.last()
        assertEquals("000401234567", saved["BankAccountNo"].asString)
        // A confirmed but unmatched account is saved with flag 3. RoleId 5 and ums_id 7001 are the
        // ROLE and Get User Uid Code fields of the SESSION string.
        assertEquals(3, saved["ValidationFlag"].asInt)
        assertEquals("5", saved["RoleId"].asString)
        assertEquals("7001", saved["ums_id"].asString)

        // paid by cheque: only with the cancelled cheque, and saved without the name check
        val checks = requests("/api/BankValidationAPI_S").size
        two.rbCheque.isChecked = true
        addAccount(two, "10020030040", "SBIN0001234", "STATE BANK OF INDIA", "CONNAUGHT PLACE")
        // With cheque payment, Add is refused with the checkCancellCheque alert until the
        // cancelled-cheque box is checked.
        assertEquals(host.getString(R.string.checkCancellCheque), alertMessage())
        two.cbCancellCheque.isChecked = true
        two.btnAddBank.performClick()
        waitUntil("the cheque account is saved") { fd.savedBankStatuses.last()["BankAccountNo"].asString == "10020030040" }
        waitUntil("the account is listed") { adapter().itemCount == 2 && two.llBankDetails.visibility == View.GONE }
        assertEquals(checks, requests("/api/BankValidationAPI_S").size)

        // a branch the server does not know: the account is not verified
        two.rbCheque.isChecked = false
        // Net banking is selected again, so this account goes through the verification call; the
        // unknown branch makes it fail.
        two.rgPaymentMode.check(R.id.rbNetBanking)
        addAccount(two, "123456789", "ABCD0123456", "ABCD BANK", "MAIN")
        waitUntil("the account is refused") { two.tlAccountNumber.error != null }
        assertEquals(host.getString(R.string.accountVerification), two.tlAccountNumber.error.toString())
    }

    @Test
    fun noMoreThanFiveAccounts() {
        // C1002 already has five accounts, the most allowed.
        val host = openFromHome("ClientCode" to "C1002")
        val two = toProfile(host)
        two.tvBankDetails.performClick()
        assertEquals(5, two.rvClientBankList.adapter!!.itemCount)
        assertEquals(View.GONE, two.llBankDetails.visibility)
        // At five accounts, the add button only shows the fiveAccountValidation alert; the form
        // stays hidden.
        two.addBankDetail.performClick()
        assertEquals(host.getString(R.string.fiveAccountValidation), alertMessage())
        assertEquals(View.GONE, two.llBankDetails.visibility)
    }

    @Test
    fun theApplicationIsCreatedWithTheWholeProfileAndTheFlowMovesOnWithItsId() {
        val host: RalvodexFdMainActivity = openFromHome()
        val two = toProfile(host)
        completeProfile(two)
        two.btnNext.performClick()
        // The second tap is the submit, so it must come more than a second after the first one.
        aLittleLater()
        two.btnNext.performClick()
        waitUntil("the flow moves on") { host.binding.viewPager.currentItem == 3 }
        waitUntil("the preview shows the deposit") { preview(host).tvInvestedAmount.text.isNotEmpty() }

        val application = json(requests("CreateFDApplication").single()).getAsJsonObject("CreateFDApplicationRequest")
        val applicant = application.getAsJsonObject("ApplicantDetails")
        assertEquals("ABCPV1234K", applicant["ApplicantPAN"].asString)
        // State, city and pincode come from the client's record. The state is sent as its short
        // code, MH, not as the name shown in the dropdown.
        assertEquals("MH", applicant["ApplicantState"].asString)
        assertEquals("Pune", applicant["ApplicantCity"].asString)
        assertEquals(411001, applicant["ApplicantPincode"].asInt)
        // The relation's first name is the first word of "Mohan Verma", typed by completeProfile.
        assertEquals("Mohan", application.getAsJsonObject("ApplicantRelationDetails")["ApplicantRelationFirstName"].asString)
        assertEquals("SPOUSE", application.getAsJsonObject("NomineeDetails")["NomineeRelation"].asString)
        val bank = application.getAsJsonObject("FDBankDetails")
        // The bank fields are those of the one account C1001 has on record.
        assertEquals("50100012345678", bank["AccountNumber"].asString)
        assertEquals("Saving bank", bank["AccountType"].asString)
        assertEquals("101", bank["BankID"].asString)
        assertEquals("Net Banking", bank["PaymentMode"].asString)
        assertEquals("EXISTING", application.getAsJsonObject("FDInvestmentDetails")["CustomerType"].asString)

        // the host keeps the id the server gave; an existing customer has no documents step
        val uniqueId = fd.applications.entries.last().key
        assertEquals(uniqueId, host.uniqueId)
        assertEquals(uniqueId, json(requests("GetProgressStepsCount").single())["UniqueId"].asString)
        // Three steps, not four, since an existing customer skips the documents page.
        assertEquals(3, host.stepCount)
        assertEquals(uniqueId, json(requests("GetFDDetails").single())["UniqueId"].asString)
        // No alert is left showing, so the flow moved on without an error.
        assertNull(ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing })
    }
}
