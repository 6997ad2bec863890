package com.ralvodex.production.GCM

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.RemoteMessage
import com.ralvodex.production.CLIENT
import com.ralvodex.production.QueryStub
import com.ralvodex.production.R
import com.ralvodex.production.activity.DashBoardActivity
import com.ralvodex.production.activity.QueriesActivity
import com.ralvodex.production.activity.SIPDetail
import com.ralvodex.production.activity.SplashActivity
import com.ralvodex.production.activity.SubBrokerBrokerageActivity
import com.ralvodex.production.common.SharedPrefrenceDataMethods
import com.ralvodex.production.launch
import com.ralvodex.production.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The push jobs: the service as the manifest declares it, its callbacks called the way Firebase would. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cleverTap = CleverTapAPI.getDefaultInstance(app)
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private lateinit var stub: stubserver.StubServer

    @Before
    fun setUp() {
        stub = QueryStub.fresh(CLIENT)
        cleverTap.events.clear()
        cleverTap.renderedMessages.clear()
        cleverTap.channels.clear()
        cleverTap.fcmTokens.clear()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun service(): MyFirebaseMessagingService {
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, declared.single().serviceInfo.name)
        return Robolectric.setupService(MyFirebaseMessagingService::class.java)
    }

    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    private fun texts(views: android.widget.RemoteViews): Map<Int, String> {
        val root = views.apply(app, FrameLayout(app))
        return listOf(R.id.text_title, R.id.text_message, R.id.text_appname).associateWith { root.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun ownMessageIsShownOpensItsScreenAndIsReported() {
        service().onMessageReceived(message("ActionType" to ".activity.QueriesActivity", "NotificationId" to "77",
            "Title" to "Query answered", "Body" to "Your query <b>1001</b> is answered", "requestId" to "1001", "CustomNumber" to "1001"))

        val notification = notifications.getNotification(77)
        assertEquals("default", notification.channelId)
        val expected = mapOf(R.id.text_title to "Query answered", R.id.text_message to "Your query 1001 is answered", R.id.text_appname to "Ralvodex")
        assertEquals(expected, texts(notification.contentView))
        assertEquals(expected, texts(notification.bigContentView))
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(QueriesActivity::class.java.name, tap.component!!.className)
        assertEquals("1001", JSONObject(tap.getStringExtra("payLoad")!!).getString("requestId"))

        waitUntil("the delivery report") { stub.notifications.reports.isNotEmpty() }
        val report = stub.notifications.reports.single()
        assertEquals("DELIVERED", report["Status"].asString)
        assertEquals("77", report["NotificationId"].asString)
        val event = cleverTap.events.single()
        assertEquals("Notification Received", event.name)
        assertEquals(".activity.QueriesActivity", event.properties["ActionType"])
        assertEquals("77", event.properties["NotificationId"])
        assertEquals("Query answered", event.properties["Title"])
        assertEquals(report["DeviceId"].asString, event.properties["DeviceId"])
    }

    @Test
    fun cleverTapsMessageIsHandedToCleverTap() {
        service().onMessageReceived(message(CleverTapAPI.PUSH_MARKER to "true", "nm" to "Offer", "nt" to "New fund"))
        assertEquals("Offer", cleverTap.renderedMessages.single()["nm"])
        assertEquals(listOf("default"), cleverTap.channels)
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(cleverTap.events.isEmpty())
    }

    @Test
    fun aNewTokenIsStoredAndRegisteredWithCleverTap() {
        val service = service()
        val prefs = app.getSharedPreferences(SharedPrefrenceDataMethods.PREFS_NAME, 0)
        service.onNewToken("token-1")
        assertEquals("token-1", prefs.getString("Gcm App Id", null))
        service.onNewToken("")
        assertEquals("Null", prefs.getString("Gcm App Id", null))
        assertEquals(listOf("token-1", ""), cleverTap.fcmTokens)
    }

    @Test
    fun deletedMessagesAreLogged() {
        service().onDeletedMessages()
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMessagingService").any { it.msg.contains("onDeletedMessages") })
    }

    @Test
    fun actionTypeNamesTheScreenWithoutCaseAndEmptyGivesNoTap() {
        val service = service()
        fun tapOf(actionType: String, id: String): Intent? {
            service.onMessageReceived(message("ActionType" to actionType, "NotificationId" to id, "Title" to "T", "Body" to "B"))
            return notifications.getNotification(id.toInt()).contentIntent?.let { shadowOf(it).savedIntent }
        }
        assertEquals(QueriesActivity::class.java.name, tapOf(".ACTIVITY.queriesactivity", "1")!!.component!!.className)
        assertEquals(SIPDetail::class.java.name, tapOf(".activity.SIPDetail", "2")!!.component!!.className)
        assertEquals(SubBrokerBrokerageActivity::class.java.name, tapOf(".activity.SubBrokerCommissionActivity", "8")!!.component!!.className)
        assertEquals(SplashActivity::class.java.name, tapOf(".activity.SplashActivity", "3")!!.component!!.className)
        val store = tapOf(".activity.PlayStore", "4")!!
        assertEquals(DashBoardActivity::class.java.name, store.component!!.className)
        assertEquals("PLAYSTORE", store.getStringExtra("ACTION"))
        assertNull(store.getStringExtra("payLoad"))
        val profile = tapOf(".activity.DashboardActivity", "5")!!
        assertEquals("profile", profile.getStringExtra("ACTION"))
        assertEquals("client", profile.getStringExtra("profile"))
        assertEquals("5", JSONObject(profile.getStringExtra("payLoad")!!).getString("NotificationId"))
        assertEquals(DashBoardActivity::class.java.name, tapOf(".activity.ViewOrder", "6")!!.component!!.className)
        assertNull(tapOf("", "7"))
        assertEquals(8, notifications.size())
    }

    @Test
    fun aMessageWithoutBodyOrNumericIdShowsNothingAndIsLogged() {
        val service = service()
        service.onMessageReceived(message("ActionType" to ".activity.QueriesActivity", "NotificationId" to "8", "Title" to "T"))
        service.onMessageReceived(message("ActionType" to ".activity.QueriesActivity", "NotificationId" to "x9", "Title" to "T", "Body" to "B"))
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(2, ShadowLog.getLogsForTag("MyFirebaseMsgService").count { it.type == android.util.Log.ERROR })
        assertTrue(cleverTap.events.isEmpty())
        assertTrue(stub.notifications.reports.isEmpty())
    }

    @Test
    fun theHomeOpensTheStorePageForAPlayStoreTap() {
        val home = launch(DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java).putExtra("ACTION", "PLAYSTORE"))
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_queries).visibility)
    }
}
