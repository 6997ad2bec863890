/*
 * On app start, publishes the application context through a companion property that stays null
 * until onCreate runs.
 */
package com.ralvodex.production.niveshfd

import android.app.Application
import android.content.Context

class RalvodexFdApplication : Application() {
    private var mInstance: RalvodexFdApplication? = null
    companion object {
        var appContext: Context? = null
    }
    override fun onCreate() {
        super.onCreate()
        mInstance = this
        appContext = applicationContext
    }
}
