/*
 * Holds view state for screens that manage assistant accounts: the currently chosen game, a
 * one-shot game-selection event and a one-shot deletion result. Deleting runs a database delete
 * inside the view model's lifecycle-bound scope, then signals success once through the single
 * event.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameSelectBean

class AssistantAccountAuxiliaryModel: BaseViewModel() {

    //删除小号是否成功
    val deleteAssistantAccountLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    //当前选择的游戏信息
    var currentGameInfoLiveData: MutableLiveData<SpareadGame> = MutableLiveData()

    //选择游戏
    val selectGameSelectBeanLiveData: SingleLiveEvent<GameSelectBean> =  SingleLiveEvent()

    fun getCurrentGameInfo(): MutableLiveData<SpareadGame> {
        return currentGameInfoLiveData
    }

    fun setCurrentGameInfo(value: SpareadGame) {
        // Assigning value directly must happen on the main thread; a caller on a background thread
        // would need postValue instead.
        currentGameInfoLiveData.value = value
    }

    /**
     * 删除小号
     */
    fun deleteAssistantAccount(id : Long) {
        rxLifeScope.launch ({
            AppDatabase.getInstance().assistantAccountDao().deleteAssistantAccount(id)
            // postValue is safe from any thread, and true is posted only after the delete call
            // returns without throwing.
            deleteAssistantAccountLiveData.postValue(true)
        })
    }


}
