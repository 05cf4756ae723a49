package com.dravovel.mobileirdc.data.model.bean

/** The API's v2 answer (game endpoints): code 0 is success, msg the server's message. */
class BaseResultV2<T>(val code: Int, val msg: String?, val data: T?)
