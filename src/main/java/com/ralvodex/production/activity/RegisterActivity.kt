/*
 * Fills the two text views from the starting intent's "RefferCode" and "RefferLink" extras. A
 * missing extra gives null, which leaves that view empty.
 */
package com.ralvodex.production.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralvodex.production.R

/** Client registration by referral: shows the referral code and link it is started with. */
class RegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        findViewById<TextView>(R.id.text_reffer_code).text = intent.getStringExtra("RefferCode")
        findViewById<TextView>(R.id.text_reffer_link).text = intent.getStringExtra("RefferLink")
    }
}
