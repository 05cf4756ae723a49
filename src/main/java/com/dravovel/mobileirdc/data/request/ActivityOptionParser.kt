package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.withdrawal.bean.ActivityOptionBean
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：活动接口 返回列表 的解析类
 */
class ActivityOptionParser : SimpleParser<ActivityOptionBean>()
