package com.dravovel.mobileirdc.data.model.bean

class ServerCustomKeyboard(val id: Int, val hotkeyName: String?, val isCollect: Boolean, val keyboard: String?)
