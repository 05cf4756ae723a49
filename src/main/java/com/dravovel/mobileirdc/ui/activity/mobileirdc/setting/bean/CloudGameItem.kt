package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** An operation mode a cloud game offers in the settings panel: row 0 the keyboard, row 1 the gamepad. */
class CloudGameItem(val name: String)
