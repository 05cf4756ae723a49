package com.dravovel.mobileirdc.data.model.bean

class PayEntranceAppBean(val id: Int, val name: String?, val url: String?, val payUrl: String?, val position: Int = 0) {
    /** The entrance a page makes itself: its id, position and pay page; the server's other fields (numbers and texts) stay unset. */
    constructor(id: Int, position: Int, type: Int, payUrl: String, vararg unset: Any) : this(id, null, null, payUrl, position)
}
