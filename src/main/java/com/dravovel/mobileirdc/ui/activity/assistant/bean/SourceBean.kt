package com.dravovel.mobileirdc.ui.activity.assistant.bean

/** The answer to saving an account: its code (0 saved) and message. */
class SourceBean(val code: Int, val info: String?)
