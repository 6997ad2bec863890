package com.ralvodex.production.activity

import android.app.Application
import android.content.Context

class ProvidentialApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        mctx = applicationContext
    }

    companion object {
        /** The application context, set when the app starts. */
        lateinit var mctx: Context
    }
}
