package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

/** Sign-in days counted so far (GET_SIGN_COUNT). */
class SignCountBean(val total: Int)
