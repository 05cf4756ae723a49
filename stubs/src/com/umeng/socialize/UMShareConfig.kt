// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize, not served).
package com.umeng.socialize

class UMShareConfig {
    var needAuthOnGetUserInfo = false

    fun isNeedAuthOnGetUserInfo(need: Boolean) {
        needAuthOnGetUserInfo = need
    }
}
