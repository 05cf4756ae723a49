package com.dravovel.mobileirdc.data.model.bean

/**
 * One user-centre menu entry: [type] names the action, [url] is the page an entry may open, [icon]
 * a drawable id (0: none), and an entry with [isShow] false is hidden.
 */
class MenuItemBean(val type: String, val name: String, val url: String?, val icon: Int, val isShow: Boolean)
