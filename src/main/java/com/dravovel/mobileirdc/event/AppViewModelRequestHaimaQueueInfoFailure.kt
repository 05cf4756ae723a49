/*
 * Builds the exception handler's callback for a failed queue request: it ignores the error and
 * tells the websocket manager false with no queue details.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig

fun AppViewModel.requestHaimaQueueInfoFailure(config: CurrentConnectConfig): Function1<Throwable, Unit> {
    return {
        MobileirdcWebSocketManage.instance().reqQueueOrStartPhone(
            false,
            null,
            config
        )
    }
}
