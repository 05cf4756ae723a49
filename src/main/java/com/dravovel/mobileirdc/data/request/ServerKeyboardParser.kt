/*
 * Parses a response into BaseResult holding ServerCustomKeyboard, naming the generic type in a
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import rxhttp.wrapper.parse.SimpleParser

class ServerKeyboardParser : SimpleParser<BaseResult<ServerCustomKeyboard>>()
