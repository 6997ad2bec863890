/*
 * Stores the application context in a companion property at process start so that static callers
 * can use it, for example to get the analytics SDK's default instance. Reading mctx before
 * onCreate runs throws, because the property is lateinit.
 */
package com.ralvodex.production.activity

import android.app.Application
import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI

class ProvidentialApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        mctx = applicationContext
    }

    companion object {
        /** The application context, set when the app starts. */
        lateinit var mctx: Context

        /** The analytics and push SDK's instance for this app. */
        @JvmStatic
        fun getClevertapDefaultInstance(): CleverTapAPI = CleverTapAPI.getDefaultInstance(mctx)
    }
}
