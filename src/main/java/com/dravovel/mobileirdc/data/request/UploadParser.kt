package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UploadData
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：Upload结果 上传接口 的解析类
 */
class UploadParser : SimpleParser<BaseResult<UploadData>>() {

}
