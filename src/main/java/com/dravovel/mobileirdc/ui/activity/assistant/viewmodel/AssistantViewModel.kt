package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean

/** The assistant's view model: the games an account can be bound to, and saving an account (AccountAddDialog). */
class AssistantViewModel : BaseViewModel() {
    private val gameListResult = MutableLiveData<List<ConfigurableGamesBean.DataDTO.GamesDTO>>()
    private val saveResult = SingleLiveEvent<SourceBean>()

    fun getGameListResult(): LiveData<List<ConfigurableGamesBean.DataDTO.GamesDTO>> = gameListResult

    fun getSaveResult(): LiveData<SourceBean> = saveResult

    fun requestConfigurableGames(type: Int, page: Int) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().requestConfigurableGames(type, page)
            if (result.code == 0) gameListResult.value = result.data?.games.orEmpty()
        }, { ToastUtils.showShort(it.message) })
    }

    /** The server keeps the account; once it is accepted, the account is also kept on the device, where the account list reads it. */
    fun saveAccount(type: Int, data: AssistantAccountData) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().saveAccount(type, data)
            if (result.code == 0) {
                AppDatabase.getInstance().assistantAccountDao().insert(data)
                saveResult.value = result
            } else {
                ToastUtils.showShort(result.info)
            }
        }, { ToastUtils.showShort(it.message) })
    }
}
