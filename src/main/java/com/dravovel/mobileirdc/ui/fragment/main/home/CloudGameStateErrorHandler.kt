/*
 * Prints the throwable's stack trace, then logs its message as an error.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.LogUtils

fun CloudGameStateErrorHandler(t: Throwable) {
    t.printStackTrace()
    LogUtils.e("Throwable error: ${t.message}")
}
