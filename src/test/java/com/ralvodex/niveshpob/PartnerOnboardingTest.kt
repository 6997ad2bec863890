/*
 * Drives the partner onboarding screens under Robolectric, from the splash and home through the
 * landing screen, the three-page intro and the sign-up form. Each test checks the intents, extras,
 * saved preferences, analytics events and stub requests that its step leaves behind. setUp gives
 * every test a fresh stub seeded with a partner login and empties the recorded events, so event
 * counts start from zero. Tests either build one activity directly with chosen extras, or walk
 * from the home through landingFromHome and introFromHome, which reach each screen only through
 * clicks.
 */
package com.ralvodex.niveshpob

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.RemoteMessage
import com.ralvodex.niveshpob.ui.activities.RegisterActivity
import com.ralvodex.niveshpob.ui.activities.SignUpActivity
import com.ralvodex.niveshpob.ui.activities.ViewPagerActivity
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.activity.SplashActivity
import com.ralvodex.production.GCM.MyFirebaseMessagingService
import com.ralvodex.production.QueryStub
import com.ralvodex.production.follow
import com.ralvodex.production.launch
import com.ralvodex.production.niveshfd.adapter.SectionsPagerAdapter
import com.ralvodex.production.texts
import com.ralvodex.production.waitUntil
import fragments.SignUpFragment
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
import org.robolectric.shadows.ShadowDialog
import prefs.SessionPrefs

