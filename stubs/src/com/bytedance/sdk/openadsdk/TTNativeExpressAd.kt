// Stand-in for the Pangle (CSJ) ad SDK's express ad and dislike callback types; the stand-in loader never makes one.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View

interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onRenderFail(view: View?, message: String?, code: Int)
        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }

    val interactionType: Int
    fun setExpressInteractionListener(listener: ExpressAdInteractionListener)
    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback)
    fun setSlideIntervalTime(intervalTime: Int)
    fun render()
    fun destroy()
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onShow()
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel()
    }
}
