package com.dravovel.mobileirdc.data.model.bean

/** The mouse config (/Android/mouseAbsEventState). */
class MouseAbsEventState(val state: Int)
