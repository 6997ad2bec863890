/*
 * Keeps the one loader dialog in a shared field, so whichever code ends a request can close the
 * dialog another code path opened.
 */
package com.ralvodex.production.niveshfd.util

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * One loader at a time over the current screen; Common.handleResponse and Common.handleError hide
 * it when the request ends.
 */
object ProgressUtil {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showLoading(activity: Activity) {
        // A call made while a loader shows is ignored, so overlapping requests share one loader
        // and the first hide closes it.
        if (dialog?.isShowing == true || activity.isFinishing) return
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun hideLoading() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
