// Stand-in for GSYVideoPlayer's sample callback (GSYSampleCallBack) under the minified name called:
// n = the video is prepared, r = its start icon was tapped. Both do nothing unless overridden.
package com.shuyu.gsyvideoplayer.i

open class b_2 {
    open fun n(url: String?, vararg objects: Any?) {}

    open fun r(url: String?, vararg objects: Any?) {}
}
