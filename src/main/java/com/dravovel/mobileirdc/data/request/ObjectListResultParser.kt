package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.e_2

/**
 * List<Any> fixes only the list shape and leaves element types open.
 */
class ObjectListResultParser : e_2<BaseResult<List<Any>>>()
