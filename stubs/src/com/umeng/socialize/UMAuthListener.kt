// Stand-in for Umeng share's UMAuthListener (com.umeng.socialize, not served): the answer to a sign-in request.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMAuthListener {
    fun onStart(shareMedia: SHARE_MEDIA)
    fun onComplete(shareMedia: SHARE_MEDIA, action: Int, map: Map<String, String>?)
    fun onError(shareMedia: SHARE_MEDIA, action: Int, throwable: Throwable?)
    fun onCancel(shareMedia: SHARE_MEDIA, action: Int)
}
