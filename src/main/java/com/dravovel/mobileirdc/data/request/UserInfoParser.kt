package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：用户信息接口 UserInfo 解析
 */
class UserInfoParser : SimpleParser<BaseResult<UserInfoData>>() {

}
