package com.dravovel.mobileirdc.ui.dialog.common

/**
 * 支付弹窗的结果：payType 1 支付宝、2 微信，code 见 PayResultCode，errorCode 为支付客户端的错误码
 */
interface PayDialogCallback {
    fun onPayResult(payType: Int, code: Int, errorCode: Int = -1) {}

    fun onPaySuccess() {}

    fun onPayFailure(payType: Int, code: Int, errorCode: Int) {}
}
