/*
 * Application subclass that publishes its application context in a companion field during
 * onCreate, so appContext stays null until then.
 */
package com.ralvodex.production.partnerOnBoarding

import android.app.Application
import android.content.Context

class RalvodexFdApplication : Application() {
    private var mInstance: RalvodexFdApplication? = null

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        appContext = applicationContext
    }

    companion object {
        var appContext: Context? = null
    }
}
