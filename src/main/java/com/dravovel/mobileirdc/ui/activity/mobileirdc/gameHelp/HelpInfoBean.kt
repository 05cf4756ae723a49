/*
 * Holds one help banner entry that Gson fills from JSON fields; the banner title and url overrides
 * supply nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import com.demons.banner.entity.BaseBannerInfo
import com.google.gson.annotations.SerializedName

class HelpInfoBean : BaseBannerInfo {

    /**
     * A type of 1 marks an image page; null or any other value is shown as a video.
     */
    @SerializedName("type")
    val type: Int? = null

    @SerializedName("url")
    val url: String?= null

    @SerializedName("uid")
    val uid: Long? = null

    @SerializedName("status")
    val status: String? = null

    /**
     * This always returns null, and so does getXBannerUrl().
     */
    override fun getXBannerTitle(): String? {
        return null
    }

    override fun getXBannerUrl(): Any? {
        return null
    }
}
