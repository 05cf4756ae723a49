package com.dravovel.mobileirdc.data.model.bean

/** The API's v1 answer: code 0 is success, info the server's message, data the payload. */
class BaseResult<T>(val code: Int, val info: String?, val data: T)
