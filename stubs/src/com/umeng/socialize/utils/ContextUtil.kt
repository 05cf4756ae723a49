// Stand-in for Umeng share's ContextUtil (com.umeng.socialize.utils, not served): the running app's package name.
package com.umeng.socialize.utils

import com.blankj.utilcode.util.Utils

object ContextUtil {
    @JvmStatic
    fun getPackageName(): String = Utils.getApp().packageName
}
