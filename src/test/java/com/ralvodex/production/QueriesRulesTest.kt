/*
 * Checks the query module's screens under Robolectric, using QueryStub. It covers the add-query
 * form's validation order for each signed-in role and the fields it raises. It also covers
 * attachment type, size and permission handling, the list screen's tabs, highlighting and filter,
 * and the remark screen's checks. Each test starts from QueryStub.fresh with a session string,
 * launches a screen, and reads errors, dialogs or the bodies the stub recorded. submitError reads
 * validation errors one at a time, clearing each one so the next submit reports only the next
 * failing field.
 */
package com.ralvodex.production

import android.content.ClipDescription
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.ralvodex.production.activity.AddQueryActivity
import com.ralvodex.production.activity.QueriesActivity
import com.ralvodex.production.activity.QueryRemarkActivity
import com.ralvodex.production.adapter.ViewQueriesAdapter
import com.ralvodex.production.interfaces.OnQueryItemClick
import com.ralvodex.production.model.Grpquerieslist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.LocalDateTime

/** The rules the queries jobs rest on: validation by role, tabs, the filter, highlighting, refusals. */
@RunWith(RobolectricTestRunner::class)
class QueriesRulesTest {
    /**
     * The application each screen is launched with and whose strings the expected errors come
     * from.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fixed creation time for seeded queries, so the lists never depend on the clock.
     */
    private val day = LocalDateTime.of(2026, 12, 15, 9, 30)

    private fun form(): AddQueryActivity {
        return launch(AddQueryActivity::class.java, Intent(app, AddQueryActivity::class.java)).withItsLists()
    }

    /**
     * Picks a dropdown entry by its text in the field with the given id.
     */
    private fun AddQueryActivity.choose(id: Int, text: String) = findViewById<MaterialAutoCompleteTextView>(id).choose(text)

    /** Submits and returns the error now shown, by the field that shows it. */
    private fun AddQueryActivity.submitError(): Pair<Int, String> {
        // Submitting runs the checks. Fields are then scanned in this list's order and the first
        // with an error wins; first throws if none has one.
        findViewById<View>(R.id.btnSubmit).performClick()
        val fields = listOf(R.id.tlSubBroker, R.id.tlClient, R.id.tlTypeOfQuery, R.id.tlSubTypeOfQuery, R.id.tlMobile,
            R.id.tlMobileDeclaration, R.id.tlEmail, R.id.tlEmailDeclaration, R.id.tlQuery)
        val field = fields.first { findViewById<TextInputLayout>(it).error != null }
        val error = findViewById<TextInputLayout>(field).error.toString()
        // Clearing the error means the next call can only report an error that its own submit sets
        // again.
        findViewById<TextInputLayout>(field).error = null
        return field to error
    }

