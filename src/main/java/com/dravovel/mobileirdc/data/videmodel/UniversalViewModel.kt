/*
 * Redeems a code through HttpRequestManger inside rxLifeScope and posts the returned BaseResult to
 * redemptionLiveData for observers. When the request throws, the error block sets the LiveData to
 * null, so observers read null as a failed redemption.
 */
package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class UniversalViewModel : BaseViewModel() {

    val redemptionLiveData = MutableLiveData<BaseResult<Any?>>()

    fun exchangeRedemptionCode(redemptionCode: String) {
        rxLifeScope.launch({
            //兑换兑换码，失败时结果置空
            redemptionLiveData.value =
                HttpRequestManger.getInstance().convertCdKey(redemptionCode = redemptionCode)
        }, {
            redemptionLiveData.value = null
        })
    }
}
