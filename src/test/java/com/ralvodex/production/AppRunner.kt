/*
 * Drives one manual run of the app inside a Robolectric test. The stub server starts first and a
 * finally block stops it. A session is signed in, and an intent is built from system properties.
 * The loop builds each activity and drains the main looper. While the activity finishes itself
 * after starting another, the loop moves on to the intent it started, so screens that only forward
 * are passed through. The last screen is settled again, its visible texts are printed by a
 * recursive walk, and its decor view is drawn into a bitmap that is saved as a PNG.
 */
package com.ralvodex.production

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import signin.SignInStandIn
import stubserver.StubServer
import java.io.File

/**
 * Starts the app under Robolectric with the stub server running: launches the activity named by
 * -Dactivity (the launcher if none) with the extras of -Dextras (key=value;key=value), follows the
 * screens it starts, prints the texts shown and writes a PNG of the screen to target/screen.png.
 * The session (role, login code, token) comes from -Dsession (key=value;key=value, the keys the
 * screens read), signed in through the sign-in stand-in; without it, a client's session.
 * Run: mvn -B -ntp test -Dtest=AppRunner [-Dactivity=...] [-Dextras=...] [-Dsession=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    fun run() {
        // The server runs for the whole run, and the finally block stops it even when an activity
        // fails to start or the file cannot be written.
        val server = StubServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // An unset or empty -Dsession falls back to DEFAULT_SESSION. The sign-in happens
            // before any activity is built.
            SignInStandIn.signIn(app, System.getProperty("session")?.takeIf { it.isNotEmpty() } ?: DEFAULT_SESSION)
            // An empty -Dactivity counts as absent. The name must be fully qualified, because both
            // setClassName and Class.forName take it as is.
            var intent = Intent().setClassName(app, System.getProperty("activity")?.takeIf { it.isNotEmpty() }
                ?: "com.ralvodex.production.activity.SplashActivity")
            // Pieces without '=' are dropped. Only the first '=' splits a piece, so a=b=c gives
            // key a and value b=c. Every extra is put as a String.
            System.getProperty("extras")?.split(';')?.filter { it.contains('=') }?.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            var activity: Activity
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                // Each hop loads the class named by the current intent and brings it up to resumed
                // and visible with that intent.
                activity = Robolectric.buildActivity(type, intent).setup().get()
                // Draining the looper runs work posted during setup, such as a finish() or
                // startActivity call.
                shadowOf(Looper.getMainLooper()).idle()
                val next = shadowOf(activity).nextStartedActivity
                // The loop stops on a screen that stays open, or on one that finishes without
                // starting another. A screen that starts another but stays open is kept as the
                // result.
                if (!activity.isFinishing || next == null) break
                intent = next
            }
            // The pause gives background work time to post its results, and the idle that follows
            // runs what was posted.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            println("== " + activity.javaClass.name)
            val root = activity.window.decorView
            printTexts(root)
            // A view that has not been laid out has width or height 0, which createBitmap rejects,
            // so each side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and the target directory must already
            // exist for the stream to open.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screen written to target/screen.png")
        } finally {
            server.stop()
        }
    }

    companion object {
        /**
         * Uses the same key=value;key=value form as -Dsession.
         */
        const val DEFAULT_SESSION = "LOGIN ROLE=5;Client Code=C1001;SubBrokerId=201;Token=runner-token;NOMINEE STATUS=Verified;GetFamily_UserID=F1"
    }

    /**
     * Walks depth first in child order. A view that is not VISIBLE skips its whole subtree, even
     * children that are themselves visible.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
