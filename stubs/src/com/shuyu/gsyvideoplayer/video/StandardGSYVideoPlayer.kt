// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: holds the video's url and settings, with a back and a
// fullscreen button; starting it marks it playing and tells the callback the video is prepared. It decodes nothing.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

open class StandardGSYVideoPlayer(context: Context, attrs: AttributeSet? = null) : GSYVideoView(context, attrs) {
    val backButton = ImageView(context).also { addView(it) }
    val fullscreenButton = ImageView(context).also { addView(it) }
    var url: String? = null
        private set
    private var touchWidgetFull = true
    private var touchWidget = true
    private var lockLand = false
    private var callback: GSYSampleCallBack? = null

    fun setUpLazy(url: String?, cacheWithPlay: Boolean, cachePath: java.io.File?, mapHeadData: Map<String, String>?, title: String?): Boolean {
        this.url = url
        return true
    }

    fun setIsTouchWigetFull(touch: Boolean) { touchWidgetFull = touch }
    fun setIsTouchWiget(touch: Boolean) { touchWidget = touch }
    fun setLockLand(lock: Boolean) { lockLand = lock }
    fun setVideoAllCallBack(callBack: GSYSampleCallBack?) { callback = callBack }

    fun startPlayLogic() {
        val current = url ?: return
        mCurrentState = 2
        callback?.onPrepared(current)
    }
}
