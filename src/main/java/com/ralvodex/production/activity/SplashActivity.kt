/*
 * Forwards straight to the home screen and closes itself, so Back from home never returns here.
 */
package com.ralvodex.production.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher: opens the home. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, DashBoardActivity::class.java))
        finish()
    }
}
