// Stand-in for the Pangle (CSJ) ad SDK's TTAdNative: loads no ad; every banner request answers as an empty fill.
package com.bytedance.sdk.openadsdk

import android.os.Handler
import android.os.Looper

class TTAdNative internal constructor() {
    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)
        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }

    /** Answers on the main thread with no ad, as a slot without fill does. */
    fun loadBannerExpressAd(slot: AdSlot, listener: NativeExpressAdListener) {
        Handler(Looper.getMainLooper()).post { listener.onNativeExpressAdLoad(mutableListOf()) }
    }
}
