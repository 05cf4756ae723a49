// Stand-in for the Pangle (CSJ) ad SDK's TTAdManager and TTAdSdk: hands out the ad loader (which loads no ad).
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdManager internal constructor() {
    fun createAdNative(context: Context?) = TTAdNative()
}

object TTAdSdk {
    private val manager = TTAdManager()

    @JvmStatic
    fun getAdManager() = manager
}
