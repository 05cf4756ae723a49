package com.dravovel.mobileirdc.event

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.checkIsRealName
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean

/**
 * 应用级别的ViewModel，由 BaseApp.getAppViewModelProvider() 提供
 */
class AppViewModel : BaseViewModel() {

    private val userInfoData = MutableLiveData<UserInfoData?>()
    private val firstCharge = MutableLiveData<Boolean>()
    private val signEntryBubble = ObservableBoolean(false)
    private val signEntryTitleData = MutableLiveData<String>()
    private val pcInfo = MutableLiveData<CurrentConnectConfig?>()
    private val gameInfo = MutableLiveData<CurrentConnectConfig?>()
    private val signRewardConfig = ObservableArrayList<SignRewardBean>()

    /** Where the user came in from (the launch intent's "source", or the dialog that set it). */
    val sourceLiveData = MutableLiveData<Int>()

    fun userInfo(): LiveData<UserInfoData?> = userInfoData

    /** The push-permission prompt: where it was opened from (its logs' channel), whether it shows, when it last sent the user to the settings. */
    private val notificationChannel = MutableLiveData<String>()
    private val notificationPrompt = MutableLiveData<Boolean>()
    private val lastNotificationPrompt = MutableLiveData<Long>()

    fun notificationOpenChannel() = notificationChannel

    fun notificationPromptVisible() = notificationPrompt

    fun lastNotificationPromptTime() = lastNotificationPrompt

    /** The WeChat sign-in's auth code, as WXEntryActivity receives it; the quick-login page logs in with it. */
    val tokenLiveData = SingleLiveEvent<String>()

    /** Set by a login (-3: just logged in). */
    val loginState = MutableLiveData<Int>()

    fun setLoginState(state: Int) {
        loginState.value = state
    }

    /** Logged out: no user is shown or stored again. */
    fun clearUserInfo() {
        userInfoData.value = null
    }

    /** Stores the user now shown, so later starts read the same user. */
    fun refreshUserInfo() {
        userInfoData.value?.let { AppDatabase.getInstance().userInfoDao().insert(it) }
    }

    /** Loads the signed-in user from the server: shown (with its unread count), stored, then posted for the real-name check. */
    fun getUserInfo() {
        rxLifeScope.launch({
            userInfoData.value = HttpRequestManger.getInstance().getUserInfo().data
            refreshUserInfo()
            checkIsRealName()
        }, { LogUtils.e(it) })
    }

    fun firstChargeEvent(): LiveData<Boolean> = firstCharge

    /** An order was paid: the user's record is stored again (its first pay time), then firstChargeEvent is posted. */
    fun notifyFirstCharge() {
        rxLifeScope.launch({
            HttpRequestManger.getInstance().getUserInfo().data?.let { AppDatabase.getInstance().userInfoDao().insert(it) }
            firstCharge.value = true
        }, { LogUtils.e("notifyFirstCharge", it) })
    }

    fun signEntryBubbleVisible() = signEntryBubble

    fun signEntryTitle() = signEntryTitleData

    /** Each sign-in day's rewards, as SignViewModel.requestSignCount loaded them. */
    fun getSignRewardConfig() = signRewardConfig

    fun setSource(source: Int) {
        sourceLiveData.value = source
    }

    /** The cloud PC last connected, if the current connection is to a PC. */
    fun pcInfo(): LiveData<CurrentConnectConfig?> = pcInfo

    /** The cloud game last connected, if the current connection is to a game. */
    fun gameInfo(): LiveData<CurrentConnectConfig?> = gameInfo

    fun loadPcInfo() {
        pcInfo.value = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.takeIf { !it.isCloudGame }
    }

    /** A cloud machine is being connected; teenager mode can't be switched meanwhile. */
    val connectingState = MutableLiveData<Boolean>()

    /** Teenager mode is on. */
    val teenagersModeState = MutableLiveData<Boolean>()

    fun loadGameInfo() {
        gameInfo.value = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.takeIf { it.isCloudGame }
    }

    private val payOrderResult = MutableLiveData<BaseResult<PayDto>>()

    /** The last order created by [createPayOrder]; code 0 carries the data the pay client signs with. */
    fun getPayOrderResult(): LiveData<BaseResult<PayDto>> = payOrderResult

    /** Creates an order for set meal [productId], paid with [payType] ("alipay" or "wxpay"), for the cloud machine [uuid]. */
    fun createPayOrder(payType: String, productId: Int, uuid: String, couponId: Int, source: Int) {
        rxLifeScope.launch({
            payOrderResult.value = HttpRequestManger.getInstance().createPayOrder(payType, productId, uuid, couponId, source)
        }, { LogUtils.e("createPayOrder", it) })
    }

    /** Reports a paid amount, in cents. */
    fun reportPayAmount(cents: Int) {
        rxLifeScope.launch({ HttpRequestManger.getInstance().reportPayAmount(cents) }, { LogUtils.e("reportPayAmount", it) })
    }

    private val paySetMealList = MutableLiveData<List<PaySetMealBean>>()

    fun getPaySetMealList(): LiveData<List<PaySetMealBean>> = paySetMealList

    /** Loads the set meals of [productType] for the member level [firstType]. */
    fun requestPaySetMeal(productType: Int, firstType: Int) {
        rxLifeScope.launch({
            paySetMealList.value = HttpRequestManger.getInstance().getPaySetMealList(productType, firstType).data
        }, { LogUtils.e("requestPaySetMeal", it) })
    }

    /** Whether a saved keyboard layout may also be uploaded to a category; off unless set. */
    private val uploadEnabled = MutableLiveData(false)

    fun uploadEnabledLiveData(): MutableLiveData<Boolean> = uploadEnabled

    /** The archive's open-membership tips were confirmed: the membership page is asked for. */
    val openMemberForArchiveEvent = SingleLiveEvent<Boolean>()

    fun openMemberForArchive() {
        openMemberForArchiveEvent.value = true
    }

    /** The abnormal speed-measurement dialog's answer: 1 confirm, 2 cancel. */
    val speedAbnormalDialogResult = SingleLiveEvent<Int>()

    fun setSpeedAbnormalDialogResult(result: Int) {
        speedAbnormalDialogResult.value = result
    }
}
