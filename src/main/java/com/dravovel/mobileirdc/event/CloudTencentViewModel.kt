/*
 * Opens a Tencent cloud-game session and exposes the device it runs on. startTencentGame asks the
 * backend to operate the session, posts the returned device, saves the local session as the
 * connect config, and only then runs the caller's callback.
 */
package com.dravovel.mobileirdc.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.DeviceInfoBean
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import kotlinx.coroutines.launch

/**
 * 腾讯云游戏会话：保存当前连接后向后台打开会话，再把本地会话写回连接配置
 */
class CloudTencentViewModel(app: Application, private val repository: CloudTencentRepository) : AndroidViewModel(app) {

    /** The device the Tencent session was opened on; null when the backend gave none. */
    val deviceInfoLiveData = MutableLiveData<DeviceInfoBean?>()

    fun startTencentGame(localSession: String, server: ServerListBean, machine: MachineDataBean, then: () -> Unit) {
        viewModelScope.launch {
            // A failure in any step is logged and stops the rest, so then() runs only after both
            // repository calls succeed.
            runCatching {
                deviceInfoLiveData.value = repository.getTencentGameOperate(localSession, server, machine).data
                repository.saveConnectConfig(localSession)
                then()
            }.onFailure { LogUtils.e(it) }
        }
    }
}