    @Test
    fun aSubBrokersQueryIsCheckedInTheRolesOrderAndRaisedWithItsFields() {
        // A master broker with role 3 must pick a sub-broker first.
        val stub = QueryStub.fresh("LOGIN ROLE=3;SubBrokerId=201;isMasterBroker=true;Token=T-sb")
        val form = form()
        assertEquals(R.id.tlSubBroker to app.getString(R.string.valid_broker), form.submitError())
        form.choose(R.id.spSubBroker, "Bharat Advisors")
        form.choose(R.id.spTypeOfQuery, "Client details")
        // With the sub-broker and type chosen, the client is the next missing field.
        assertEquals(R.id.tlClient to app.getString(R.string.pls_select_client), form.submitError())
        form.choose(R.id.spClient, "Meera Shah")
        assertEquals(R.id.tlSubTypeOfQuery to app.getString(R.string.validSubTypeOfQuery), form.submitError())
        form.choose(R.id.spSubTypeOfQuery, "Update client mobile number")
        assertEquals(R.id.tlMobile to app.getString(R.string.mobile), form.submitError())
        val mobile = form.findViewById<EditText>(R.id.edtMobile)
        // Five digits fail the length rule. A ten-digit number starting with 5 passes it but fails
        // the Indian mobile rule. 9876543210 passes both and moves the check on to the
        // declaration.
        mobile.setText("98765")
        assertEquals(R.id.tlMobile to app.getString(R.string.inValidMobileNumbers), form.submitError())
        mobile.setText("5876543210")
        assertEquals(R.id.tlMobile to app.getString(R.string.inValidIndianMobileNumbers), form.submitError())
        mobile.setText("9876543210")
        assertEquals(R.id.tlMobileDeclaration to app.getString(R.string.validMobileDeclaration), form.submitError())
        form.choose(R.id.spMobileDeclaration, "Self")
        assertEquals(R.id.tlQuery to app.getString(R.string.emptyQuery), form.submitError())
        // No raise is sent while any check fails.
        assertTrue(stub.requestsTo("/api/RaiseQuery").isEmpty())

        form.findViewById<EditText>(R.id.edtQuery).setText("Please update the mobile number")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // The raise is asynchronous, so the test waits until the stub has stored a query.
        waitUntil("the raise") { stub.queries.queries.isNotEmpty() }
        val raised = stub.bodies("/api/RaiseQuery").single()
        // Client details raises as Client_Master for the chosen client C1002 under the chosen
        // sub-broker 202. CreatedBy and QueryRaiserRole keep the signed-in user 201 and role 3.
        assertEquals("Client_Master", raised["Type"].asString)
        assertEquals("C1002", raised["ClientCode"].asString)
        assertEquals("202", raised["SubBrokerCode"].asString)
        assertEquals("", raised["RMCode"].asString)
        assertEquals(6, raised["AssignedToRole"].asInt)
        assertEquals(57, raised["AssignedToUser"].asInt)
        assertEquals("201", raised["CreatedBy"].asString)
        assertEquals("3", raised["QueryRaiserRole"].asString)
        assertEquals("9876543210", raised["Mobile"].asString)
        assertEquals("Self", raised["MobileDeclarationFlag"].asString)
        // The client list was last fetched for sub-broker 202, read from the query's code=
        // parameter.
        assertEquals("202", stub.requestsTo("/api/GetSubBrokerClientList_Web").last().query.substringAfter("code="))
    }

