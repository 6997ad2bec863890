/*
 * Exercises the fixed-deposit flow from the documents step onward under Robolectric: the uploads,
 * the preview with its declarations, the payment page and the result screens, from the application
 * itself and from the home's payment entry. Each test opens the flow through the FdTestSupport
 * helpers, then plays the outside world by hand. The camera helper writes bytes into the file the
 * app's provider uri names, the gallery helper answers with a file uri, and payOnTheGateway posts
 * the web view's form to the test server and feeds the redirect back to the web view client.
 * Assertions read the live screens through bindings rebound onto fragment views, the requests the
 * server recorded, and the applications it stores. Analytics events are cleared before each test.
 */
package com.ralvodex.production.niveshfd

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.niveshfd.FdTestSupport.aLittleLater
import com.ralvodex.production.niveshfd.FdTestSupport.alertMessage
import com.ralvodex.production.niveshfd.FdTestSupport.fd
import com.ralvodex.production.niveshfd.FdTestSupport.header
import com.ralvodex.production.niveshfd.FdTestSupport.letCallsFinish
import com.ralvodex.production.niveshfd.FdTestSupport.openFromHome
import com.ralvodex.production.niveshfd.FdTestSupport.pick
import com.ralvodex.production.niveshfd.FdTestSupport.preview
import com.ralvodex.production.niveshfd.FdTestSupport.requests
import com.ralvodex.production.niveshfd.FdTestSupport.server
import com.ralvodex.production.niveshfd.FdTestSupport.settled
import com.ralvodex.production.niveshfd.FdTestSupport.step
import com.ralvodex.production.niveshfd.FdTestSupport.submitProfile
import com.ralvodex.production.niveshfd.FdTestSupport.toProfile
import com.ralvodex.production.niveshfd.FdTestSupport.waitUntil
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdPaymentBinding
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepFiveBinding
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepFourBinding
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepThreeBinding
import com.ralvodex.production.niveshfd.ui.activity.PaymentActivity
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.ui.activity.TCActivity
import com.ralvodex.production.niveshfd.ui.fragment.StepFiveRalvodexFDFragment
import com.ralvodex.production.niveshfd.ui.fragment.StepThreeRalvodexFDFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import signin.SignInStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Robolectric gives every test its own Application, but the CleverTap default instance and
 * FileProvider's static root cache live for the process, so setUp resets both.
 */
@RunWith(RobolectricTestRunner::class)
class FdAfterApplicationTest {
    /**
     * The test Application, used for analytics, shared preferences, colours and starting the
     * payment screen without a host.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Events pile up in the default instance across tests, so they are cleared here.
        // Assertions such as events.last, single or the distinct screen list then see only this
        // test's events.
        CleverTapAPI.getDefaultInstance(app).events.clear()
        // Both permissions are granted before any upload button is tapped, so the camera and
        // gallery choices have nothing to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // FileProvider keeps its roots for the process; each test here has its own cache directory
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * JUnit runs this after every test, whether it passed or failed, so calls left in flight are
     * waited for before the next test starts.
     */
    @After
    fun finishCalls() = letCallsFinish()

    /**
     * Parses a recorded request body as a JSON object. Gson throws if the body is not an object,
     * so a malformed request fails the test right here.
     */
    private fun json(request: stubserver.StubServer.Request): JsonObject = JsonParser.parseString(request.text()).asJsonObject

    /**
     * bind attaches to the fragment's existing view rather than inflating a new one, so reads and
     * clicks go to what the step actually shows. requireView throws if the step has no view yet.
     */
    private fun documents(host: RalvodexFdMainActivity) = FragmentNiveshfdStepThreeBinding.bind(host.step<StepThreeRalvodexFDFragment>().requireView())
    private fun result(host: RalvodexFdMainActivity) = FragmentNiveshfdStepFiveBinding.bind(host.step<StepFiveRalvodexFDFragment>().requireView())

    /** Chooses the camera (0) or the gallery (1) in the add-photo dialog. */
    private fun choose(source: Int) {
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Position and id are both the item index, so 0 picks the first entry (camera) and 1 the
        // second (gallery).
        dialog.listView.performItemClick(null, source, source.toLong())
    }

