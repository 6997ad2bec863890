package com.ralvodex.production.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.ralvodex.production.R

/** The home: one entry to each screen that nothing else starts. */
class DashBoardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        open(R.id.btn_partner_onboarding, com.ralvodex.niveshpob.ui.activities.RegisterActivity::class.java)
        open(R.id.btn_queries, QueriesActivity::class.java)
        // A push notification's "PLAYSTORE" action opens the app's page in the app store.
        if (intent.getStringExtra("ACTION") == "PLAYSTORE") {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun open(buttonId: Int, screen: Class<*>) {
        findViewById<Button>(buttonId).setOnClickListener { startActivity(Intent(this, screen)) }
    }
}
