// Stand-in for AgentWeb (com.just.agentweb, not served): hosts an Android WebView in the parent it
// is given, with the clients it is given, and loads the URLs it is handed; the members the app calls.
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView

class AgentWeb private constructor(val webView: WebView) {
    val urlLoader = UrlLoader(webView)
    val webLifeCycle = WebLifeCycle(webView)

    /** Steps back in the page history; false when there is none. */
    fun back(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    fun clearWebCache() = webView.clearCache(true)

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String) = webView.loadUrl(url)

        fun postUrl(url: String, params: ByteArray) = webView.postUrl(url, params)
    }

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()

        fun onResume() = webView.onResume()

        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class AgentBuilder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var chromeClient: android.webkit.WebChromeClient? = null
        private var viewClient: android.webkit.WebViewClient? = null

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /** The stand-in draws no progress line. */
        fun useDefaultIndicator(color: Int, height: Int) = this

        fun setWebChromeClient(client: android.webkit.WebChromeClient) = apply { chromeClient = client }

        fun setWebViewClient(client: android.webkit.WebViewClient) = apply { viewClient = client }

        /** The stand-in leaves every URL to the WebView client. */
        fun interceptUnkownUrl() = this

        fun createAgentWeb() = PreAgentWeb(this)

        internal fun build(): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            chromeClient?.let { webView.webChromeClient = it }
            webView.webViewClient = viewClient ?: android.webkit.WebViewClient()
            parent!!.addView(webView, layoutParams)
            return AgentWeb(webView)
        }
    }

    class PreAgentWeb(private val builder: AgentBuilder) {
        private var agentWeb: AgentWeb? = null

        fun ready() = apply { if (agentWeb == null) agentWeb = builder.build() }

        fun get(): AgentWeb = ready().agentWeb!!

        /** Loads [url] and hands back the AgentWeb. */
        fun go(url: String): AgentWeb = get().also { it.urlLoader.loadUrl(url) }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}
