/*
 * WebViewClient whose page-finished callback only calls the default behavior.
 */
package com.ralvodex.production.activity

import android.webkit.WebView
import android.webkit.WebViewClient

class QueryRemarkActivityWebViewClient: WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }
}
