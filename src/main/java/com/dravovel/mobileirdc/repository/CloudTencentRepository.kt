/*
 * Runs each repository call on the IO dispatcher, pairing the locally stored current connection
 * config with remote session requests made through SessionRepository. getTencentGameOperate
 * records a fresh config carrying the local session before asking for the game session, and
 * saveConnectConfig later rewrites the session on the stored config.
 */
package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DeviceInfoBean
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.session.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudTencentRepository(private val cloudTencentRemoteDataSource: SessionRepository) {


    companion object {
        /**
         * Wires the default remote source: a SessionRepository over the HttpRequestManger
         * instance.
         */
        fun create(): CloudTencentRepository {
            return CloudTencentRepository(
                SessionRepository(
                    HttpRequestManger.getInstance()
                )
            )
        }
    }

    /**
     * 保存当前连接配置后请求腾讯游戏操作
     */
    suspend fun getTencentGameOperate(
        localSession: String,
        selectServerData: ServerListBean,
        machineData: MachineDataBean
    ): BaseResult<DeviceInfoBean> {
        return withContext(Dispatchers.IO) {
            val connectConfig = CurrentConnectConfig.create(
                machineData.configInfo, selectServerData, false,
                isReconnect = false,
                tencentGameLocalSession = localSession,
            )
            // Inserted before the remote call, so the config stays saved even if loadGameSession
            // throws.
            AppDatabase.getInstance().getCurrentConnectConfigDao().insert(connectConfig)

            cloudTencentRemoteDataSource.loadGameSession(localSession)
        }
    }


    /**
     * Passes the session string straight to the remote source; nothing is read or written locally.
     */
    suspend fun getUserDetail(sessionStr: String): BaseResult<UseDetailData> {
        return withContext(Dispatchers.IO) {
            cloudTencentRemoteDataSource.loadUseDetail(sessionStr)
        }
    }


    suspend fun saveConnectConfig(localSession: String): CurrentConnectConfig {
        return withContext(Dispatchers.IO) {
            val dao = AppDatabase.getInstance().getCurrentConnectConfigDao()
            val config = dao.getCurrentConnectConfig()
            // If no config is stored, config is null and the next line's !! throws
            // NullPointerException, so a config must already exist.
            config?.tencentGameLocalSession = localSession
            dao.insert(config!!)
            config
        }
    }


}
