/*
 * Supplies the shared plumbing for the query tests. It keeps one lazily started stub server that
 * is reset per test, and a polling wait that runs the main looper while the stub answers on its
 * own threads. Other helpers launch the activity a screen started and read the texts that views,
 * lists and dropdowns show. It also seeds queries in the stub, taps dropdown and dialog entries as
 * a user would, and offers picked files through a content provider. Tests call QueryStub.fresh
 * first, then move between screens with follow and wait on network results with waitUntil, loaded
 * or withItsLists.
 */
package com.ralvodex.production

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signin.SignInStandIn
import stubserver.QueriesEndpoints
import stubserver.StubServer
import java.time.LocalDateTime

/** One stub server for the tests (the app's API clients keep the address they first get). */
object QueryStub {
    /**
     * Started on first use and kept for every later test, so its address never changes between
     * tests.
     */
    private val server: StubServer by lazy { StubServer.start() }

    /** The stub with no queries and no requests, and the app signed in with the given session. */
    fun fresh(session: String): StubServer {
        // Points the app at the stub through the server.url system property before signing in.
        System.setProperty("server.url", server.url())
        // Clears the stored queries, the recorded requests and the notification reports, so one
        // test's data and requests never show up in the next.
        server.queries.reset()
        server.requests.clear()
        server.notifications.reports.clear()
        // Signs in with the session string, which carries the role, client code, sub-broker id and
        // token.
        SignInStandIn.signIn(RuntimeEnvironment.getApplication(), session)
        return server
    }
}

/**
 * The signed-in client's session. Tests expect its client code in request bodies, ROLE 5 as the
 * role, SubBrokerId 201 as the assigned user and its Token value as the token header.
 */
const val CLIENT = "LOGIN ROLE=5;Client Code=C1001;SubBrokerId=201;Token=T-client"

/** Runs the main looper until the condition holds (the server answers on other threads). */
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    // Polls every 10 ms for up to 20 seconds, idling the main looper before each check so that
    // callbacks posted by the stub's answers can run. On timeout it fails with an AssertionError
    // that names what was awaited.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/**
 * setup() takes the activity through create, start and resume, so its views exist and its first
 * requests have been made on return.
 */
fun <T : Activity> launch(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

/** The activity the given one started last, launched from its intent. */
fun <T : Activity> Activity.follow(type: Class<T>): T {
    // Idles first so that a start posted by a click reaches the shadow. The check then fails with
    // the class actually started if it isn't the expected one.
    shadowOf(Looper.getMainLooper()).idle()
    val next = shadowOf(this).nextStartedActivity
    check(next.component!!.className == type.name) { "started ${next.component!!.className}" }
    return launch(type, next)
}

/** An alert on screen that is not the loading indicator (a ProgressDialog is an AlertDialog too). */
fun answerAlert(): android.app.AlertDialog? =
    org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && it !is android.app.ProgressDialog }

/**
 * The query form once the lists it asks for on opening are in: the types, the first type's
 * sub-types (asked for when the types arrive) and the declarations. A choice made before would race
 * with them: a late sub-types answer for the first type replaces the list of the type chosen.
 */
fun <T : Activity> T.withItsLists(): T = also { form ->
    waitUntil("the form's lists") {
        // All four dropdown adapters must be set; while any of them is missing, the wait goes on.
        listOf(R.id.spTypeOfQuery, R.id.spSubTypeOfQuery, R.id.spMobileDeclaration, R.id.spEmailDeclaration)
            .all { form.findViewById<MaterialAutoCompleteTextView>(it).adapter != null }
    }
}

/** The list once its answer is shown: rows, or "not found". */
fun loaded(list: com.ralvodex.production.activity.QueriesActivity) = list.also {
    // Either the adapter is set or the not-found view is visible; the second case covers an answer
    // shown without rows.
    waitUntil("the list") { it.adapter != null || it.findViewById<View>(R.id.txtNotFound).visibility == View.VISIBLE }
}

/** The JSON bodies that reached a path of the stub, oldest first. */
fun StubServer.bodies(path: String): List<JsonObject> = requestsTo(path).map { JsonParser.parseString(it.text()).asJsonObject }

/** The texts shown under a view, in order. */
fun View.texts(): List<String> {
    // A view that is not visible contributes nothing, and neither do its children, so only what a
    // user sees is returned; empty TextViews add no entry.
    if (visibility != View.VISIBLE) return emptyList()
    val own = if (this is TextView && text.isNotEmpty()) listOf(text.toString()) else emptyList()
    // Depth-first: a view's own text comes before its children's texts, and the children follow in
    // child order.
    return own + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
}

/** Lays out a list and returns its rows' texts. */
fun RecyclerView.rows(): List<List<String>> {
    // A fixed exact size of 1080 by 20000 pixels makes the list lay out its rows as children, tall
    // enough for the few rows these tests seed.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it).texts() }
}

