/*
 * RxHttp parser whose generic type makes responses deserialize into a BaseResult wrapping a
 * TaskCenterData payload.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import rxhttp.wrapper.parse.SimpleParser

class TaskCenterDataParser : SimpleParser<BaseResult<TaskCenterData>>()
