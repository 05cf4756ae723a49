package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.v0

// Leaves WeChat Pay open when the pay config cannot be loaded.
private fun fetchCloudPcPayConfigFail(it: Throwable) {
    // The error is never inspected; every failure writes the same 0.
    v0.L("close_weixin_pay", 0)
}
