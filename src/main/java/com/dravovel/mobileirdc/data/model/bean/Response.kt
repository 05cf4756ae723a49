package com.dravovel.mobileirdc.data.model.bean

/** The envelope ResponseParser unwraps: code 0 with data gives the data. */
class Response<T>(val code: Int, val msg: String?, val data: T?)
