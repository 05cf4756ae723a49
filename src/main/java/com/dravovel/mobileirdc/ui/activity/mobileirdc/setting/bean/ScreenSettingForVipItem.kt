package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** A choice in the session's settings (a resolution or a hang-up duration) and who may pick it: type 2 needs VIP or free time, type 3 free time. */
data class ScreenSettingForVipItem(val name: String, val type: Int)
