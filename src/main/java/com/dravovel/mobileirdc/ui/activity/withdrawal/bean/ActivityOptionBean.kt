package com.dravovel.mobileirdc.ui.activity.withdrawal.bean

class ActivityOptionBean(val id: Int, val name: String?)
