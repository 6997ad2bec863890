/*
 * Open base activity for the app's screens that stores itself in activity during onCreate, so
 * subclasses may read that field only after super.onCreate.
 */
package com.ralvodex.niveshpob.ui.activities

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    lateinit var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this

    }
}
