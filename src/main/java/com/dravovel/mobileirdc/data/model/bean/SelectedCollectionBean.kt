package com.dravovel.mobileirdc.data.model.bean

/** One collection of a selected-collection module (COMPILATION_LIST): its id, name and cover picture. */
class SelectedCollectionBean(val compilationId: Int?, val name: String?, val url: String?)
