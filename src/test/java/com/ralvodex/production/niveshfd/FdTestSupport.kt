/*
 * Helpers that the FD tests import to open the FD screen, get it to its profile step, and wait for
 * its answers. openFromHome clears the server's request log, signs in, taps the home's FD entry
 * and builds the FD screen from the intent the home started. It remembers that screen in lastHost
 * for letCallsFinish. toProfile fills step one and returns step two's binding, and completeProfile
 * and submitProfile finish that step. Every wait goes through waitUntil, which runs the main
 * looper between checks, since answers are posted back to it from other threads.
 */
package com.ralvodex.production.niveshfd

import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListView
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepFourBinding
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepOneBinding
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepTwoBinding
import com.ralvodex.production.niveshfd.ui.fragment.StepFourRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.fragment.StepOneRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.fragment.StepTwoRalvodexFDFragment
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.BajajFDViewModel
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import signin.SignInStandIn
import stubserver.FdEndpoints
import stubserver.StubServer

/**
 * What the FD tests share: one stub server for the whole run (the app's HTTP clients keep the
 * address they were first built with), the FD host as the home starts it, and waiting for the
 * answers while the main looper runs.
 */
object FdTestSupport {
    /**
     * Started on first use by any test, then reused by every later test in the same run; nothing
     * here stops it.
     */
    val server: StubServer by lazy { StubServer.start() }
    val fd: FdEndpoints get() = FdEndpoints.of(server)

    const val FD = "/api/provider/FD/"

    /** The stub server's demo client, signed in. */
    const val SESSION = "LOGIN ROLE=5;Client Code=C1001;SubBrokerId=SB101;Token=session-token-C1001;Get User Uid Code=7001"

    /**
     * A bare name such as "CheckFDCKYC" is read as /api/provider/FD/CheckFDCKYC, while a path
     * starting with "/" such as /api/GetCity is used as given.
     */
    fun requests(endpoint: String) = server.requestsTo(if (endpoint.startsWith("/")) endpoint else FD + endpoint)

    /**
     * Header names are matched ignoring case. The result is the first value of the first matching
     * header, or null when the header is absent.
     */
    fun StubServer.Request.header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    /** The FD screen of the running test (its calls are let finish before the next test). */
    private var lastHost: RalvodexFdMainActivity? = null

    /**
     * The FD screen opened from the home's entry, once its steps are built and the answers they ask
     * for when they open (rates; states, cities, CKYC check and eligible banks of the profile) are in.
     */
    fun openFromHome(vararg extras: Pair<String, String>): RalvodexFdMainActivity {
        // Clearing first makes every index a test reads count from this screen's opening, so [0]
        // is the first such call of this test.
        server.requests.clear()
        SignInStandIn.signIn(RuntimeEnvironment.getApplication(), SESSION)
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        home.findViewById<Button>(com.ralvodex.production.R.id.btn_fixed_deposit).performClick()
        val intent: Intent = shadowOf(home).nextStartedActivity
        // The intent the home started is reused, so the FD screen gets every extra the home put in
        // it.
        assertEquals(RalvodexFdMainActivity::class.java.name, intent.component!!.className)
        // Added after the home's own extras, so one with the same name replaces the home's value,
        // as ClientCode C1002 does.
        extras.forEach { intent.putExtra(it.first, it.second) }
        val host = Robolectric.buildActivity(RalvodexFdMainActivity::class.java, intent).setup().get()
        lastHost = host
        waitUntil("the steps are built") { host.binding.viewPager.adapter != null }
        waitUntil("the steps' first answers are in") {
            with(host.viewModel) {
                listOf(getRatesMutableData, getStateMasterMutableData, getCityListMutableData, getFDKYCMutableData,
                    getFDBankListMutableData).all { answered(it) }
            }
        }
        return host
    }

    /** The last call made for this data has been answered and its answer handled (not still loading). */
    fun answered(data: LiveData<out Resource<*>>): Boolean = data.value.let { it != null && it !is Resource.Loading<*> }

    /** Every call of the view model has been answered and handled: nothing is still loading. */
    fun settled(viewModel: BajajFDViewModel): Boolean = viewModel.javaClass.methods
        .filter { it.parameterCount == 0 && LiveData::class.java.isAssignableFrom(it.returnType) }
        .none { (it.invoke(viewModel) as LiveData<*>).value is Resource.Loading<*> }

    /** Lets the calls the test's FD screen started finish, so no answer of this test reaches the next. */
    fun letCallsFinish() {
        // When no screen was opened, nothing is waited for.
        lastHost?.let { host -> waitUntil("the screen's calls are answered") { settled(host.viewModel) } }
        lastHost = null
    }

