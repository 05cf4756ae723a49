/*
 * Holds the nullable openid and nickname of a WeChat user reply.
 */
package com.dravovel.mobileirdc.data.model.bean

class WeChatUserInfo(val openid: String?, val nickname: String?)
