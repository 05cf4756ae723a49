// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served): the platform client.
package com.just.agentweb

open class WebChromeClient : android.webkit.WebChromeClient()
