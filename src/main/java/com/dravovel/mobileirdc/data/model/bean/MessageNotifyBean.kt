package com.dravovel.mobileirdc.data.model.bean

class MessageNotifyBean(val type: Int, val title: String?, val content: String?)
