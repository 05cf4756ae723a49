package com.dravovel.mobileirdc.data.model.bean

/** A category of shared keyboard layouts, a saved layout can be uploaded to. */
class KeyboardCategoryBean(val id: Int, val name: String)
