// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served): the platforms the app names.
package com.umeng.socialize.bean

enum class SHARE_MEDIA { QQ, QZONE, WEIXIN, WEIXIN_CIRCLE }
