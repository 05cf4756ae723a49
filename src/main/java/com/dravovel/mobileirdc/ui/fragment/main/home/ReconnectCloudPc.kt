/*
 * Reconnects to a cloud PC for a room: it takes the first server of the room's machine list,
 * clears the cached selected cloud game, resolves the server's link address and opens a WebSocket
 * to the resolved address.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun CloudGameViewModel.reconnectCloudPc(state: CloudGameReconnectState) {

    val httpRequestManger = HttpRequestManger.getInstance()
    // first() throws NoSuchElementException if the machine list or its first entry's room list is
    // empty.
    val server =
        httpRequestManger.getMachineListByRoom(state.roomId).data.first().roomList.first()

    CacheDoubleStaticUtils.remove("SELECT_CLOUD_GAME")

    httpRequestManger.resolveDnsAddress(server.app_link_ip).let {
        // only the part before the first ";" is used
        val index = it.indexOf(";")
        (if (index != -1) it.substring(0, index) else it).let { ip ->
            MobileirdcWebSocketManage.getInstance().connectWebSocket(ip)
        }
    }
}