    /** The camera writes a picture of this many bytes into the file the app gave it. */
    private fun takePhoto(host: Activity, upload: View, bytes: Int) {
        upload.performClick()
        choose(0)
        // Takes the intent the tap started for a result, which also removes it from the shadow's
        // queue, so the next helper call sees only its own intent.
        val capture = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.ralvodex.production.provider", output.authority)
        // The file is named by the uri's last segment directly inside cacheDir, which is where the
        // provider must have pointed the capture. The bytes cycle 0 to 250, so 2048 bytes gives
        // about eight rounds of non-constant content.
        File(host.cacheDir, output.lastPathSegment!!).writeBytes(ByteArray(bytes) { (it % 251).toByte() })
        // The result carries no data intent, so the app has to read the picture from the file it
        // handed the camera.
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null)
    }

    /** A picture of this many bytes chosen in the gallery. */
    private fun chooseFromGallery(host: Activity, upload: View, bytes: Int, name: String) {
        upload.performClick()
        choose(1)
        val pick = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picture = File(host.filesDir, name).apply { writeBytes(ByteArray(bytes) { (it % 13).toByte() }) }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    /** From the home to the preview of a new application (C1002, a new customer, uploads documents). */
    private fun throughDocuments(vararg extras: Pair<String, String>): RalvodexFdMainActivity {
        // C1002 always comes first, followed by the caller's extras, such as LoginRole 3 for the
        // partner's application.
        val host = openFromHome("ClientCode" to "C1002", *extras)
        submitProfile(host, toProfile(host))
        // Pager pages count from 0: investment 0, profile 1, documents 2, preview 3, result 4.
        assertEquals(2, host.binding.viewPager.currentItem)
        val three = documents(host)
        takePhoto(host, three.btnPANUpload, 2048)
        chooseFromGallery(host, three.btnPhotoUpload, 4096, "photo.png")
        // Item 1 of the document type list relabels the third document as Passport. Its upload is
        // then sent as PASSPORT, as the upload test checks.
        pick(three.spDocType, 1)
        assertEquals("Passport", three.tvAadhaarFront.text.toString())
        takePhoto(host, three.btnAadhaarFrontUpload, 3072)
        aLittleLater()
        three.btnNext.performClick()
        // The pager only moves after the uploads and the resent application are answered, so the
        // move is awaited instead of asserted.
        waitUntil("the preview is shown") { host.binding.viewPager.currentItem == 3 }
        return host
    }

    /** The declarations made and the terms accepted: Next sends them. */
    private fun declare(four: FragmentNiveshfdStepFourBinding) {
        // The terms box is ticked only once the deposit and both declaration rows are shown. In
        // this flow Next sends SaveFDOtherData, then either opens the payment page or, for a
        // partner, closes the screen.
        waitUntil("the deposit is shown") { four.tvInvestedAmount.text.isNotEmpty() }
        waitUntil("the declarations are listed") { four.rvTerms.childCount == 2 }
        four.checkBox.isChecked = true
        four.btnNext.performClick()
    }

    /**
     * The browser's part: posts the payment form to the gateway and plays its redirect into the web view
     * (a paid order with the gateway's own message when one is given).
     */
    private fun payOnTheGateway(paid: Boolean, message: String? = null): String {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val web = dialog.findViewById<WebView>(R.id.wVPay)
        val form = shadowOf(web).lastLoadData.data
        // Reads the form's action and its hidden msg value out of the HTML the app gave the web
        // view through loadData.
        val action = Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1]
        val value = Regex("name=\"msg\" value=\"([^\"]+)\"").find(form)!!.groupValues[1]
        val connection = URL(action).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Posts msg url-encoded, as a browser submitting the form would, and reads back the
        // gateway's page.
        connection.outputStream.use { it.write(("msg=" + URLEncoder.encode(value, "UTF-8")).toByteArray()) }
        val page = connection.inputStream.bufferedReader().readText()
        // The transaction id is the part of msg before the first '|'. For example, 900777|50000
        // gives 900777.
        val transactionId = value.substringBefore('|')
        // A message implies a paid order even when paid is false. The order is marked before the
        // redirect is played, so the status check that the redirect starts in the app already sees
        // it.
        if (message != null) fd.gateway.markPaid(transactionId, message) else if (paid) fd.gateway.markPaid(transactionId)
        // The gateway page leaves through location.replace. Its target is handed to the web view
        // client's onPageStarted, which is how the app learns the order's status.
        val orderStatus = Regex("location.replace\\('([^']+)'\\)").find(page)!!.groupValues[1]
        shadowOf(web).webViewClient.onPageStarted(web, orderStatus, null)
        return transactionId
    }

    /**
     * The payment layout is the first child of the content view, so that child is rebound here.
     */
    private fun paymentScreen(activity: PaymentActivity) =
        FragmentNiveshfdPaymentBinding.bind((activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))

    /** The home's FD payment entry tapped: the pay page it opens, once the page's token is in. */
    private fun payFromHome(home: DashBoardActivity): PaymentActivity {
        // Older started activities are dropped so the wait below is met only by the activity this
        // tap starts.
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<Button>(com.ralvodex.production.R.id.btn_fd_payment).performClick()
        // The home only starts the pay page after it gets an answer, so the start is polled.
        waitUntil("the pay page is opened") { shadowOf(home).peekNextStartedActivity() != null }
        // The payment activity is built from the very intent the home started, with its extras
        // intact.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil("the token is here") { payment.token.isNotEmpty() }
        return payment
    }

    @Test
    fun aClientPaysFromTheHomeWhatItsPartnerAppliedForThenNothingWaits() {
        // A partner (role 3) applies for C1002 and hands over after the declarations, leaving the
        // order unpaid.
        val partner = throughDocuments("LoginRole" to "3")
        declare(preview(partner))
        waitUntil("the partner's screen closes") { partner.isFinishing }
        // the client pays on a new install of its own: no FD session stored yet
        app.getSharedPreferences("RalvodexFDSDK", 0).edit().clear().commit()
        // Signs in as the client (role 5) with the same client code the partner applied for.
        SignInStandIn.signIn(app, "LOGIN ROLE=5;Client Code=C1002;SubBrokerId=201;Token=session-token-C1002")
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()

        val unpaid = paymentScreen(payFromHome(home))
        // The home's pay page offers the partner's application: its unique id comes back as the
        // transaction id.
        assertEquals(partner.uniqueId, payOnTheGateway(paid = false))
        waitUntil("the outcome is shown") { unpaid.tvCongrats1.text.isNotEmpty() }
        assertEquals("Failed", unpaid.tvCongrats1.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.red), unpaid.tvCongrats1.currentTextColor)
        val event = CleverTapAPI.getDefaultInstance(app).events.last { it.properties["Screen"] == "Post-payment" }.properties
        // The four properties of the Post-payment event are read in this order for C1002,
        // sub-broker 201 and role 5.
        assertEquals(listOf("C1002", "201", "5", "Failed"), listOf("ClientCode", "SubBrokerCode", "RoleId", "Status").map { event[it] })

        // A failed payment leaves the order waiting, so the home offers the same application
        // again.
        val paid = paymentScreen(payFromHome(home))
        assertEquals(partner.uniqueId, payOnTheGateway(paid = true))
        // C1002 uploaded documents in this application, and paying it leads to KYCFinalised being
        // recorded.
        waitUntil("the KYC is finalised") { fd.applications[partner.uniqueId]!!.has("KYCFinalised") }
        assertEquals("Congratulations!", paid.tvCongrats1.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.green), paid.tvCongrats1.currentTextColor)

        // With the order paid, the home has nothing to pay. It only shows the alert and starts no
        // activity.
        home.findViewById<Button>(com.ralvodex.production.R.id.btn_fd_payment).performClick()
        waitUntil("the home says so") {
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == "No fixed deposit of C1002 waits for payment."
        }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun documentsAreUploadedOneByOneThenTheApplicationIsSentAgainAndThePreviewShown() {
        val host = throughDocuments()
        waitUntil("the preview shows the deposit") { preview(host).tvInvestedAmount.text.isNotEmpty() }
        val uniqueId = host.uniqueId
        assertEquals(4, host.stepCount)
        // Each upload goes as its own request, one per document.
        val uploads = requests("DocumentsUpload").map { json(it) }
        assertEquals(setOf("PAN", "Photograph", "PASSPORT"), uploads.map { it["DocumentType"].asString }.toSet())
        // Every image is sent as a data uri with a space after the comma, each tied to the
        // application's unique id.
        assertTrue(uploads.all { it["UniqueId"].asString == uniqueId && it["ImageEncodeToBase64"].asString.startsWith("data:image/png;base64, ") })
        assertEquals(3, fd.documents[uniqueId]!!.size)
        val creates = requests("CreateFDApplication")
        // The first CreateFDApplication comes from the profile step and the second from the
        // documents step. The second carries the unique id as a number, although host.uniqueId is
        // a string.
        assertEquals(2, creates.size)
        assertEquals(uniqueId.toInt(), json(creates[1]).getAsJsonObject("CreateFDApplicationRequest")
            .getAsJsonObject("FDInvestmentDetails")["UniqueId"].asInt)
        assertEquals(uniqueId, fd.applications.keys.last())
        // The preview asks for the application's details exactly once.
        assertEquals(uniqueId, json(requests("GetFDDetails").single())["UniqueId"].asString)
    }

    @Test
    fun aDocumentOfFiveMegabytesOrMoreIsRefused() {
        val host = openFromHome()
        val three = documents(host)
        takePhoto(host, three.btnPANUpload, 5 * 1024 * 1024)
        assertEquals(host.getString(R.string.fileLimit), alertMessage())
        // A refused picture leaves its thumbnail invisible.
        assertEquals(View.INVISIBLE, three.ivPan.visibility)
        chooseFromGallery(host, three.btnPhotoUpload, 6 * 1024 * 1024, "big.png")
        assertEquals(host.getString(R.string.fileLimit), alertMessage())
        assertEquals(View.INVISIBLE, three.ivPhotograph.visibility)

        takePhoto(host, three.btnPANUpload, 5 * 1024 * 1024 - 1)
        assertEquals(View.VISIBLE, three.ivPan.visibility)
        // without the photograph Next asks for it
        aLittleLater()
        three.btnNext.performClick()
        assertEquals(host.getString(R.string.uploadPhotoDoc), alertMessage())
        // Nothing is uploaded while a document is missing, so uploads happen only on Next once all
        // of them are present.
        assertTrue(requests("DocumentsUpload").isEmpty())
    }

    @Test
    fun thePreviewShowsTheDepositAndSendsTheDeclarationsThenAClientPays() {
        val host = openFromHome()
        submitProfile(host, toProfile(host))
        val four = preview(host)
        waitUntil("the deposit is shown") { four.tvInvestedAmount.text.isNotEmpty() }
        // These values come from the investment the profile helpers filled in: 100000 for 60
        // months, cumulative, at 7.9 %.
        assertEquals("Rs.100000", four.tvInvestedAmount.text.toString())
        assertEquals("60 Months", four.tvTenure.text.toString())
        assertEquals("Cumulative", four.tvInterestPayout.text.toString())
        assertEquals("7.9 % p.a.", four.tvRateOfInterest.text.toString())
        // For a client the button reads pay. For a partner it reads view order, as the partner
        // test checks.
        assertEquals(host.getString(R.string.pay), four.btnNext.text.toString())

        // the NRI declaration first, then the terms
        waitUntil("the declarations are listed") { four.rvTerms.childCount == 2 }
        // Row 1 is the outside-India switch, which starts on. Turning it off makes Next refuse
        // with validNRI.
        val outsideIndia = four.rvTerms.getChildAt(1).findViewById<SwitchMaterial>(R.id.tvCustomerName)
        assertTrue(outsideIndia.isChecked)
        outsideIndia.isChecked = false
        four.btnNext.performClick()
        assertEquals(host.getString(R.string.validNRI), alertMessage())
        outsideIndia.isChecked = true
        // With row 0 switched on but the terms box unticked, Next refuses with
        // validTermsConditions and sends no declarations.
        four.rvTerms.getChildAt(0).findViewById<SwitchMaterial>(R.id.tvCustomerName).isChecked = true
        four.btnNext.performClick()
        assertEquals(host.getString(R.string.validTermsConditions), alertMessage())
        assertTrue(requests("SaveFDOtherData").isEmpty())

        four.checkBox.isChecked = true
        four.btnNext.performClick()
        waitUntil("the payment page opens") { ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.wVPay) != null }
        val declarations = json(requests("SaveFDOtherData").single())
        // Values lists the switched-on declarations by label, joined with commas in row order, and
        // the server stores the same string.
        assertEquals("Politically exposed person,Outside of India", declarations["Values"].asString)
        assertEquals(host.uniqueId, declarations["UniqueId"].asString)
        assertEquals("Politically exposed person,Outside of India", fd.applications[host.uniqueId]!!["Declarations"].asString)
        val form = shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.wVPay)).lastLoadData.data
        // The payment form posts to the test server's gateway path, which is where payOnTheGateway
        // sends it.
        assertTrue(form.contains("action=\"" + server.url() + "/gateway/pay\""))
        // distinct keeps the screens in the order they were first logged, one entry each.
        assertEquals(listOf("Investment Details", "Profile", "Preview", "Click payment"),
            CleverTapAPI.getDefaultInstance(app).events.map { it.properties["Screen"] }.distinct())
    }

    @Test
    fun aPartnerFinishesWithTheDeclarationsAndDoesNotPay() {
        val host = openFromHome("LoginRole" to "3")
        submitProfile(host, toProfile(host))
        val four = preview(host)
        // Role 3 makes the preview's button read view order.
        assertEquals(host.getString(R.string.viewOrder), four.btnNext.text.toString())
        declare(four)
        waitUntil("the screen closes") { host.isFinishing }
        assertEquals(1, requests("SaveFDOtherData").size)
        // The partner's screen finishes with RESULT_OK after exactly one declarations call and no
        // payment page.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        // The first token refresh asks for the partner role.
        assertEquals("Role=Partner", requests("RefreshToken")[0].query)
    }

    @Test
    fun aPaidDepositIsBookedWithItsKycAndTheResultShownInGreen() {
        val host = throughDocuments()
        declare(preview(host))
        waitUntil("the payment page opens") { ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.wVPay) != null }
        val transactionId = payOnTheGateway(paid = true)
        // The transaction id the gateway received is the application's unique id.
        assertEquals(host.uniqueId, transactionId)

        val five = result(host)
        waitUntil("the KYC is finalised") { requests("FinaliseKYC").isNotEmpty() }
        // A paid order moves the pager to the result page, index 4.
        assertEquals(4, host.binding.viewPager.currentItem)
        // The app checks the payment with PaymentRequery for C1002 before the deposit is
        // finalised.
        assertEquals("C1002", json(requests("PaymentRequery").single())["RalvodexClientCode"].asString)
        assertEquals(transactionId, json(requests("FinaliseFD").single()).getAsJsonObject("FinaliseFD")["UniqueId"].asString)
        waitUntil("the KYC is recorded") { fd.applications[transactionId]!!.has("KYCFinalised") }
        // Success shows a green heading and the view-order button, and hides retry.
        assertEquals("Congratulations!", five.tvCongrats.text.toString())
        assertEquals(ContextCompat.getColor(host, R.color.green), five.tvCongrats.currentTextColor)
        assertEquals(View.VISIBLE, five.btnViewOrder.visibility)
        assertEquals(View.GONE, five.tvRetry.visibility)
    }

    @Test
    fun anUnpaidDepositShowsTheFailureInRedWithRetry() {
        val host = openFromHome()
        submitProfile(host, toProfile(host))
        declare(preview(host))
        waitUntil("the payment page opens") { ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.wVPay) != null }
        payOnTheGateway(paid = false)

        val five = result(host)
        waitUntil("the result is shown") { five.tvCongrats.text.isNotEmpty() }
        assertEquals("Failed", five.tvCongrats.text.toString())
        assertEquals(ContextCompat.getColor(host, R.color.red), five.tvCongrats.currentTextColor)
        // Failure shows a red heading, the not-received message and retry, and hides view order.
        assertTrue(five.tvSuccessMessage.text.toString().contains("was not received"))
        assertEquals(View.VISIBLE, five.tvRetry.visibility)
        assertEquals(View.GONE, five.btnViewOrder.visibility)
        // The missing FinaliseFD is checked only after the view model's calls have all been
        // answered, so a late call would still be caught.
        waitUntil("the screen's calls are answered") { settled(host.viewModel) }
        assertTrue(requests("FinaliseFD").isEmpty())
        five.tvRetry.performClick()
        // Retry finishes the host at once.
        assertTrue(host.isFinishing)
    }

    @Test
    fun thePaymentScreenPaysAGivenOrderAndBooksIt() {
        // Recorded requests are cleared so the single RefreshToken and PaymentRequery below belong
        // to this screen alone.
        server.requests.clear()
        // The order is seeded directly on the server: 50000 for an EXISTING customer, under unique
        // id 900777.
        fd.applications["900777"] = JsonParser.parseString("""{"FDInvestmentDetails":{"FDAmount":50000,"CustomerType":"EXISTING"}}""").asJsonObject
        val intent = Intent(app, PaymentActivity::class.java).putExtra("loginRole", 5).putExtra("clientCode", "C1001")
            .putExtra("url", server.url() + "/gateway/pay").putExtra("value", "900777|50000")
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        waitUntil("the token is here") { activity.token.isNotEmpty() }
        // loginRole 5 makes the payment screen refresh its token as a client.
        assertEquals("Role=Client", requests("RefreshToken").single().query)
        payOnTheGateway(paid = true)

        val screen = paymentScreen(activity)
        waitUntil("the deposit is booked") { requests("FinaliseFD").isNotEmpty() }
        val requery = requests("PaymentRequery").single()
        // The requery is sent with the token the screen fetched itself, for the order named in the
        // value extra.
        assertEquals("Bearer " + activity.token, requery.header("Authorization"))
        assertEquals("900777", json(requery)["UniqueId"].asString)
        assertEquals("Congratulations!", screen.tvCongrats1.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.green), screen.tvCongrats1.currentTextColor)
        waitUntil("the booking is recorded") { fd.applications["900777"]!!.has("Booked") }
        waitUntil("the booking is answered") { settled(activity.viewModel) }
        // For this EXISTING customer's order the booking happens with no FinaliseKYC call, checked
        // once every call is answered.
        assertTrue(requests("FinaliseKYC").isEmpty())
        assertEquals("Success", CleverTapAPI.getDefaultInstance(app).events.last().properties["Status"])
    }

    @Test
    fun aPaymentMessageOfOneWordIsAllHeading() {
        val host = openFromHome()
        submitProfile(host, toProfile(host))
        declare(preview(host))
        waitUntil("the payment page opens") { ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.wVPay) != null }
        // With a message, the gateway marks the order paid with that text. A one-word message
        // becomes the whole heading and leaves the message line empty.
        payOnTheGateway(paid = true, message = "Booked")
        val five = result(host)
        waitUntil("the deposit is booked") { requests("FinaliseFD").isNotEmpty() }
        assertEquals(listOf("Booked", ""), listOf(five.tvCongrats.text.toString(), five.tvSuccessMessage.text.toString()))

        // the payment screen alike
        fd.applications["900778"] = JsonParser.parseString("""{"FDInvestmentDetails":{"FDAmount":50000,"CustomerType":"EXISTING"}}""").asJsonObject
        val intent = Intent(app, PaymentActivity::class.java).putExtra("loginRole", 5).putExtra("clientCode", "C1001")
            .putExtra("url", server.url() + "/gateway/pay").putExtra("value", "900778|50000")
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        waitUntil("the token is here") { activity.token.isNotEmpty() }
        payOnTheGateway(paid = true, message = "Booked")
        val screen = paymentScreen(activity)
        // FinaliseFD counts 2 because the first booking's request is still recorded.
        waitUntil("the deposit is booked") { requests("FinaliseFD").size == 2 && settled(activity.viewModel) }
        assertEquals(listOf("Booked", ""), listOf(screen.tvCongrats1.text.toString(), screen.tvSuccessMessage1.text.toString()))
        assertEquals("Success", CleverTapAPI.getDefaultInstance(app).events.last { it.properties["Screen"] == "Post-payment" }.properties["Status"])
    }

    @Test
    fun theTermsLinkOfThePreviewShowsTheTermsPage() {
        val host = openFromHome()
        val terms = preview(host).tvTermsAndCondition1
        (terms.text as Spanned).getSpans(0, terms.text.length, URLSpan::class.java).single().onClick(terms)
        val intent = shadowOf(host).nextStartedActivity
        // The intent is resolved through the package manager to show that it lands on TCActivity.
        assertEquals(TCActivity::class.java.name, host.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val screen = Robolectric.buildActivity(TCActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(R.id.wvTermsCondition)
        assertTrue(web.isShown)
        // TCActivity loads its page from the test server.
        assertEquals(server.url() + "/www.fdportal.example/fixed-deposit/bajaj/terms", shadowOf(web).lastLoadedUrl)
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        assertEquals("text/html; charset=utf-8", page.contentType)
        // The page served states the deposit range, from 15000 (the minimum step one shows) up to
        // 50000000.
        assertTrue(page.inputStream.bufferedReader().readText().contains("A deposit is of Rs. 15000 to Rs. 50000000."))
        // Zoom controls are not displayed on the terms page.
        assertFalse(web.settings.displayZoomControls)
    }
}
