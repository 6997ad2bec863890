/*
 * Exercises step one of the fixed-deposit flow: loading the codes and rates, the maturity amount
 * the server computes, the amount checks behind Next, and the retry of a call answered
 * unauthorized. Each test opens the flow from the home through the FdTestSupport helpers, changes
 * the step's views as a user would, and waits on screen text or on the view model's answers before
 * reading the requests the test server recorded. Events are cleared before each test, and calls in
 * flight are waited for after it.
 */
package com.ralvodex.production.niveshfd

import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ralvodex.production.niveshfd.FdTestSupport.answered
import com.ralvodex.production.niveshfd.FdTestSupport.fd
import com.ralvodex.production.niveshfd.FdTestSupport.header
import com.ralvodex.production.niveshfd.FdTestSupport.letCallsFinish
import com.ralvodex.production.niveshfd.FdTestSupport.openFromHome
import com.ralvodex.production.niveshfd.FdTestSupport.pick
import com.ralvodex.production.niveshfd.FdTestSupport.requests
import com.ralvodex.production.niveshfd.FdTestSupport.settled
import com.ralvodex.production.niveshfd.FdTestSupport.stepOne
import com.ralvodex.production.niveshfd.FdTestSupport.waitUntil
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepOneBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FdInvestmentStepTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearEvents() {
        // Events kept from earlier tests would break events.single below.
        CleverTapAPI.getDefaultInstance(app).events.clear()
    }

    @After
    fun finishCalls() = letCallsFinish()

    /** The step with its codes and rates loaded (the default payout is the last one, Cumulative). */
    private fun loadedStepOne(host: RalvodexFdMainActivity): FragmentNiveshfdStepOneBinding {
        val step = stepOne(host)
        // Codes and rates arrive asynchronously after opening, so the rate text being filled marks
        // the step as loaded.
        waitUntil("the rates are shown") { step.tvROI.text.isNotEmpty() }
        return step
    }

    @Test
    fun choosingTheDepositShowsCodesRatesAndMaturityAndMovesToTheProfile() {
        val host = openFromHome()
        val step = loadedStepOne(host)

        // Calls carry the token stored in PreferenceManager as a Bearer header.
        assertEquals("Bearer " + PreferenceManager(host).newApiToken, requests("GetCodes")[0].header("Authorization"))
        assertTrue(requests("GetCodes")[0].query.contains("productName=BajajFD"))
        // Without a ClientCode extra, the flow opens for C1001.
        assertEquals("C1001", JsonParser.parseString(requests("/api/GetClientDetailV2_S")[0].text()).asJsonObject["ClientCode"].asString)
        assertEquals("Minimum amount: Rs 15000", step.txtMinAmount.text.toString())
        assertEquals("Cumulative", step.spInterestPayout.text.toString())
        assertTrue(requests("GetRates").last().query.contains("frequency=Cumulative&type=NonSeniorCitizen"))
        // The tenure label joins months and rate with two spaces on each side of the bar.
        assertEquals("60 Months  |  7.9 %", step.spTenure.text.toString())
        assertEquals(5, step.rvTenure.adapter!!.itemCount)

        // the maturity amount comes from the amount, tenure and rate chosen
        step.edtAmount.setText("100000")
        waitUntil("the maturity amount is shown") { step.tvMaturityAmount.text.isNotEmpty() }
        val maturity = JsonParser.parseString(requests("CalculateFDMaturityAmount").last().text()).asJsonObject
        assertEquals(100000, maturity["Amount"].asInt)
        assertEquals(60, maturity["Tenure"].asInt)
        assertEquals(7.9, maturity["Interest"].asDouble, 0.0)
        // The figure is the server's answer for 100000 at 7.9 % over 60 months, printed after "Rs.
        // ".
        assertEquals("Rs. 147868", step.tvMaturityAmount.text.toString())

        // a senior citizen's quarterly payout: its rates, and the principal is what matures
        // (each choice is made once the screen shows the answer to the one before, as a user would;
        // answers to two choices in flight at once may arrive in either order)
        step.swSeniorCitizen.isChecked = true
        waitUntil("the senior rates and their maturity amount are shown") {
            // The maturity amount must differ from the earlier one, so an answer left over from
            // before the switch cannot satisfy the wait.
            step.tvROI.text.toString() == "8.15 %" && step.tvMaturityAmount.text.toString().let { it.isNotEmpty() && it != "Rs. 147868" }
        }
        pick(step.spInterestPayout, 1)
        waitUntil("the quarterly rates are shown") { step.tvROI.text.toString() == "8.0 %" }
        assertTrue(requests("GetRates").last().query.contains("frequency=Quarterly&type=SeniorCitizen"))
        // With a quarterly payout the interest is paid out along the way, so 100000 matures as
        // 100000.
        waitUntil("the quarterly maturity amount is shown") { step.tvMaturityAmount.text.toString() == "Rs. 100000" }

        step.btnNext.performClick()
        assertEquals(1, host.binding.viewPager.currentItem)
        // The request is serialised with Gson to check the field names as they will be sent.
        val investment = Gson().toJsonTree(host.createFDApplicantRequest.fDInvestmentDetails).asJsonObject
        assertEquals(100000.0, investment["FDAmount"].asDouble, 0.0)
        assertEquals("Quarterly", investment["Frequency"].asString)
        assertEquals(60, investment["Tenure"].asInt)
        assertEquals("SeniorCitizen", investment["CitizenType"].asString)
        assertEquals("C1001", investment["RalvodexClientCode"].asString)
        // The only event is the one Next logs, because events were cleared before the test.
        val event = CleverTapAPI.getDefaultInstance(app).events.single()
        assertEquals("FD", event.name)
        assertEquals("Investment Details", event.properties["Screen"])
    }

    @Test
    fun nextRefusesAnAmountThatBreaksTheRulesWithItsMessage() {
        val host = openFromHome()
        val step = loadedStepOne(host)
        // mapOf keeps insertion order, so the cases run from empty through 5000 (below the 15000
        // minimum) and 15500 (refused as validMultipleAmount) to 60000000 (above the maximum).
        val messages = mapOf(
            "" to R.string.emptyAmount,
            "5000" to R.string.validMinAmount,
            "15500" to R.string.validMultipleAmount,
            "60000000" to R.string.validMaxAmount
        )
        for ((amount, message) in messages) {
            step.edtAmount.setText(amount)
            step.btnNext.performClick()
            // The amount is the failure message, so a failing case names itself. The pager stays
            // on page 0 each time.
            assertEquals(amount, host.getString(message), step.tlDepositAmount.error.toString())
            assertEquals(0, host.binding.viewPager.currentItem)
        }
        step.edtAmount.setText("15000")
        // Passing false as the filter argument clears the payout without opening its dropdown, so
        // Next refuses on an empty payout.
        step.spInterestPayout.setText("", false)
        step.btnNext.performClick()
        assertEquals(host.getString(R.string.emptyInterestPayout), step.tlInterestPayout.error.toString())
        assertEquals(0, host.binding.viewPager.currentItem)
    }

    @Test
    fun aCallAnsweredUnauthorizedRunsAgainWithANewToken() {
        val host = openFromHome()
        val step = loadedStepOne(host)
        val oldToken = PreferenceManager(host).newApiToken
        val tokensBefore = requests("RefreshToken").size

        // After this the server rejects the current token, so the next call is answered
        // unauthorized.
        fd.expireTokens()
        step.edtAmount.setText("250000")
        waitUntil("the maturity amount is shown") { step.tvMaturityAmount.text.isNotEmpty() }

        val calls = requests("CalculateFDMaturityAmount")
        assertEquals(2, calls.size)
        assertEquals("Bearer $oldToken", calls[0].header("Authorization"))
        assertEquals(tokensBefore + 1, requests("RefreshToken").size)
        val newToken = PreferenceManager(host).newApiToken
        assertNotEquals(oldToken, newToken)
        assertEquals("Bearer $newToken", calls[1].header("Authorization"))
        // The retry sends the same body with the refreshed token, after a single refresh.
        assertEquals(calls[0].text(), calls[1].text())
        // 250000 for the same 60 months at 7.9 % gives Rs. 369670, which is 2.5 times the 147868
        // for 100000.
        assertEquals("Rs. 369670", step.tvMaturityAmount.text.toString())
    }

    @Test
    fun eachAnswerIsHandledOnceHoweverOftenTheAmountAndRatesAreAsked() {
        val host = openFromHome()
        val step = loadedStepOne(host)
        // Counts requests afresh on each call, so the assertions below see the running total.
        val maturity = { requests("CalculateFDMaturityAmount").size }
        // the amount typed key by key: from the fourth key on, each asks for the maturity amount
        for (typed in listOf("1000", "10000", "100000")) {
            step.edtAmount.setText(typed)
            // Each value waits for its answer, so the count is not thrown off by answers in
            // flight. All three values have four or more characters, so each asks once, giving 3.
            waitUntil("the maturity amount is answered") { answered(host.viewModel.getMaturityAmountMutableData) }
        }
        assertEquals(3, maturity())

        // new rates: the maturity amount is asked for once
        step.swSeniorCitizen.isChecked = true
        waitUntil("the senior rates and their maturity amount are answered") {
            answered(host.viewModel.getRatesMutableData) && answered(host.viewModel.getMaturityAmountMutableData)
        }
        // The new rates bring exactly one more maturity request, giving 4.
        assertEquals(4, maturity())

        // an expired token is refreshed once
        val tokens = requests("RefreshToken").size
        val shown = step.tvMaturityAmount.text.toString()
        fd.expireTokens()
        step.edtAmount.setText("150000")
        // Waiting for settled as well as for new text makes sure the retried call has been
        // answered before counting.
        waitUntil("the new maturity amount is shown") { step.tvMaturityAmount.text.toString() != shown && settled(host.viewModel) }
        assertEquals(tokens + 1, requests("RefreshToken").size)
        // With the token expired, 150000 sends a rejected call and its retry: 4 + 2 = 6, with one
        // refresh.
        assertEquals(6, maturity())
    }
}
