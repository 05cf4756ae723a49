package com.dravovel.mobileirdc.data.model.bean

/** A shared keyboard layout of the server; isCollect turns true once the user collects it. */
class ServerCustomKeyboard(val id: Int, val hotkeyName: String?, var isCollect: Boolean, val keyboard: String?)
