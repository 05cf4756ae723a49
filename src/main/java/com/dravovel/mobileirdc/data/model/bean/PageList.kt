package com.dravovel.mobileirdc.data.model.bean

/** One page of a paged list. */
class PageList<T>(val curPage: Int, val pageCount: Int, val totalCount: Int, val datas: List<T>?)
