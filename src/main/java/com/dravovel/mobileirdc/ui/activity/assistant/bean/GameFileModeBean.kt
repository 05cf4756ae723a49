package com.dravovel.mobileirdc.ui.activity.assistant.bean

/** One row of the file list: the name shown. */
class GameFileModeBean(val name: String?)
