package com.ralvodex.production.activity

import android.content.Intent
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
        open(R.id.btn_fixed_deposit, com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity::class.java)
        open(R.id.btn_fd_payment, com.ralvodex.production.niveshfd.ui.activity.PaymentActivity::class.java)
    }

    private fun open(buttonId: Int, screen: Class<*>) {
        findViewById<Button>(buttonId).setOnClickListener { startActivity(Intent(this, screen)) }
    }
}
