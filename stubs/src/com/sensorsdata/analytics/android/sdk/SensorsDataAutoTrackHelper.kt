// Stand-in for the SensorsData SDK's auto-track hooks (not served): the click and web-page hooks the
// code calls record nothing and send nothing anywhere.
package com.sensorsdata.analytics.android.sdk

import android.view.View
import android.webkit.WebView

object SensorsDataAutoTrackHelper {
    @JvmStatic
    fun trackViewOnClick(view: View?) {
    }

    /** The caller has already loaded [url] into [webView]; the hook only watches it. */
    @JvmStatic
    fun loadUrl2(webView: WebView?, url: String?) {
    }
}
