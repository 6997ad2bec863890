/*
 * Shows the given progress bar while a WebView page is below 100 percent loaded and hides it once
 * loading completes.
 */
package com.ralvodex.production.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class QueryRemarkActivityWebChromeClient(private val pbLoadMore: ProgressBar) : WebChromeClient(){
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress < 100) pbLoadMore.visibility = View.VISIBLE
        else pbLoadMore.visibility = View.GONE
    }
}
