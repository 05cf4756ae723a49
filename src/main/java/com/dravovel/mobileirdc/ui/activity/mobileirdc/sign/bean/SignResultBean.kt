package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

class SignResultBean(val signDay: Int, val reward: Int)
