/*
 * Fetches the help list from HttpRequestManger in a rxLifeScope coroutine and publishes it through
 * a MutableLiveData that callers observe via the getter.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class HelpCenterViewModel : BaseViewModel() {
    //存放观察者的liveData
    private val helpTextLiveData = MutableLiveData<List<HelperDataInfo>?>()

    fun getHelpTextLiveData()= helpTextLiveData


    fun getHelpText(){
        rxLifeScope.launch {
            // toList copies the response into a new List before it is published.
            getHelpTextLiveData().value =HttpRequestManger.getInstance().getHelperList().toList()
        }
    }



}
