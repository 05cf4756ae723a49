/*
 * Asks the server whether a cancellation exists and publishes the answer once through
 * isExistsLiveData. A non-zero result code posts null; otherwise the is_exists boolean is parsed
 * from the JSON string in data.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject

class SystemSettingModel : BaseViewModel() {


    val isExistsLiveData = SingleLiveEvent<Boolean?>()

    fun cancellationRetrieve() {
        rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().retrieveCancellation()
            if (result.code != 0) {
                isExistsLiveData.value = null
                return@launch
            }
            // With code 0 but null data, nothing is posted and observers get no update.
            if (result.data != null) {
                val dataJson = JSONObject(result.data)
                isExistsLiveData.value = dataJson.getBoolean("is_exists")
            }
        }

    }



}
