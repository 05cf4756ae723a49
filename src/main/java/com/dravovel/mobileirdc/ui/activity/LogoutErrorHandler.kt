/*
 * Error callback that takes a Throwable and ignores it entirely.
 */
package com.dravovel.mobileirdc.ui.activity

object LogoutErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
