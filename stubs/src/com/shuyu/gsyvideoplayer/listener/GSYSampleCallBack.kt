// Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): onPrepared when the video is prepared,
// onClickStartIcon when its start icon was tapped. Both do nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack {
    open fun onPrepared(url: String?, vararg objects: Any?) {}

    open fun onClickStartIcon(url: String?, vararg objects: Any?) {}
}
