package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import rxhttp.wrapper.parse.e_2

/**
 * The ServerCustomKeyboard payload is wrapped in BaseResult, fixed at class level.
 */
class ServerKeyboardParser : e_2<BaseResult<ServerCustomKeyboard>>()
