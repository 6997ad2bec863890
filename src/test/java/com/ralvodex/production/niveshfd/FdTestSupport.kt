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
import stubserver.FdEndpoints
import stubserver.StubServer

/**
 * What the FD tests share: one stub server for the whole run (the app's HTTP clients keep the
 * address they were first built with), the FD host as the home starts it, and waiting for the
 * answers while the main looper runs.
 */
object FdTestSupport {
    val server: StubServer by lazy { StubServer.start() }
    val fd: FdEndpoints get() = FdEndpoints.of(server)

    const val FD = "/api/provider/FD/"

    fun requests(endpoint: String) = server.requestsTo(if (endpoint.startsWith("/")) endpoint else FD + endpoint)

    fun StubServer.Request.header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    /** The FD screen opened from the home's entry, once its steps are built. */
    fun openFromHome(): RalvodexFdMainActivity {
        server.requests.clear()
        val home = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        home.findViewById<Button>(com.ralvodex.production.R.id.btn_fixed_deposit).performClick()
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(RalvodexFdMainActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(RalvodexFdMainActivity::class.java, intent).setup().get()
        waitUntil("the steps are built") { host.binding.viewPager.adapter != null }
        return host
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting until $what")
    }

    /** Picks the item at the position of a dropdown as a tap in its list does: its text, then the listener. */
    fun pick(view: AutoCompleteTextView, position: Int) {
        val list = ListView(view.context).apply { adapter = view.adapter }
        view.setText(view.adapter.getItem(position).toString(), false)
        view.onItemClickListener.onItemClick(list, null, position, view.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