    /** Lets time pass on the device's clock (taps closer than a second apart are ignored). */
    fun aLittleLater() {
        // Moves the looper's clock two seconds ahead and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Throws unless exactly one fragment of that type is attached.
     */
    inline fun <reified T : Fragment> RalvodexFdMainActivity.step(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Binds the fragment's existing view rather than inflating a new one.
     */
    fun stepOne(host: RalvodexFdMainActivity): FragmentNiveshfdStepOneBinding =
        FragmentNiveshfdStepOneBinding.bind(host.step<StepOneRalvodexFDFragment>().requireView())

    /** The investment step done (amount, the first rates, no senior citizen): on the profile step. */
    fun toProfile(host: RalvodexFdMainActivity, amount: String = "100000", senior: Boolean = false): FragmentNiveshfdStepTwoBinding {
        val one = stepOne(host)
        waitUntil("the rates are shown") { one.tvROI.text.isNotEmpty() }
        if (senior) {
            // The old rate is kept so the wait needs both the SeniorCitizen rates call and a
            // changed rate, not just the call.
            val rate = one.tvROI.text.toString()
            one.swSeniorCitizen.isChecked = true
            waitUntil("the senior rates are shown") {
                requests("GetRates").last().query.contains("type=SeniorCitizen") && one.tvROI.text.toString() != rate
            }
        }
        one.edtAmount.setText(amount)
        one.btnNext.performClick()
        // Page 1 is the profile; a refused amount would leave the pager on page 0 and fail here.
        assertEquals(1, host.binding.viewPager.currentItem)
        val two = host.step<StepTwoRalvodexFDFragment>().binding
        // The client's city is filled only after the states and the city list are in, so once it
        // is filled the prefill is done.
        waitUntil("the client's city is preselected") { two.spCity.text.isNotEmpty() }
        return two
    }

    /** The choices the client's record leaves open, made (the nominee's only when there is one). */
    fun completeProfile(two: FragmentNiveshfdStepTwoBinding) {
        two.ctTermsConditions.isChecked = true
        pick(two.spMarital, 0)
        pick(two.spApplicantRelation, 0)
        two.edtApplicantRelationName.setText("Mohan Verma")
        pick(two.spQualification, 0)
        // An income is picked only when the record left it empty; C1001's record gives "1-5 Lakh".
        if (two.spIncome.text.isEmpty()) pick(two.spIncome, 1)
        if (two.edtNomineeFirstName.text.toString().isNotEmpty()) {
            pick(two.spNomineeTitle, 0)
            pick(two.spNomineeRelation, 0)
        }
    }

    /** The preview step (page 3). */
    fun preview(host: RalvodexFdMainActivity): FragmentNiveshfdStepFourBinding =
        FragmentNiveshfdStepFourBinding.bind(host.step<StepFourRalvodexFDFragment>().requireView())

    /** The profile completed and submitted: on to the documents (page 2) or the preview (page 3). */
    fun submitProfile(host: RalvodexFdMainActivity, two: FragmentNiveshfdStepTwoBinding) {
        completeProfile(two)
        // The first tap moves from the personal section to the nominee one. The second tap, after
        // two seconds have passed on the clock, submits.
        two.btnNext.performClick()
        aLittleLater()
        two.btnNext.performClick()
        // At least 2 because the flow goes to the documents page or straight to the preview,
        // depending on the customer.
        waitUntil("the flow moves on") { host.binding.viewPager.currentItem >= 2 }
    }

    /** The latest alert's message, and the alert closed. */
    fun alertMessage(): String {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val message = shadowOf(dialog).message.toString()
        dialog.dismiss()
        return message
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // A 20-second limit on the wall clock. The 10 ms sleep gives the server and the HTTP
        // threads time to post their answers.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked only after the looper is idled, so answers already posted are handled before
            // the condition reads them.
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting until $what")
    }

    /**
     * Picks the item at the position of a dropdown as a tap in its list does: the row, its id and
     * its text come from the list shown when tapped; the text is set, then the listener is told.
     * (Setting the text may start a call whose answer replaces the dropdown's list at once.)
     */
    fun pick(view: AutoCompleteTextView, position: Int) {
        // The adapter is captured before the text is set, because setting the text may start a
        // call whose answer replaces the dropdown's list.
        val shown = view.adapter
        // A ListView is built only to pass as the parent to getView and to the listener, as a
        // tapped list would be.
        val list = ListView(view.context).apply { adapter = shown }
        val row = shown.getView(position, null, list)
        val id = shown.getItemId(position)
        view.setText(shown.getItem(position).toString(), false)
        view.onItemClickListener.onItemClick(list, row, position, id)
        // Runs whatever the listener posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
