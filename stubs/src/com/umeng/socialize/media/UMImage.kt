// Stand-in for Umeng share's UMImage (com.umeng.socialize.media, not served): a picture to share, by url or resource.
package com.umeng.socialize.media

import android.content.Context

class UMImage private constructor(val url: String?, val resId: Int) {
    constructor(context: Context, url: String?) : this(url, 0)
    constructor(context: Context, resId: Int) : this(null, resId)
}
