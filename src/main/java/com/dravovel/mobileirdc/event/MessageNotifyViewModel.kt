/*
 * Loads the push message list inside an rxLifeScope coroutine and publishes its data field through
 * messageNotifyList for observers.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class MessageNotifyViewModel : BaseViewModel() {

    val messageNotifyList = MutableLiveData<List<MessageNotifyBean>>()

    fun getMessageNotifyListData() {
        rxLifeScope.launch {
            // Assigning value rather than postValue requires this line to run on the main thread.
            messageNotifyList.value =
                HttpRequestManger.getInstance().getPushMessageList().data
        }
    }
}
