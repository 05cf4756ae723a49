// Stand-in for GSYVideoPlayer's GSYSampleCallBack under its unminified name: the callback i.b_2 is, with the start
// icon's tap (b_2.r) also under the name onClickStartIcon.
package com.shuyu.gsyvideoplayer.listener

import com.shuyu.gsyvideoplayer.i.b_2

open class GSYSampleCallBack : b_2() {
    override fun r(url: String?, vararg objects: Any?) = onClickStartIcon(url, *objects)

    open fun onClickStartIcon(url: String?, vararg objects: Any?) {}
}
