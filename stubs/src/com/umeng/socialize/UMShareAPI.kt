// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served): sign-in with QQ/WeChat. No platform app is
// on the device unless a test's own call puts one there (signedInOpenIds), so a request answers as on a phone without it.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor() {
    private var config = UMShareConfig()

    fun isInstall(activity: Activity?, media: SHARE_MEDIA) = signedInOpenIds.containsKey(media)

    fun setShareConfig(config: UMShareConfig) {
        this.config = config
    }

    /** Answers with the openid of the user signed in to [media]'s app, or an error when that app is missing. */
    fun getPlatformInfo(activity: Activity, media: SHARE_MEDIA, listener: UMAuthListener) {
        listener.onStart(media)
        val openId = signedInOpenIds[media]
        if (openId == null) listener.onError(media, ACTION_GET_PROFILE, IllegalStateException("$media is not installed"))
        else listener.onComplete(media, ACTION_GET_PROFILE, mapOf("openid" to openId))
    }

    fun release() {}

    companion object {
        const val ACTION_GET_PROFILE = 2
        private val instance = UMShareAPI()

        /** The openid each platform's app on this device is signed in with. */
        val signedInOpenIds = mutableMapOf<SHARE_MEDIA, String>()

        fun get(context: Context) = instance
    }
}