    @Test
    fun aClientsEmailIsCheckedAndAPartnerTypeNeedsNoDeclaration() {
        QueryStub.fresh(CLIENT)
        val form = form()
        // A client session has no sub-broker or client field to fill, so the type is the first
        // error.
        assertEquals(R.id.tlTypeOfQuery to app.getString(R.string.validTypeOfQuery), form.submitError())
        form.choose(R.id.spTypeOfQuery, "Client details")
        form.choose(R.id.spSubTypeOfQuery, "Update client e-mail id")
        assertEquals(R.id.tlEmail to app.getString(R.string.email), form.submitError())
        form.findViewById<EditText>(R.id.edtEmail).setText("ravi@")
        // "ravi@" has no domain and fails the format check.
        assertEquals(R.id.tlEmail to app.getString(R.string.inValid_email), form.submitError())
        form.findViewById<EditText>(R.id.edtEmail).setText("ravi@mail.example")
        assertEquals(R.id.tlEmailDeclaration to app.getString(R.string.validEmailDeclaration), form.submitError())

        form.choose(R.id.spTypeOfQuery, "Partner details")
        form.choose(R.id.spSubTypeOfQuery, "Update partner e-mail id")
        // Partner details hides the e-mail declaration and the first attachment slot, so the next
        // error is the empty query.
        assertEquals(View.GONE, form.findViewById<View>(R.id.tlEmailDeclaration).visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.rlImgAttachment1).visibility)
        assertEquals(R.id.tlQuery to app.getString(R.string.emptyQuery), form.submitError())
    }

    @Test
    fun anRmsQueryAboutASubBrokerCarriesTheRmCode() {
        val stub = QueryStub.fresh("LOGIN ROLE=2; RM_CODE=RM1;Token=T-rm")
        val form = form()
        form.choose(R.id.spSubBroker, "Asha Traders")
        form.choose(R.id.spTypeOfQuery, "Transactions")
        form.choose(R.id.spSubTypeOfQuery, "Redemption pending")
        form.findViewById<EditText>(R.id.edtQuery).setText("Redemption of a client is pending")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("the raise") { stub.queries.queries.isNotEmpty() }
        val raised = stub.bodies("/api/RaiseQuery").single()
        // A SubBroker_RM query has no client code and carries the RM code, as the query-type
        // request did.
        assertEquals("SubBroker_RM", raised["Type"].asString)
        assertEquals("", raised["ClientCode"].asString)
        assertEquals("201", raised["SubBrokerCode"].asString)
        assertEquals("RM1", raised["RMCode"].asString)
        assertEquals("2", raised["QueryRaiserRole"].asString)
        assertEquals("RM1", stub.bodies("/api/GetQueryType").single()["RMCode"].asString)
    }

    @Test
    fun aRefusedQueryShowsTheServersMessage() {
        val stub = QueryStub.fresh(CLIENT)
        val form = form()
        form.choose(R.id.spTypeOfQuery, "Statements")
        form.choose(R.id.spSubTypeOfQuery, "Account statement")
        form.findViewById<EditText>(R.id.edtQuery).setText("Statement for last year")
        // Dropping a type the form has already loaded makes the server refuse the raise. The alert
        // then shows the server's message and nothing is stored.
        stub.queries.types.removeIf { it.id == 21 }
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("the refusal") { answerAlert() != null }
        assertEquals("Please choose the type of query", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(stub.queries.queries.isEmpty())
    }

    @Test
    fun anAttachmentOverFiveMegabytesIsRefusedAndNotUploaded() {
        val stub = QueryStub.fresh(CLIENT)
        // Both media permissions are granted so the picker opens without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val form = form()
        form.findViewById<View>(R.id.btnUpload1).performClick()
        chooseInDialog("PDF")
        val picker = shadowOf(form).nextStartedActivityForResult.intent
        shadowOf(form).receiveResult(picker, android.app.Activity.RESULT_OK,
            Intent().setData(PickedFiles.offer("big.pdf", ByteArray(6 * 1024 * 1024))))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.tv_5mb_img_limit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(stub.requestsTo("/api/UploadCentralisedQueryFile").isEmpty())
        // The upload button stays visible, so the slot can still take another file.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.btnUpload1).visibility)
    }

    @Test
    fun pdfInSlotTwoOpensThePdfPickerAfterExcelInSlotOne() {
        QueryStub.fresh(CLIENT)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val form = form()
        form.findViewById<View>(R.id.btnUpload1).performClick()
        chooseInDialog("Excel")
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            shadowOf(form).nextStartedActivityForResult.intent.type)
        form.findViewById<View>(R.id.btnUpload2).performClick()
        chooseInDialog("PDF")
        // Each slot keeps its own choice: slot 2 asks for application/pdf although slot 1 last
        // asked for the spreadsheet type.
        assertEquals("application/pdf", shadowOf(form).nextStartedActivityForResult.intent.type)
    }

    @Test
    fun aVideoAttachmentOpensAPickerThatOffersVideos() {
        QueryStub.fresh(CLIENT)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val form = form()
        form.findViewById<View>(R.id.btnUpload1).performClick()
        chooseInDialog("Video")
        val picker = shadowOf(form).nextStartedActivityForResult.intent
        // a picker offers the files whose type matches the intent's type and its extra types
        assertTrue(picker.type, ClipDescription.compareMimeTypes("video/mp4", picker.type!!))
        assertTrue(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.any { ClipDescription.compareMimeTypes("video/mp4", it) })
    }

    @Test
    fun storageAccessRefusedForGoodIsAskedForNoMore() {
        QueryStub.fresh(CLIENT)
        val form = form()
        val media = arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        // No permissions are granted here, so choosing a file type makes the screen ask for both
        // media permissions.
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        form.findViewById<View>(R.id.btnUpload1).performClick()
        chooseInDialog("PDF")
        // Keeps the first request so a later one can be told apart by identity.
        val asked = shadowOf(form).lastRequestedPermission
        // refused once: the screen explains and asks again
        media.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // The result is delivered by hand, with both permissions denied.
        form.onRequestPermissionsResult(111, media, denied)
        answerAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A new request follows the explanation's positive button.
        assertNotSame(asked, shadowOf(form).lastRequestedPermission)
        // refused with "don't ask again": the system answers at once, so asking again would never end
        media.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        form.onRequestPermissionsResult(111, media, denied)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No explanation alert appears the second time.
        assertNull(answerAlert())
    }

    @Test
    fun anotherSubBrokerClearsTheChosenClient() {
        val stub = QueryStub.fresh("LOGIN ROLE=3;SubBrokerId=201;isMasterBroker=true;Token=T-sb")
        val form = form()
        form.choose(R.id.spSubBroker, "Bharat Advisors")
        form.choose(R.id.spTypeOfQuery, "Client details")
        form.choose(R.id.spSubTypeOfQuery, "Update bank details")
        form.choose(R.id.spClient, "Meera Shah")
        // Changing the sub-broker after a client was chosen clears the client, so the submit stops
        // at the client field.
        form.choose(R.id.spSubBroker, "Asha Traders")
        form.findViewById<EditText>(R.id.edtQuery).setText("Please update the bank account")
        assertEquals(R.id.tlClient to app.getString(R.string.pls_select_client), form.submitError())
        assertTrue(stub.requestsTo("/api/RaiseQuery").isEmpty())
    }

    @Test
    fun tabsRenderFromTheLastAnswerWithoutAskingAgain() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", day, "a")
        stub.seed(1002, "Closed", day, "b")
        val list = loaded(launch(QueriesActivity::class.java, Intent(app, QueriesActivity::class.java)))
        list.findViewById<View>(R.id.txtClosed).performClick()
        assertEquals("1002", list.findViewById<RecyclerView>(R.id.queriesList).rows()[1][0])
        list.findViewById<View>(R.id.txtInProgress).performClick()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.txtNotFound).visibility)
        list.findViewById<View>(R.id.txtOpen).performClick()
        assertEquals("Open  ( 1 )", list.findViewById<TextView>(R.id.txtCount).text.toString())
        // A single list request was made; every tab is filled from that one answer.
        assertEquals(1, stub.requestsTo("/api/GetQueryList").size)
    }

    @Test
    fun aTabTappedBeforeTheListLoadedShowsNothingFound() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", day, "a")
        // With no active network the list is never fetched, so every tab counts zero.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val list = launch(QueriesActivity::class.java, Intent(app, QueriesActivity::class.java))
        list.findViewById<View>(R.id.txtClosed).performClick()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.txtNotFound).visibility)
        assertEquals("Closed ( 0 )", list.findViewById<TextView>(R.id.txtCount).text.toString())
        assertTrue(stub.requestsTo("/api/GetQueryList").isEmpty())
    }

    @Test
    fun theRowOfANotifiedRequestIsHighlighted() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", day, "a")
        stub.seed(1002, "Open", day, "b")
        val intent = Intent(app, QueriesActivity::class.java)
            .putExtra("payLoad", """{"requestId":"1002","CustomNumber":"1002","status":"Open"}""")
        val list = loaded(launch(QueriesActivity::class.java, intent))
        val rv = list.findViewById<RecyclerView>(R.id.queriesList)
        val rows = rv.rows()
        // A card counts as highlighted when it has any background; positions from 1 on are
        // checked.
        val highlighted = (1 until rows.size).filter { rv.getChildAt(it).findViewById<CardView>(R.id.cvRoot).background != null }
        assertEquals(listOf("1002"), highlighted.map { rows[it][0] })
        val card = rv.getChildAt(highlighted[0]).findViewById<CardView>(R.id.cvRoot)
        // The background must be the rounded_corner_green drawable, matched by its resource id.
        assertEquals(R.drawable.rounded_corner_green, shadowOf(card.background).createdFromResId)
    }

    @Test
    fun theFilterMatchesIdTypeSubTypeCreatorStatusAndTheExactClientCode() {
        // Builds rows by position; the first argument, the assigned-to text, is Support for every
        // row.
        fun row(id: Int, client: String, type: String, sub: String, by: String, status: String) = Grpquerieslist(
            "Support", "", "", client, "Name", by, "", "App", "q", type, id, status, sub, "Client", "", client, "", "", "5", "", "")
        val rows = listOf(
            row(1001, "C1001", "Transactions", "Purchase not reflected", "Ravi Kumar", "Open"),
            row(2002, "AB77", "Statements", "Capital gains statement", "Meera Shah", "In Progress"),
            row(3003, "C9", "Client details", "Update bank details", "Anil Gupta", "Closed"))
        // Any activity serves as the adapter's context.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val adapter = ViewQueriesAdapter(host, rows, object : OnQueryItemClick {
            override fun queryItemClick(grpQueriesList: Grpquerieslist) {}
        }, 5, 0)
        fun matches(text: String): Int {
            var done = false
            // The filter reports back through its listener, so the test waits for it before
            // reading itemCount.
            adapter.filter.filter(text) { done = true }
            waitUntil("the filter") { done }
            return adapter.itemCount
        }
        // "200" matches 2002 as part of the id.
        assertEquals(1, matches("200"))          // request id
        assertEquals(1, matches("AB77"))         // client code, as written
        assertEquals(0, matches("ab77"))
        assertEquals(1, matches("STATEMENTS"))   // type, any case
        assertEquals(1, matches("bank"))         // sub-type
        assertEquals(1, matches("meera"))        // creator
        assertEquals(1, matches("progress"))     // status
        assertEquals(0, matches("Support"))      // assigned-to is not searched
        assertEquals(3, matches(""))
    }

    @Test
    fun anAnswerNeedsAStatusAndThenARemark() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", day, "a")
        val intent = Intent(app, QueryRemarkActivity::class.java).putExtra("RequestId", 1001).putExtra("status", "Open")
            .putExtra("createdByCode", "C1001").putExtra("edit", "1")
        val screen = launch(QueryRemarkActivity::class.java, intent)
        // Statuses load asynchronously, so the check waits for the dropdown's adapter.
        waitUntil("the statuses") { screen.findViewById<MaterialAutoCompleteTextView>(R.id.spQueryStatus).adapter != null }
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(app.getString(R.string.validQueryStatus), screen.findViewById<TextInputLayout>(R.id.tlQueryStatus).error)
        screen.findViewById<MaterialAutoCompleteTextView>(R.id.spQueryStatus).choose("Closed")
        // Choosing a status clears its error at once.
        assertNull(screen.findViewById<TextInputLayout>(R.id.tlQueryStatus).error)
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(app.getString(R.string.emptyRemark), screen.findViewById<TextInputLayout>(R.id.tlRemark).error)
        // Nothing is saved while the remark is empty.
        assertTrue(stub.requestsTo("/api/SaveQueries_QueryModule").isEmpty())

        // edit "0" opens the same request read-only, with the input layout gone.
        val readOnly = launch(QueryRemarkActivity::class.java, Intent(intent).putExtra("edit", "0"))
        assertEquals(View.GONE, readOnly.findViewById<View>(R.id.llHideLayout).visibility)
    }
}
