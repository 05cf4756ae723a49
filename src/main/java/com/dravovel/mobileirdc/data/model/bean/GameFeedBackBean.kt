package com.dravovel.mobileirdc.data.model.bean

/** One evaluation tag a user may pick: the text shown. */
class GameFeedBackBean(val name: String?)
