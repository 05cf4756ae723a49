package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** One way to pay: its name, icon and the pay channel's id. */
class RechargeType(val name: String, val icon: Int, val id: Int)
