package com.dravovel.mobileirdc.app.utils

import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Hands out the Pangle ad manager and the banner slot's code id (banners for non-members). */
object TTAdManagerHolder {
    const val BANNER_CODE_ID = "banner_code_id"

    val bannerCodeId: String
        get() = BANNER_CODE_ID

    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
