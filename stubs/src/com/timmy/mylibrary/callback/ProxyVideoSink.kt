// Stand-in for the developer's AppRTC module (com.timmy.mylibrary): the sink that hands each received frame to the
// renderer set as its target (none: the frame is dropped).
package com.timmy.mylibrary.callback

import com.timmy.mylibrary.MySurfaceViewRenderer

class ProxyVideoSink {
    private var target: MySurfaceViewRenderer? = null

    @Synchronized
    fun setTarget(target: MySurfaceViewRenderer?) {
        this.target = target
    }

    @Synchronized
    fun onFrame(text: String, color: Int) {
        target?.renderFrame(text, color)
    }
}
