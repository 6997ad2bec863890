/*
 * Shows the registration menu and sends each button to a different place. Refer opens a separate
 * registration screen and passes on the referral extras. Advisory and associate go through
 * launchNextActivity, which picks the intro pager or sign-up from SessionPrefs. Feed opens a web
 * page sized by the screen height. An incoming "AppID" extra is saved to SessionPrefs during init.
 */
package com.ralvodex.niveshpob.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View

import androidx.core.hardware.display.DisplayManagerCompat

import com.ralvodex.niveshpob.R

import databinding.RegisterBinding

import prefs.SessionPrefs

import utils.WebLauncher

class RegisterActivity : BaseActivity() {

    lateinit var binding: RegisterBinding

    /**
     * Computed on each read, in pixels; on API 30 and up it reads the default display through a
     * display context, and below that it uses the older WindowManager metrics.
     */
    private val screenHeight: Int
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The default display is assumed to exist; the !! throws if DisplayManagerCompat
                // returns null.
                val display = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)!!
                this.createDisplayContext(display).resources.displayMetrics.heightPixels
            } else {
                val metrics = DisplayMetrics()
                this.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    private fun init() {
        binding = RegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is passed to each handler but none of them uses it.
        binding.referButton.setOnClickListener { onReferClick(this, it) }
        binding.advisoryButton.setOnClickListener {
            onAdvisoryClick(
                this,
                it
            )
        }
        binding.associateButton.setOnClickListener { onAssociateClick(this, it) }
        binding.feedButton.setOnClickListener { onFeedClick(this, it) }

        // The AppID is saved only when the launching intent carries the extra, so a launch without
        // it leaves any stored value in place.
        if (intent.hasExtra("AppID")) {
            val sessionPrefs = SessionPrefs(this)
            sessionPrefs.saveAppId(intent.getStringExtra("AppID")!!)
        }
    }

    private fun launchNextActivity(type: Int, arnType: String) {
        // Users who are not signed up see the intro pager first. Signed-up users go straight to
        // sign-up.
        // A local intent, so this activity's own intent keeps the referral extras.
        val intent = if (!SessionPrefs(this).isSignedUp())
            Intent(this, ViewPagerActivity::class.java)
        else
            Intent(this, SignUpActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("arnType", arnType)
        startActivity(intent)
    }












    /**
     * The referral extras are copied from this activity's launching intent; if they are missing,
     * null values are put.
     */
    private fun onReferClick(activity: RegisterActivity, it: View) {
        val intent = Intent(activity, com.ralvodex.production.activity.RegisterActivity::class.java)
        intent.putExtra("RefferCode", activity.intent.getStringExtra("RefferCode"))
        intent.putExtra("RefferLink", activity.intent.getStringExtra("RefferLink"))
        activity.startActivity(intent)
    }

    /**
     * A single string resource supplies both values: parsed with toInt it becomes the integer
     * type, and as text it becomes arnType, so the resource must hold digits.
     */
    private fun onAdvisoryClick(activity: RegisterActivity, it: View) {
        launchNextActivity(
            activity.getString(R.string.advisory).toInt(),
            activity.getString(R.string.advisory)
        )
    }

    private fun onAssociateClick(activity: RegisterActivity, it: View) {
        launchNextActivity(
            activity.getString(R.string.associateText).toInt(),
            activity.getString(R.string.associateText)
        )
    }

    private fun onFeedClick(activity: RegisterActivity, it: View) {
        // The current screen height is passed along with the URL to WebLauncher.openWeb.
        WebLauncher.openWeb(activity, "https://www.lipsum.com/feed/html", activity.screenHeight)
    }


}
