/*
 * Builds a WebView with JavaScript on, loads the URL and shows it in a Dialog.
 */
package utils

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/** Opens a page in an in-app web view, in a dialog three quarters of the screen high. */
object WebLauncher {
    @JvmStatic
    fun openWeb(activity: Activity, url: String, screenHeight: Int) {
        val webView = WebView(activity)
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
        val dialog = Dialog(activity)
        // The height uses integer division: a screenHeight of 1920 gives 1440, and 1001 gives 750.
        dialog.setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 3 / 4))
        dialog.show()
    }
}
