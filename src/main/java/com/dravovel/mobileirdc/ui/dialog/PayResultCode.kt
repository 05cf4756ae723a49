/*
 * Fixed result codes for the pay dialogs: success 0, cancel 1, failure 2, close 3. The accessors
 * of each code return the same value.
 */
package com.dravovel.mobileirdc.ui.dialog

/**
 * 支付弹窗回调的结果码
 */
object PayResultCode {
    private const val SUCCESS = 0
    private const val CANCEL = 1
    private const val FAILURE = 2
    private const val CLOSE = 3

    fun getSuccessCode() = SUCCESS
    fun getCancelCode() = CANCEL
    fun getFailureCode() = FAILURE
    fun getCloseCode() = CLOSE

    fun success() = SUCCESS
    fun cancel() = CANCEL
    fun fail() = FAILURE
    fun failure() = FAILURE
    fun close() = CLOSE
}
