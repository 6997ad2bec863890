/*
 * Shows a page in a WebView, taking its address from the url query parameter of the launching
 * intent. JavaScript, pinch zoom and cache-first loading are turned on. If the intent has no data
 * or no url parameter, the WebView stays blank.
 */
package com.ralvodex.production.niveshfd.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.ralvodex.production.api.ServerUrl
import com.ralvodex.production.niveshfd.databinding.ActivityTcBinding

class TCActivity : BaseActivity() {
    lateinit var binding: ActivityTcBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wvTermsCondition.settings.javaScriptEnabled = true
        binding.wvTermsCondition.settings.setSupportZoom(true)
        binding.wvTermsCondition.settings.builtInZoomControls = true
        // Pinch zoom still works, but no on-screen zoom buttons are drawn.
        binding.wvTermsCondition.settings.displayZoomControls = false
        // Renders the page on the CPU instead of the hardware layer.
        binding.wvTermsCondition.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Uses a cached copy even if it has expired, and goes to the network only when nothing is
        // cached.
        binding.wvTermsCondition.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.wvTermsCondition.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // The page comes with the link that opened this screen (ralvodex://terms?url=<page>).
        intent.data?.getQueryParameter("url")?.let { binding.wvTermsCondition.loadUrl(ServerUrl.of(it)) }

    }
}
