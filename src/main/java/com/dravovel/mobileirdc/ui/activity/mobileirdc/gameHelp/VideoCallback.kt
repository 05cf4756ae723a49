/*
 * Player callback bound to one banner video: once the video is prepared it turns that view's
 * volume switch off, and start-icon clicks are only logged.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.ui.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoCallback(private val sampleCoverVideo: SampleCoverVideo) : GSYSampleCallBack() {

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        sampleCoverVideo.setVolumeSwitchStatus(false)
        sampleCoverVideo.setVolumeSwitch(false)
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        LogUtils.d("onClickStartIcon: $url objects: $objects")
        // Logs each argument separately, since the array itself prints only as a reference.
        objects.forEach {
            LogUtils.d("any: $it")
        }
    }
}
