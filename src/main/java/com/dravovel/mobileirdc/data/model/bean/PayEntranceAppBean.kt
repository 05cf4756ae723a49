package com.dravovel.mobileirdc.data.model.bean

class PayEntranceAppBean(val id: Int, val name: String?, val url: String?, val payUrl: String?, val position: Int = 0)