@RunWith(RobolectricTestRunner::class)
class PartnerOnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reassigned by setUp before each test; tests read its recorded requests and notification
     * reports.
     */
    private lateinit var stub: stubserver.StubServer

    @Before
    fun setUp() {
        // before any sign-up screen: the partner back end's client keeps the first address it gets
        stub = QueryStub.fresh("LOGIN ROLE=3;SubBrokerId=201;Token=T-partner;Referral Code=RC77;Get User Uid Code=https://ralvodex.example/r/RC77")
        // The default instance keeps its events from test to test, so lists of exact length, such
        // as the three events checked below, rely on this reset.
        CleverTapAPI.getDefaultInstance(app).events.clear()
    }

    /** The landing screen as the home's Partner onboarding opens it. */
    private fun landingFromHome(): RegisterActivity {
        val home = launch(DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java))
        home.findViewById<Button>(com.ralvodex.production.R.id.btn_partner_onboarding).performClick()
        // The screen reached here is this package's RegisterActivity, not the production class of
        // the same name that the refer button opens.
        return home.follow(RegisterActivity::class.java)
    }

    /**
     * Reaches the intro as a partner would, through the advisory button of a landing screen opened
     * from the home.
     */
    private fun introFromHome() = landingFromHome().apply { binding.advisoryButton.performClick() }.follow(ViewPagerActivity::class.java)

    /**
     * Builds the landing screen directly; the extras lambda lets a test put launch extras on the
     * intent, and setup() takes the activity through create, start and resume.
     */
    private fun landing(extras: Intent.() -> Unit = {}) =
        Robolectric.buildActivity(RegisterActivity::class.java, Intent(app, RegisterActivity::class.java).apply(extras)).setup().get()

    @Test
    fun homeOpensTheLandingScreen() {
        // The splash is checked only for the activity it starts; that intent then builds the home,
        // so any extras the splash set are kept.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(DashBoardActivity::class.java.name, home.component!!.className)
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java, home).setup().get()
        dashboard.findViewById<Button>(com.ralvodex.production.R.id.btn_partner_onboarding).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun landingSavesAppIdAndShowsTheIntroOnlyBeforeSignUp() {
        val activity = landing { putExtra("AppID", "APP-7") }
        // Mode 0 is MODE_PRIVATE; the AppID extra must already be persisted to the SessionPrefs
        // file once the landing screen is set up.
        assertEquals("APP-7", app.getSharedPreferences("SessionPrefs", 0).getString("AppID", null))

        activity.binding.advisoryButton.performClick()
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(ViewPagerActivity::class.java.name, intro.component!!.className)
        // getIntExtra's default of 0 makes a missing type fail the assertion instead of passing
        // it.
        assertEquals(1, intro.getIntExtra("type", 0))
        assertEquals("1", intro.getStringExtra("arnType"))

        // the intro marks itself shown; from then on the partner goes straight to sign-up
        Robolectric.buildActivity(ViewPagerActivity::class.java, intro).setup()
        // After the intro, the associate button carries type 2 and arnType "2", against type 1 and
        // "1" on the advisory path above.
        activity.binding.associateButton.performClick()
        val signUp = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        assertEquals(2, signUp.getIntExtra("type", 0))
        assertEquals("2", signUp.getStringExtra("arnType"))
    }

    @Test
    fun referKeepsTheReferralExtrasAfterTheIntro() {
        val activity = landing { putExtra("RefferCode", "RC1"); putExtra("RefferLink", "https://ref.example/RC1") }
        activity.binding.advisoryButton.performClick()
        // Consumes the intro's intent, so the next started activity read below is the refer
        // screen's.
        shadowOf(activity).nextStartedActivity
        activity.binding.referButton.performClick()
        val refer = shadowOf(activity).nextStartedActivity
        // The refer target is the production RegisterActivity, a different class from the landing
        // screen under test.
        assertEquals(com.ralvodex.production.activity.RegisterActivity::class.java.name, refer.component!!.className)
        assertEquals("RC1", refer.getStringExtra("RefferCode"))
        assertEquals("https://ref.example/RC1", refer.getStringExtra("RefferLink"))
    }

    @Test
    fun feedOpensTheWebPageSizedFromTheScreen() {
        val activity = landing()
        activity.binding.feedButton.performClick()
        // The feed opens as a dialog, not a new activity, so it is found as the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val webView = dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://www.lipsum.com/feed/html", shadowOf(webView).lastLoadedUrl)
        // The height uses integer arithmetic: a screen 1920 pixels tall gives 1920 * 3 / 4 = 1440.
        assertEquals(activity.resources.displayMetrics.heightPixels * 3 / 4, webView.layoutParams.height)
    }

    @Test
    fun introPagerMovesOnlyByItsStepsAndContinuesToSignUp() {
        val intent = Intent(app, ViewPagerActivity::class.java).putExtra("type", 2).putExtra("arnType", "2")
        val activity = Robolectric.buildActivity(ViewPagerActivity::class.java, intent).setup().get()
        val pager = activity.binding.viewPager1
        // There is one page and one tab for each of the three intro steps.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, activity.binding.tabLayout.tabCount)
        // A touch down that returns false means the pager ignores swipes, so only the step calls
        // below change the page.
        assertFalse(pager.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
        // Each step call selects its page by zero-based index: step three goes to 2, step two to 1
        // and step one to 0.
        activity.stepThreeApi()
        assertEquals(2, pager.currentItem)
        activity.stepTwoApi()
        assertEquals(1, pager.currentItem)
        activity.stepOneApi()
        assertEquals(0, pager.currentItem)

        // The intro passes its own type and arnType on to sign-up unchanged.
        activity.binding.continueButton.performClick()
        val signUp = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        assertEquals(2, signUp.getIntExtra("type", 0))
        assertEquals("2", signUp.getStringExtra("arnType"))
    }

    @Test
    fun signUpSavesTheFlavorAndHostsTheForm() {
        val intent = Intent(app, SignUpActivity::class.java).putExtra("type", 1).putExtra("arnType", "1").putExtra("flavor", "partner")
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
        // Runs the posted work, so the preference write and the form fragment exist before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("partner", app.getSharedPreferences("SessionPrefs", 0).getString("flavor", null))
        assertNotNull(activity.signUpViewModel)
        val form = activity.supportFragmentManager.findFragmentById(R.id.container) as SignUpFragment
        // The form gets type and arnType as fragment arguments that match the activity's extras.
        assertEquals(1, form.requireArguments().getInt("type"))
        assertEquals("1", form.requireArguments().getString("arnType"))
    }

    @Test
    fun onboardingEventCarriesStatusAndSourceByTheRules() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val events = CleverTapAPI.getDefaultInstance(app).events

        // The last two flags decide Status: true and true give Success, false and true give
        // Failed, and a false last flag leaves Status out.
        activity.sendOnboardingEvent("9876543210", "SB1", "3", "Mobile", true, true)
        activity.sendOnboardingEvent("9876543210", "SB1", "3", "Mobile", false, true)
        activity.sendOnboardingEvent("9876543210", "SB1", "3", "Mobile", true, false)
        assertEquals(listOf("Partner Onboarding", "Partner Onboarding", "Partner Onboarding"), events.map { it.name })
        assertEquals(listOf("Success", "Failed", null), events.map { it.properties["Status"] })
        assertEquals("9876543210", events[0].properties["mobileNO"])
        assertEquals("Mobile", events[0].properties["Screen"])
        // No Source is recorded while none is stored in the preferences.
        assertNull(events[0].properties["Source"])

        // commit() writes synchronously, so the next event already sees the stored source.
        app.getSharedPreferences("SessionPrefs", 0).edit().putString("Source", "campaign").commit()
        activity.sendOnboardingEvent("9876543210", "SB1", "3", "Mobile", true, true)
        assertEquals("campaign", events.last().properties["Source"])
        assertTrue(SessionPrefs(app).getSource().isNotEmpty())
    }

    @Test
    fun signUpFromTheHomeShowsThePartnerCheckAndSendsItsEvent() {
        // Walks home, landing, intro and continue, so the sign-up screen gets the extras that the
        // real path sets.
        val intro = introFromHome().apply { binding.continueButton.performClick() }
        val signUp = intro.follow(SignUpActivity::class.java)
        val message = signUp.findViewById<TextView>(R.id.messageText)
        // Each submit waits for the message text, because the answer arrives from a coroutine and
        // not during the click.
        fun submit(mobile: String, answer: String) {
            signUp.findViewById<EditText>(R.id.mobileEditText).setText(mobile)
            signUp.findViewById<Button>(R.id.submitButton).performClick()
            waitUntil("the answer for '$mobile'") { message.text.toString() == answer }
        }
        // An empty number is rejected on the screen itself: the request list checked below holds
        // only the two numbers that were sent.
        submit("", signUp.getString(R.string.enter_valid_mobile))
        // The seeded login names partner 201, which both the answer and the event's SubBrokerCode
        // echo.
        submit("9811122233", "9811122233 is registered as partner 201")
        submit("9700000001", "9700000001 is not registered as a partner")

        assertEquals(listOf("MobileNo=9811122233", "MobileNo=9700000001"), stub.requestsTo("/api/ValidatePartner").map { it.query })
        val events = CleverTapAPI.getDefaultInstance(app).events
        assertEquals(listOf("Success", "Failed"), events.map { it.properties["Status"] })
        assertEquals(mapOf("mobileNO" to "9811122233", "SubBrokerCode" to "201", "RoleId" to "3", "Screen" to "SignUp", "Status" to "Success"),
            events[0].properties)
        // A failed check still reports the number, but with an empty sub-broker code and role.
        assertEquals(listOf("9700000001", "", ""), listOf("mobileNO", "SubBrokerCode", "RoleId").map { events[1].properties[it] })
    }

    @Test
    fun introPagesGoOnThroughTheStepsToSignUp() {
        val intro = introFromHome()
        val pager = intro.binding.viewPager1
        // The visible page is the adapter's fragment at the current index; requireView throws if
        // that page has no view yet.
        fun page() = (pager.adapter as SectionsPagerAdapter).getItem(pager.currentItem).requireView()
        fun tap(id: Int) = page().findViewById<Button>(id).performClick()
        assertEquals(listOf(R.string.intro_one_heading, R.string.intro_one_line).map { intro.getString(it) }, page().texts().take(2))
        tap(R.id.nextButton)
        assertEquals(intro.getString(R.string.intro_two_heading), page().texts().first())
        tap(R.id.backButton)
        assertEquals(0, pager.currentItem)
        // Back from page 1 returned to 0, so two taps are needed to reach the third page.
        tap(R.id.nextButton)
        tap(R.id.nextButton)
        assertEquals(intro.getString(R.string.intro_three_heading), page().texts().first())
        tap(R.id.backButton)
        assertEquals(1, pager.currentItem)
        tap(R.id.nextButton)
        tap(R.id.nextButton)
        // Next on the last page continues to sign-up with type 1, the advisory path's type, which
        // introFromHome took.
        assertEquals(1, intro.follow(SignUpActivity::class.java).intent.getIntExtra("type", 0))
    }

    @Test
    fun referFromTheHomeOpensWithTheSessionsCodeAndLink() {
        val refer = landingFromHome().apply { binding.referButton.performClick() }
            .follow(com.ralvodex.production.activity.RegisterActivity::class.java)
        // The code and link come from the session written by the seeded login in setUp, not from
        // intent extras as in the earlier refer test.
        assertEquals(listOf("RC77", "https://ralvodex.example/r/RC77"), refer.findViewById<android.view.View>(android.R.id.content).texts())
    }

    @Test
    fun theHomeAsksForTheNotificationPermissionThenAPushIsShown() {
        val home = launch(DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java))
        // The first home launch asks for the notification permission and nothing else.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once that permission is granted, a second launch requests no permission at all.
        assertNull(shadowOf(launch(DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java))).lastRequestedPermission)

        val data = Bundle().apply { putString("ActionType", ""); putString("NotificationId", "41"); putString("Title", "Welcome"); putString("Body", "Partner") }
        // onMessageReceived is called directly with a data-only message, as a push would deliver
        // it.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(data))
        // The NotificationId value 41 becomes the notification id, and the shown title joins Title
        // and Body with " - ".
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(41)
        assertEquals("Welcome - Partner", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // the delivery report is let arrive before the next test's stub is cleared
        waitUntil("the delivery report") { stub.notifications.reports.isNotEmpty() }
    }
}
