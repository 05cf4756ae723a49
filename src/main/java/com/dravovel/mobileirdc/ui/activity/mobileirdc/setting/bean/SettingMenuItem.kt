package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** An entry of the session settings panel's menu: the page it opens (a SettingsPage constant) and its name. */
class SettingMenuItem(val type: Int, val name: String)
