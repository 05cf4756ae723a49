/*
 * Describes one connection as a Room row: machine config, server addresses, WebRTC addresses,
 * cloud-game and Tencent session values, and embedded dispatch data. create builds an instance
 * from a config, a server and an optional game, and fills the rest with blanks. The body fields
 * id, business, disPatchType and currentConnectNeedQueue are columns too, but they start at
 * defaults and change only by assignment. Because id starts at CURRENT_CONNECT_CONFIG_ID on every
 * instance, each stored instance targets the same row.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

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
    /**
     * This is not a constructor parameter, so every new instance gets this fixed key unless it is
     * reassigned.
     */
    @PrimaryKey var id: Int = CURRENT_CONNECT_CONFIG_ID
    /**
     * create leaves these three at 0; they take other values only when assigned afterwards.
     */
    var business: Int = 0
    var disPatchType: Int = 0
    var currentConnectNeedQueue: Int = 0

    /**
     * A null configInfo gives 0 and empty config fields, and a null server name or address becomes
     * empty. The WebRTC addresses, hostname, Tencent game id and server session start empty, and
     * dispatchData and coturn start null. isTencentGame is true only when the game's
     * gamePlatformType equals 3: a game of type 3 gives true, while a type-2 game or a null game
     * gives false.
     */
    companion object {
        /** The connection to [server], for a cloud PC of [configInfo] or for [game]. */
        fun create(
            configInfo: MachineDataBean.ConfigInfo?, server: ServerListBean, isCloudGame: Boolean,
            isReconnect: Boolean = false, tencentGameLocalSession: String = "", game: SpareadGame? = null,
        ) = CurrentConnectConfig(
            configInfo?.configId ?: 0, configInfo?.configName ?: "", configInfo?.configVipCost ?: 0, configInfo?.configNormalCost ?: 0,
            server.id, server.name ?: "", server.linkIP ?: "", server.bakLinkIP ?: "", "", "", isCloudGame, game?.id ?: 0,
            isReconnect, "", game?.gamePlatformType == TENCENT_GAME_PLATFORM, "", tencentGameLocalSession, "",
            game?.gamePlatformType ?: 0, game?.androidApkName ?: "", game?.phoneGameConfigType ?: 0, null, null,
        )

        /** gamePlatformType of a game played on a cloud phone (Haima) and of a Tencent cloud game. */
        const val PHONE_GAME_PLATFORM = 2
        /**
         * Compared in create against the game's gamePlatformType to set isTencentGame.
         */
        const val TENCENT_GAME_PLATFORM = 3
    }
}
