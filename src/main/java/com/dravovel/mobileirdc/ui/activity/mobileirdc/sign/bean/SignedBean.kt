package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

class SignedBean(val signed: Int, val total: Int)
