/*
 * A settings entry: a numeric id and a name that may be null.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

class SettingItemBean(val id: Int, val name: String?)
