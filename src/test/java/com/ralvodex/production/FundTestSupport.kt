/*
 * Holds a Robolectric test until the stub fund back end has been asked and its answers have been
 * handled, and reads or drives the dialogs and dropdowns that screens open. awaitRequest builds on
 * awaitAnswers, which reaches the static OkHttp client by reflection and polls its dispatcher.
 * Both end by idling the main looper, so posted callbacks have run before the caller asserts.
 */
package com.ralvodex.production

import android.app.AlertDialog
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** What the holdings, account-creation and sell tests share: waiting for the fund back end's answers. */

/** The count-th request to the path, once it and every answer of the fund back end has reached its screen. */
fun StubServer.awaitRequest(path: String, count: Int = 1): StubServer.Request {
    // Polls until at least count requests have reached the path. Later ones may arrive too, which
    // is why the result is picked by index rather than taken as the last.
    waitUntil(path) { requestsTo(path).size >= count }
    // the reply is read once no request shows its progress dialog any more
    waitUntil("the reply to $path") { ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing } }
    // and until the answers are handled: the one progress dialog is shared by all calls, so it may be gone early
    awaitAnswers()
    // count is 1-based, so count 2 returns the second recorded request, at index 1.
    return requestsTo(path)[count - 1]
}

/**
 * Lets the main looper run until every call to the fund back end (its one OkHttp client) is answered,
 * then once more, so each answer has been handed to its screen.
 */
fun awaitAnswers() {
    val field = com.ralvodex.production.util.retrofitClient.ApiClient::class.java.getDeclaredField("okHttpClient")
    // get(null) reads the static field. A client that is still null returns at once, without
    // waiting or idling.
    val client = field.apply { isAccessible = true }.get(null) as okhttp3.OkHttpClient? ?: return
    // Both counts must be zero. An async call counts as running until its callback on the
    // dispatcher thread returns, so anything the callback posts to the main thread is queued by
    // the time this holds.
    waitUntil("the answers") { client.dispatcher.runningCallsCount() == 0 && client.dispatcher.queuedCallsCount() == 0 }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The latest message dialog (progress dialogs left aside). */
fun lastMessage(): String = shadowOf(ShadowDialog.getShownDialogs()
    .filterIsInstance<AlertDialog>().last { it !is android.app.ProgressDialog }).message.toString()

/** Taps the dropdown, then its row at `position` in the list that opens, as a user would. */
fun tapRow(spinner: com.rey.material.widget.Spinner, position: Int) {
    spinner.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // The opened list is the content of the latest popup window that the application shadow
    // recorded.
    val list = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.widget.ListView
    // the row that the open list shows takes the tap itself
    list.getChildAt(position - list.firstVisiblePosition).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
