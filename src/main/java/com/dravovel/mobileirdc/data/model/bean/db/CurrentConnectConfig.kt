package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravovel.mobileirdc.data.model.bean.DispatchData

/**
 * The connection in use: machine config, server, WebRTC and Tencent session. Kept in
 * current_connect_config under id [CURRENT_CONNECT_CONFIG_ID].
 */
@Entity(tableName = "current_connect_config")
class CurrentConnectConfig(
    var configId: Int,
    var configName: String,
    var configVipCost: Int,
    var configNormalCost: Int,
    var serverId: Int,
    var serverName: String,
    var serverLinkIP: String,
    var serverBakLinkIP: String,
    var webRTCAddress: String,
    var webRTCBakAddress: String,
    var isCloudGame: Boolean,
    var cloudGameId: Int,
    var isReconnect: Boolean,
    var hostname: String,
    var isTencentGame: Boolean,
    var tencentGameId: String,
    var tencentGameLocalSession: String,
    var tencentGameServerSession: String,
    var gamePlatformType: Int,
    var cloudPhoneGamePackageName: String,
    var phoneGameConfigType: Int,
    @Embedded var dispatchData: DispatchData?,
    var coturn: String?,
) {
    @PrimaryKey var id: Int = CURRENT_CONNECT_CONFIG_ID
    var business: Int = 0
    var disPatchType: Int = 0
    var currentConnectNeedQueue: Int = 0
}
