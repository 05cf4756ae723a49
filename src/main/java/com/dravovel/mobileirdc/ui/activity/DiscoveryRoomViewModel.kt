/*
 * Fetches two room lists through HttpRequestManger and exposes each through its own
 * MutableLiveData for observers. Each request is launched in the ViewModel's rxLifeScope and
 * stores the response's data on success. Observers must read null as a failed load, and possibly
 * as a response with no data.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.CollectRoomBean
import com.dravovel.mobileirdc.data.model.bean.DiscoveryGangUpBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class DiscoveryRoomViewModel : BaseViewModel() {
    private val discoveryRecentVisitLiveData = MutableLiveData<DiscoveryGangUpBean?>()
    private val collectRoomList = MutableLiveData<List<CollectRoomBean?>?>()

    fun getCollectRoomList(): MutableLiveData<List<CollectRoomBean?>?> {
        return collectRoomList
    }

    fun getDiscoveryRecentVisitLiveData(): MutableLiveData<DiscoveryGangUpBean?> {
        return discoveryRecentVisitLiveData
    }

    //获取最近访问
    fun getDiscoveryRecentVisitRoom(operate: Int) {
        // The operate value is passed unchanged to getChatRoomGangUp, and a failure replaces any
        // earlier result with null instead of keeping it.
        rxLifeScope.launch({
            discoveryRecentVisitLiveData.value =
                HttpRequestManger.instance.getChatRoomGangUp(operate).data
        }, {
            discoveryRecentVisitLiveData.value = null
        })
    }

    fun getRoomCollectList() {
        rxLifeScope.launch({
            collectRoomList.value = HttpRequestManger.instance.getCollectRoomList().data
        }, { collectRoomList.value = null })
    }
}
