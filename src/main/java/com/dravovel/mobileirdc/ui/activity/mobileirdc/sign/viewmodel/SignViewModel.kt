/*
 * Drives the sign-in screen: each method launches a coroutine in rxLifeScope, makes one
 * HttpRequestManger request and posts the data to a SingleLiveEvent. requestSignCount first fills
 * the shared AppViewModel reward config when it is empty, then calls getSignCount. By the time
 * signedLiveData fires, the days its observers look up are therefore present.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel

import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.Ktx
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean

class SignViewModel : BaseViewModel() {

    val signResultLiveEvent = SingleLiveEvent<SignResultBean?>()
    val signForNoRegistrationResultLiveEvent = SingleLiveEvent<SignResultBean?>()
    val signedLiveData = SingleLiveEvent<SignCountBean>()

    //获取已连续签到天数
    fun getSignCount() {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().getSignCount().let {
                // Only code 0 posts; any other code leaves signedLiveData unchanged and gives
                // observers no signal.
                if (it.code == 0) signedLiveData.value = it.data
            }
        }
    }

    /** The count, after the day rewards its observers look up (AppViewModel.getSignRewardConfig) are loaded. */
    fun requestSignCount() {
        rxLifeScope.launch {
            val config = (Ktx.app as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java).getSignRewardConfig()
            // The list belongs to AppViewModel and is filled in place, so it is fetched only while
            // empty; null data adds nothing, and the count is still requested.
            if (config.isEmpty()) HttpRequestManger.getInstance().getSignRewardConfig().data?.let { config.addAll(it) }
            getSignCount()
        }
    }

    // 签到
    fun sign() {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().signIn().let {
                if (it.code == 0) signResultLiveEvent.value = it.data
            }
        }
    }

    //未注册用户签到
    fun signForNoRegistration() {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().signIn().let {
                // Unlike sign(), this posts whatever the response code is, so observers can
                // receive null data.
                signForNoRegistrationResultLiveEvent.value = it.data
            }
        }
    }
}
