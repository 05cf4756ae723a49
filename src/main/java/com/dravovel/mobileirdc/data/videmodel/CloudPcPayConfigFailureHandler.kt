package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.SPStaticUtils

// Leaves WeChat Pay open when the pay config cannot be loaded.
internal fun fetchCloudPcPayConfigFail(it: Throwable) {
    // The error is never inspected; every failure writes the same 0.
    SPStaticUtils.put("close_weixin_pay", 0)
}
