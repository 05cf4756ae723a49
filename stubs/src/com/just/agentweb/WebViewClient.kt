// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served): the platform client.
package com.just.agentweb

open class WebViewClient : android.webkit.WebViewClient()
