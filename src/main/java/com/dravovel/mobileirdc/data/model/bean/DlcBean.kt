package com.dravovel.mobileirdc.data.model.bean

/** A game's DLC (GET_DLC_LIST): its name and release notes. */
class DlcBean(val id: Int, val name: String?, val releaseNotes: String?)
