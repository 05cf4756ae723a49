package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.event.sendMobileirdcPayLog
import com.dravovel.mobileirdc.event.sendPayLog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity

/**
 * A pay dialog's result ([code], PayResultCode) for its order ([payType] 1 Alipay / 2 WeChat, the set meal [productId]):
 * mobileirdc_pay when the dialog is shown over a session (the streaming screen), else pay.
 */
fun View.sendPayResultLog(payType: Int?, productId: Int?, code: Int, errorCode: Int = -1) {
    val inSession = ActivityUtils.getActivityByContext(context) is MobileirdcActivity
    App.instance.logViewModel().rxLifeScope.launch({
        if (inSession) sendMobileirdcPayLog(payType, productId, errorCode, 0, code) else sendPayLog(code)
    }, { LogUtils.e(it) })
}
