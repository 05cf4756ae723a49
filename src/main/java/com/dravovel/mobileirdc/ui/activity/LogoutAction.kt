package com.dravovel.mobileirdc.ui.activity

/**
 * Invoking this has no effect.
 */
object LogoutAction : () -> Unit {
    override fun invoke() {
    }
}
