package com.dravovel.mobileirdc.data.model.bean

/** A keyboard layout the user collected, with the layout itself (a JVkeyBean list in JSON). */
class CollectCustomKeyboard(val id: Int, val hotkeyName: String?, val keyboard: String? = null)
