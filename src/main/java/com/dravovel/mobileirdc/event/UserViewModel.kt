/*
 * Sends profile-update requests and a user reload inside rxLifeScope coroutines. Each update
 * publishes the response code to its own UnPeekLiveData, and 999 is published when the request
 * throws. Screens observe these results through the getters. refresh stores the fetched user in
 * the local database and ignores any failure.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class UserViewModel : BaseViewModel() {

    /**
     * Nickname and head-image results use separate streams, so an observer of one never receives
     * the other's code.
     */
    private val nicknameResultLiveData = UnPeekLiveData.Builder<Int>().create()
    private val headImageResultLiveData = UnPeekLiveData.Builder<Int>().create()

    /**
     * 修改用户信息
     */
    fun changeHeadImage(headImage: String, nickName: String) {
        rxLifeScope.launch({
            // Only the response's code field reaches observers; the rest of the response is
            // dropped.
            headImageResultLiveData.value = HttpRequestManger.getInstance()
                .updateUserInfo(headImage, nickName)
                .code
        }, {
            // Any exception becomes 999, so observers always get a value for each call.
            headImageResultLiveData.value = 999
        })
    }

    fun changeUserName(headImage: String, nickName: String) {
        rxLifeScope.launch({
            nicknameResultLiveData.value = HttpRequestManger.getInstance()
                .updateUserHeadAndNick(headImage, nickName)
                .code
        }, {
            nicknameResultLiveData.value = 999
        })
    }

    /**
     * 获取修改用户信息结果
     */
    fun getHeadImageResultLiveData(): UnPeekLiveData<Int> = headImageResultLiveData


    /**
     * 获取修改用户名、头像结果
     */
    fun getNicknameResultLiveData(): UnPeekLiveData<Int> = nicknameResultLiveData

    /** Reloads the signed-in user from the server and stores it for the screens that read it. */
    fun refresh() {
        rxLifeScope.launch({
            // The failure block below is empty, so a failed fetch or insert leaves the stored user
            // unchanged and reports nothing.
            AppDatabase.getInstance().userInfoDao().insert(HttpRequestManger.getInstance().getUserInfo().data)
        }, {})
    }
}
