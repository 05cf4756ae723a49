/*
 * Prints the error's stack trace, then reconnects the shared web socket.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage

private val pingDispatchErrorHandler: (Throwable) -> Unit = {
    it.printStackTrace()
    MobileirdcWebSocketManage.getInstance().connect()
}
