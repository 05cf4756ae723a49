package com.dravovel.mobileirdc.data.model.bean

class CollectCustomKeyboard(val id: Int, val hotkeyName: String?)
