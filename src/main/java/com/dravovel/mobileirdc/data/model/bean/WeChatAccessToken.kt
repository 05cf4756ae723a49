package com.dravovel.mobileirdc.data.model.bean

/** WeChat's oauth2 access_token answer. */
class WeChatAccessToken(@com.google.gson.annotations.SerializedName("access_token") val accessToken: String?, val openid: String?)
