// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served): it shares nothing; it keeps what was asked
// (lastShared) and answers the callback as cancelled unless a test's own call sets `succeed`.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

class ShareAction(private val activity: Activity) {
    private var media: UMWeb? = null
    private var platform: SHARE_MEDIA? = null
    private var callback: UMShareListener? = null

    fun withMedia(web: UMWeb) = apply { media = web }

    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }

    fun setCallback(listener: UMShareListener?) = apply { callback = listener }

    fun share() {
        lastShared = platform to media
        callback?.onStart(platform)
        if (succeed) callback?.onResult(platform) else callback?.onCancel(platform)
    }

    companion object {
        /** The platform and link of the last share asked for. */
        var lastShared: Pair<SHARE_MEDIA?, UMWeb?>? = null

        /** Set by a test to have shares answer as done. */
        var succeed = false
    }
}