/** Picks an entry of a dropdown as a user would: open it, choose the row (its place in the list shown). */
fun MaterialAutoCompleteTextView.choose(text: String) {
    // Waits until the adapter holds the text, since the dropdown lists arrive from the server.
    waitUntil("dropdown of $id") { adapter != null && (0 until adapter.count).any { adapter.getItem(it).toString() == text } }
    val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
    // the tap on the row: its text in the field, then the field's item-click listener
    val list = android.widget.ListView(context).apply { adapter = this@choose.adapter }
    setText(text, false)
    onItemClickListener.onItemClick(list, adapter.getView(position, null, list), position, adapter.getItemId(position))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A query held by the stub, as if raised on the given day. */
fun StubServer.seed(
    requestId: Int, status: String, modified: LocalDateTime, description: String,
    client: String = "C1001", clientName: String = "Ravi Kumar", queryType: String = "Transactions",
    subType: String = "Purchase not reflected", createdBy: String = "Ravi Kumar"
): QueriesEndpoints.Query {
    // Fills every field the list and remark screens read. The sub-broker, assignee, contact
    // details and mode are fixed, and the created and modified times both take the given time.
    val q = QueriesEndpoints.Query()
    q.requestId = requestId
    q.status = status
    q.created = modified
    q.modified = modified
    q.description = description
    q.clientCode = client
    q.clientName = clientName
    q.subBrokerCode = "201"
    q.subBrokerName = "Asha Traders"
    q.queryType = queryType
    q.subQueryType = subType
    q.createdBy = createdBy
    // The creator code follows the client, so a query seeded for another client is also created
    // under that client's code.
    q.createdByCode = client
    q.assignedTo = "Asha Traders"
    q.type = "Client"
    q.raiserRole = "5"
    q.mode = "production"
    q.email = "ravi@mail.example"
    q.mobile = "9876543210"
    // Appended to the stub's list, so the stub holds queries in seeding order.
    queries.queries.add(q)
    return q
}

/** Taps the entry of the list dialog on screen, as a user would. */
fun chooseInDialog(text: String) {
    // Idles so that the dialog opened by the previous tap is the latest. Both the AppCompat and
    // the platform AlertDialog are accepted, since either may hold the list.
    shadowOf(Looper.getMainLooper()).idle()
    val list = when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.listView
        is android.app.AlertDialog -> dialog.listView
        else -> error("no list dialog on screen")
    }
    // The first entry whose text equals the label is tapped; a missing label throws
    // NoSuchElementException.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
    list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A picker's files, as a gallery or document provider hands them over: content URIs that it serves
 * as streams (not as typed descriptors, as some providers do).
 */
class PickedFiles : android.content.ContentProvider() {
    /**
     * Each file lives under the cache directory's picked folder and is named by the URI's last
     * segment.
     */
    private fun file(uri: android.net.Uri) = java.io.File(context!!.cacheDir, "picked/" + uri.lastPathSegment)
    override fun onCreate() = true
    override fun getType(uri: android.net.Uri): String? =
        android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.lastPathSegment!!.substringAfterLast('.'))
    override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
        android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    override fun openTypedAssetFile(uri: android.net.Uri, mimeTypeFilter: String, opts: android.os.Bundle?): android.content.res.AssetFileDescriptor =
        if (mimeTypeFilter == "*/*") super.openTypedAssetFile(uri, mimeTypeFilter, opts)
        else throw java.io.FileNotFoundException("served as a stream only")
    /**
     * Answers every query with a single row holding the display name and the byte size of the
     * file.
     */
    override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): android.database.Cursor =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
            .apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, file(uri).length())) }
    /**
     * Writes are not supported: insert returns null, and update and delete change no rows.
     */
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0

    companion object {
        /** Offers a file through the provider and returns its content URI. */
        fun offer(name: String, content: ByteArray): android.net.Uri {
            // Registers the png and pdf MIME types and sets the provider up under the picked.files
            // authority on every call. It then writes the bytes into the picked folder, replacing
            // any file of the same name.
            val app = RuntimeEnvironment.getApplication()
            org.robolectric.Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).apply {
                addExtensionMimeTypeMapping("png", "image/png")
                addExtensionMimeTypeMapping("pdf", "application/pdf")
            }
            Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
            java.io.File(app.cacheDir, "picked").also { it.mkdirs() }.resolve(name).writeBytes(content)
            return android.net.Uri.parse("content://picked.files/$name")
        }
    }
}

/** A small real PNG picture. */
fun png(): ByteArray = java.io.ByteArrayOutputStream().also {
    // Encodes an 8 by 8 RGB image with ImageIO, so the bytes decode as a real PNG wherever the app
    // reads them.
    javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
}.toByteArray()
