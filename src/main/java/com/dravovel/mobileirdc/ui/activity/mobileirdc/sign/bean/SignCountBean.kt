package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

/** Sign-in days counted so far (GET_SIGN_COUNT), and [curent_total], the days signed in the current 7-day cycle. */
class SignCountBean(val total: Int, val curent_total: Int)
