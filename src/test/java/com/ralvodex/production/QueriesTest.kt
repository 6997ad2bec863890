/*
 * Drives the client's query screens under Robolectric against an in-process stub server, covering
 * listing by status, searching, opening a query, raising one, answering it and handling
 * attachments. Each test first calls QueryStub.fresh(CLIENT), which empties the stub and signs the
 * app in, and then seeds queries on the stub. It reaches the screens from the dashboard through
 * openListFromHome, openAddQuery and openQuery, and each of these launches the activity the
 * previous screen started. Assertions read both what the screens show and the JSON bodies, headers
 * and uploads the stub recorded. Because the stub answers on other threads, every check that
 * follows a network call goes through waitUntil or loaded.
 */
package com.ralvodex.production

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.view.View
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.ralvodex.production.activity.AddQueryActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.activity.QueriesActivity
import com.ralvodex.production.activity.QueryRemarkActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

/** The queries jobs, each from the home or the screen before it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class QueriesTest {
    /**
     * The Robolectric application, used to build intents, grant permissions and reach the download
     * service.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Two fixed seeding times a day apart, so that the list shows two date groups with the later
     * day first.
     */
    private val dec14 = LocalDateTime.of(2026, 12, 14, 10, 0)
    private val dec15 = LocalDateTime.of(2026, 12, 15, 9, 30)

    /**
     * Launches the dashboard, taps its queries button and launches the activity it started. loaded
     * then waits until the list answer is drawn, as rows or as the not-found view, so callers can
     * read the list at once.
     */
    private fun openListFromHome(): QueriesActivity {
        val home = launch(DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java))
        home.findViewById<Button>(R.id.btn_queries).performClick()
        return loaded(home.follow(QueriesActivity::class.java))
    }

    /**
     * Seeds three Open or In Progress queries of the signed-in client and one Open query of
     * another client. The list request must carry the session's client code, role 5 and the App
     * channel. The Open tab must count only the client's own two Open queries, newest day first,
     * with a header row before each day's queries.
     */
    @Test
    fun listShowsMyQueriesByStatusWithDateHeaders() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", dec14, "Units not allotted")
        stub.seed(1002, "Open", dec15, "SIP not started")
        stub.seed(1003, "In Progress", dec15, "Statement please")
        // Open but raised for another client, so it must neither appear in the list nor raise the
        // Open count to three.
        stub.seed(1004, "Open", dec15, "Not mine", client = "C1002", clientName = "Meera Shah")

        val list = openListFromHome()
        val request = stub.bodies("/api/GetQueryList").single()
        assertEquals("C1001", request["Code"].asString)
        assertEquals("5", request["RoleId"].asString)
        assertEquals("App", request["AppOrWeb"].asString)
        // The label has two spaces before the parenthesis for Open and In Progress but one for
        // Completed, so each string is compared exactly as shown.
        assertEquals("Open  ( 2 )", list.findViewById<android.widget.TextView>(R.id.txtCount).text.toString())
        // rows() lays the RecyclerView out so its children exist. A header row yields a single
        // text, and a query row starts with its request id.
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.queriesList).rows()
        assertEquals(listOf("15 Dec 2026"), rows[0])
        assertEquals("1002", rows[1][0])
        assertEquals(listOf("14 Dec 2026"), rows[2])
        assertEquals("1001", rows[3][0])

        // Tab taps re-count from the seeded statuses: one In Progress query and no Completed one,
        // which brings up the not-found view.
        list.findViewById<View>(R.id.txtInProgress).performClick()
        assertEquals("In Progress  ( 1 )", list.findViewById<android.widget.TextView>(R.id.txtCount).text.toString())
        list.findViewById<View>(R.id.txtCompleted).performClick()
        assertEquals("Completed ( 0 )", list.findViewById<android.widget.TextView>(R.id.txtCount).text.toString())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.txtNotFound).visibility)
    }

    /**
     * Search filters only from three characters. With "13" all three rows stay, while "013"
     * matches only request id 1013. Words match the query type or sub-type whatever their case:
     * "CAPITAL" finds the capital gains sub-type and "bank" the bank details one.
     */
    @Test
    fun searchFiltersTheShownListFromThreeCharacters() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", dec15, "a", queryType = "Transactions", subType = "Purchase not reflected")
        stub.seed(1002, "Open", dec15, "b", queryType = "Statements", subType = "Capital gains statement")
        stub.seed(1013, "Open", dec15, "c", queryType = "Client details", subType = "Update bank details")
        val list = openListFromHome()
        val search = list.findViewById<android.widget.EditText>(R.id.edtSearch)
        // The search bar becomes visible only after the main looper runs, so the test waits for it
        // before typing.
        list.findViewById<View>(R.id.imgSearch).performClick()
        waitUntil("the search bar") { list.findViewById<View>(R.id.rlSearch).visibility == View.VISIBLE }

        search.setText("13")
        // With only two characters, the looper is idled so that any pending filter would have run,
        // and all three rows must still be there.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, list.adapter!!.itemCount)
        search.setText("013")
        waitUntil("the filter") { list.adapter!!.itemCount == 1 }
        search.setText("CAPITAL")
        // one row before and after: the row must be the capital gains query, not the one found for "013"
        waitUntil("the filter") { list.adapter!!.itemCount == 1 && list.shownIds() == listOf("1002") }
        // Clearing the text restores the full list. Further down, the back arrow must both restore
        // the list and hide the search bar.
        list.findViewById<View>(R.id.rlSearchClear).performClick()
        waitUntil("the full list") { list.adapter!!.itemCount == 3 }

        list.findViewById<View>(R.id.imgSearch).performClick()
        waitUntil("the search bar") { list.findViewById<View>(R.id.rlSearch).visibility == View.VISIBLE }
        search.setText("bank")
        waitUntil("the filter") { list.adapter!!.itemCount == 1 }
        list.findViewById<View>(R.id.rlBackSearch).performClick()
        waitUntil("the full list") { list.adapter!!.itemCount == 3 }
        assertEquals(View.GONE, list.findViewById<View>(R.id.rlSearch).visibility)
    }

    /**
     * Tapping a query row starts the remark screen, passing the query's id, raiser, text, status,
     * creator code, e-mail and an edit flag as intent extras.
     */
    @Test
    fun tappingAQueryOpensItWithItsDetails() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", dec15, "Units not allotted")
        val list = openListFromHome()
        val rv = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.queriesList)
        // rows() is called only for its layout, so that the row views exist. Child 1 is the first
        // query, because child 0 is its date header.
        rv.rows()
        rv.getChildAt(1).findViewById<View>(R.id.cvRoot).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(QueryRemarkActivity::class.java.name, next.component!!.className)
        assertEquals(1001, next.getIntExtra("RequestId", 0))
        assertEquals("Ravi Kumar", next.getStringExtra("name"))
        assertEquals("Units not allotted", next.getStringExtra("query"))
        assertEquals("Open", next.getStringExtra("status"))
        assertEquals("C1001", next.getStringExtra("createdByCode"))
        assertEquals("ravi@mail.example", next.getStringExtra("email"))
        assertEquals("1", next.getStringExtra("edit"))
    }

    /** The request ids of the rows the list's adapter holds now (after any filter), in order. */
    private fun QueriesActivity.shownIds(): List<String> {
        // Binds each adapter position into a fresh holder instead of reading the RecyclerView's
        // laid-out children. The result therefore follows the filtered adapter even before a new
        // layout pass, and the first text of each bound row is taken as its id.
        val rows = adapter!!
        val parent = findViewById<RecyclerView>(R.id.queriesList)
        return (0 until rows.itemCount).map { i ->
            val holder = rows.createViewHolder(parent, rows.getItemViewType(i))
            rows.bindViewHolder(holder, i)
            holder.itemView.texts().first()
        }
    }

    /**
     * Taps the add button on the list and launches the form it started, then waits until the
     * form's dropdown lists are filled so later choices cannot race with late answers.
     */
    private fun openAddQuery(list: QueriesActivity): AddQueryActivity {
        list.findViewById<View>(R.id.llAddQuery).performClick()
        return list.follow(AddQueryActivity::class.java).withItsLists()
    }

    /**
     * Raising a query posts the form with the session's codes, the assigned user and the chosen
     * type and sub-type, and sends the session token as a header. Confirming the success dialog
     * then returns to a fresh list that holds the new query.
     */
    @Test
    fun raisingAQueryPostsItAndLeadsBackToAListThatHoldsIt() {
        val stub = QueryStub.fresh(CLIENT)
        val form = openAddQuery(openListFromHome())
        form.findViewById<MaterialAutoCompleteTextView>(R.id.spTypeOfQuery).choose("Statements")
        form.findViewById<MaterialAutoCompleteTextView>(R.id.spSubTypeOfQuery).choose("Capital gains statement")
        form.findViewById<EditText>(R.id.edtQuery).setText("Please send my capital gains statement")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("the answer") { ShadowDialog.getLatestDialog() is SweetAlertDialog }

        val raised = stub.bodies("/api/RaiseQuery").single()
        assertEquals("Client", raised["Type"].asString)
        assertEquals("C1001", raised["ClientCode"].asString)
        // ClientCode and CreatedBy both carry the session's client code, and the raiser role is
        // the session's ROLE.
        assertEquals("C1001", raised["CreatedBy"].asString)
        assertEquals("5", raised["QueryRaiserRole"].asString)
        assertEquals(12, raised["AssignedToRole"].asInt)
        // AssignedToUser equals the session's SubBrokerId.
        assertEquals(201, raised["AssignedToUser"].asInt)
        assertEquals(21, raised["CallTypeId"].asInt)
        assertEquals("283", raised["CallSubTypeId"].asString)
        assertEquals("Please send my capital gains statement", raised["Description"].asString)
        // The token travels as a request header, not as a field of the body, and equals the
        // session's Token value.
        assertEquals("T-client", stub.requestsTo("/api/RaiseQuery").single().headers["token"]!![0])

        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals("Your query has been raised. Its request id is 1001.", dialog.contentText)
        // Confirming starts the list with FLAG_ACTIVITY_CLEAR_TOP and finishes the form. The
        // relaunched list asks the stub again and now shows the new query right after its date
        // header.
        dialog.findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        val started = shadowOf(form).peekNextStartedActivity()
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val fresh = loaded(form.follow(QueriesActivity::class.java))
        assertEquals("1001", fresh.findViewById<RecyclerView>(R.id.queriesList).rows()[1][0])
        assertTrue(form.isFinishing)
    }

    /**
     * Lays out the list, taps the given row and launches the remark screen. The default row 1 is
     * the first query after its date header. The method then waits for both the remark history and
     * the status dropdown, which come from separate requests.
     */
    private fun openQuery(list: QueriesActivity, row: Int = 1): QueryRemarkActivity {
        val rv = list.findViewById<RecyclerView>(R.id.queriesList)
        rv.rows()
        rv.getChildAt(row).findViewById<View>(R.id.cvRoot).performClick()
        val remarks = list.follow(QueryRemarkActivity::class.java)
        waitUntil("the remarks and the statuses") {
            remarks.findViewById<RecyclerView>(R.id.rvQueriesRemark).adapter != null &&
                remarks.findViewById<MaterialAutoCompleteTextView>(R.id.spQueryStatus).adapter != null
        }
        return remarks
    }

    /**
     * The remark screen asks for the remarks by request id. It shows the query header with the
     * e-mail and mobile masked, and each remark as author, formatted time and text, in seeded
     * order.
     */
    @Test
    fun aQueryShowsItsDetailsAndRemarkHistory() {
        val stub = QueryStub.fresh(CLIENT)
        val query = stub.seed(1001, "Open", dec15, "Units not allotted")
        query.remarks.add(remark("2026-12-15T11:00:00", "Asha Traders", "We are checking with the fund house"))
        query.remarks.add(remark("2026-12-15T12:30:00", "Ravi Kumar", "Thank you"))

        val screen = openQuery(openListFromHome())
        val asked = stub.bodies("/api/GetQueriesRemarks").single()
        assertEquals("1001", asked["RequestId"].asString)
        assertEquals("App", asked["AppOrWeb"].asString)
        val shown = screen.window.decorView.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Query #1001", "Units not allotted", "Open", "Raised by Ravi Kumar",
            "Assigned to Asha Traders", "Raised on 15 Dec 2026, 09:30 AM", "E-mail: ra*****@mail.example", "Mobile: *******210")))
        val rows = screen.findViewById<RecyclerView>(R.id.rvQueriesRemark).rows()
        assertEquals(listOf("Asha Traders", "15 Dec 2026, 11:00 AM", "We are checking with the fund house"), rows[0])
        assertEquals(listOf("Ravi Kumar", "15 Dec 2026, 12:30 PM", "Thank you"), rows[1])
        // With remarks present, the no-data view stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvNoData).visibility)
    }

    /**
     * Choosing Completed and submitting a remark saves it with the query's request id, a numeric
     * status and the session's code and role. After the alert is confirmed, the Open tab is empty,
     * and the query, found under Completed, shows the new remark in its first row.
     */
    @Test
    fun answeringAQueryMovesItToItsNewStatusWithTheRemarkInItsHistory() {
        val stub = QueryStub.fresh(CLIENT)
        stub.seed(1001, "Open", dec15, "Units not allotted")
        val screen = openQuery(openListFromHome())
        screen.findViewById<MaterialAutoCompleteTextView>(R.id.spQueryStatus).choose("Completed")
        // The status choices are asked for with the query's current status and the login code.
        val asked = stub.bodies("/api/GetQueryStatusList").single()
        assertEquals("Open", asked["Status"].asString)
        assertEquals("C1001", asked["LoginCode"].asString)
        screen.findViewById<EditText>(R.id.edtRemark).setText("Units are allotted now")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        // answerAlert skips the loading ProgressDialog, so the wait ends only when the real answer
        // is on screen.
        waitUntil("the answer") { answerAlert() != null }

        val saved = stub.bodies("/api/SaveQueries_QueryModule").single()
        assertEquals("1001", saved["RequestId"].asString)
        assertEquals(3, saved["Status"].asInt)
        assertEquals("Units are allotted now", saved["Remark"].asString)
        assertEquals("C1001", saved["Code"].asString)
        assertEquals(5, saved["CodeRole"].asInt)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Query 1001 is now Completed.", shadowOf(dialog).message.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        val list = loaded(screen.follow(QueriesActivity::class.java))
        // The only seeded query has left Open, so the Open tab shows not found.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.txtNotFound).visibility)
        list.findViewById<View>(R.id.txtCompleted).performClick()
        val again = openQuery(list)
        assertEquals("Units are allotted now", again.findViewById<RecyclerView>(R.id.rvQueriesRemark).rows()[0][2])
    }

    /**
     * Builds one remark as a JSON object with the field names the remark screen reads. Both
     * attachments default to empty strings.
     */
    private fun remark(date: String, by: String, text: String, attachment: String = "", attachment2: String = "") =
        com.google.gson.JsonObject().apply {
            addProperty("RemarkDate", date)
            addProperty("RemarkBy", by)
            addProperty("Remark", text)
            addProperty("Attachment", attachment)
            addProperty("Attachment2", attachment2)
        }

    /**
     * Each attachment is uploaded as soon as it is picked, before the query is submitted. An image
     * goes through the gallery pick and the cropper, and a PDF through the document picker. The
     * names shown on the form are the keys the stub stored the uploads under, and submitting then
     * sends both names with the query.
     */
    @Test
    fun attachmentsAreUploadedAtOnceAndGoWithTheQuery() {
        val stub = QueryStub.fresh(CLIENT)
        // Media read permissions are granted up front, so the pick flows start without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val form = openAddQuery(openListFromHome())

        form.findViewById<View>(R.id.btnUpload1).performClick()
        chooseInDialog("Image")
        chooseInDialog("Choose from gallery")
        val gallery = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, gallery.action)
        // PickedFiles serves the picked file as a content stream, the way a gallery hands files
        // over.
        val photo = PickedFiles.offer("photo.png", png())
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        val picture = png()
        val cropped = PickedFiles.offer("cropped.png", picture)
        // The crop result is delivered as a CropImage.ActivityResult that holds the picked and the
        // cropped URIs and no error. The stub must then receive the cropped file's bytes.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(photo, cropped, null, floatArrayOf(), null, 0, null, 1)))
        waitUntil("the image upload") { stub.queries.uploads.size == 1 }

        form.findViewById<View>(R.id.btnUpload2).performClick()
        chooseInDialog("PDF")
        val picker = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        val pdf = "%PDF-1.4 statement".toByteArray()
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, Intent().setData(PickedFiles.offer("statement.pdf", pdf)))
        waitUntil("the PDF upload") { stub.queries.uploads.size == 2 }

        val name1 = form.findViewById<android.widget.TextView>(R.id.txtFileName1).text.toString()
        val name2 = form.findViewById<android.widget.TextView>(R.id.txtFileName2).text.toString()
        // The image name has an underscore after the client code and the PDF name has none; both
        // are matched as the form shows them.
        assertTrue(name1, name1.matches(Regex("C1001_\\d+\\.png")))
        assertTrue(name2, name2.matches(Regex("C1001\\d+\\.pdf")))
        // The stub keeps uploads in arrival order, so the image name comes before the PDF name.
        assertEquals(listOf(name1, name2), stub.queries.uploads.keys.toList())
        assertTrue(stub.queries.uploads[name1]!!.contentEquals(picture))
        assertTrue(stub.queries.uploads[name2]!!.contentEquals(pdf))
        // The second upload is a multipart request whose part is named pdf and carries the shown
        // file name.
        assertTrue(stub.requestsTo("/api/UploadCentralisedQueryFile")[1].text().contains("name=\"pdf\"; filename=\"$name2\""))

        form.findViewById<MaterialAutoCompleteTextView>(R.id.spTypeOfQuery).choose("Transactions")
        form.findViewById<MaterialAutoCompleteTextView>(R.id.spSubTypeOfQuery).choose("Purchase not reflected")
        form.findViewById<EditText>(R.id.edtQuery).setText("Units not allotted, proof attached")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("the answer") { stub.queries.queries.isNotEmpty() }
        val raised = stub.bodies("/api/RaiseQuery").single()
        assertEquals(name1, raised["FileUpload1"].asString)
        assertEquals(name2, raised["FileUpload2"].asString)
        // The stored query holds the second attachment as a full URL under the stub's QueryFiles
        // path.
        assertEquals(stub.url() + "/QueryFiles/" + name2, stub.queries.queries[0].attachment2)
    }

    /**
     * Each remark attachment opens according to its extension. A PDF loads in a WebView through
     * the Google Docs viewer, and a spreadsheet becomes a DownloadManager request. A video plays
     * in a VideoView, and an image shows in an image pane loaded from the stub.
     */
    @Test
    fun aRemarksAttachmentsOpenInTheirViewerOrDownload() {
        val stub = QueryStub.fresh(CLIENT)
        val query = stub.seed(1001, "Open", dec15, "Units not allotted")
        // keep stores a file on the stub and returns the URL that the remark fields then carry.
        val pdf = stub.queries.keep("proof.pdf", "%PDF".toByteArray())
        val sheet = stub.queries.keep("units.xlsx", byteArrayOf(7))
        val video = stub.queries.keep("screen.mp4", byteArrayOf(8))
        val image = stub.queries.keep("photo.png", byteArrayOf(9))
        query.remarks.add(remark("2026-12-15T11:00:00", "Asha Traders", "Proof", pdf, sheet))
        query.remarks.add(remark("2026-12-15T11:05:00", "Asha Traders", "More", video, image))
        val screen = openQuery(openListFromHome())
        val rows = screen.findViewById<RecyclerView>(R.id.rvQueriesRemark).also { it.rows() }

        rows.getChildAt(0).findViewById<View>(R.id.tvAttachment1Text).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // The viewer dialog's header shows the query's raiser, not the remark's author.
        assertEquals("Ravi Kumar", dialog.findViewById<android.widget.TextView>(R.id.tv_header).text.toString())
        assertEquals("https://docs.google.com/gview?embedded=true&url=$pdf",
            shadowOf(dialog.findViewById<android.webkit.WebView>(R.id.wvPDF)).lastLoadedUrl)
        dialog.findViewById<View>(R.id.tv_close).performClick()

        rows.getChildAt(0).findViewById<View>(R.id.tvAttachment2Text).performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The download request is looked up among ids 0 to 2 rather than at one fixed id, and
        // firstNotNullOf throws if none of them holds a request.
        assertEquals(sheet, shadowOf((0L..2L).firstNotNullOf { downloads.getRequest(it) }).uri.toString())

        rows.getChildAt(1).findViewById<View>(R.id.tvAttachment1Text).performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(video, shadowOf(dialog.findViewById<android.widget.VideoView>(R.id.videoView)).videoURIString)
        dialog.findViewById<View>(R.id.tv_close).performClick()

        rows.getChildAt(1).findViewById<View>(R.id.tvAttachment2Text).performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.rlImage).visibility)
        // The image is fetched from the stub off the main thread, so the test waits until its
        // request has arrived.
        waitUntil("the image from the server") { stub.requestsTo("/QueryFiles/photo.png").isNotEmpty() }
    }
}
