/*
 * Forwards session requests to HttpRequestManger. loadGameSession calls operateTencentGame with
 * fixed leading arguments and the local session. loadUseDetail fetches usage details for a session
 * string.
 */
package com.dravovel.mobileirdc.session

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DeviceInfoBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class SessionRepository(private val httpRequestManager: HttpRequestManger) {
    suspend fun loadGameSession(localSession: String): BaseResult<DeviceInfoBean> =
        httpRequestManager.operateTencentGame(1, "YOUR_GAME_ID", localSession)

    suspend fun loadUseDetail(sessionStr: String): BaseResult<UseDetailData> =
        httpRequestManager.getUseDetail(sessionStr)
}
