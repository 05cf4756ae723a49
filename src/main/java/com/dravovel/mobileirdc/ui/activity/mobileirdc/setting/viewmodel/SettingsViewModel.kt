package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.DeviceIdProvider
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The session settings panel's state, shared by its pages: the archive page's pay entrance and pay prompt, and the panel's closing. */
class SettingsViewModel : BaseViewModel() {
    val payDialogLiveData = MutableLiveData<Boolean>()
    val payEntranceLiveData = MutableLiveData<PayEntranceAppBean>()

    /** The reason a page closed the panel with (6: the cloud save was refused, 3: the hang-up page was answered). */
    val closeSettingLiveData = SingleLiveEvent<Int>()

    /** Loads the pay entrance the archive page shows (ad position 17). */
    fun loadArchiveInfo() {
        rxLifeScope.launch({
            val userType = AppDatabase.getInstance().userDao().getUserInfo().userType
            payEntranceLiveData.value = HttpRequestManger.getInstance().getPayEntrance(17, userType, DeviceIdProvider.getDeviceId()).data
        }, { payEntranceLiveData.value = null })
    }

    fun requestCloseSetting(code: Int) {
        closeSettingLiveData.value = code
    }
}
