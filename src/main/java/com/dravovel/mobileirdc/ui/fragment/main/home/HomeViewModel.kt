/*
 * Holds the home screen's state in LiveData holders and fills them from network calls and the
 * local database, with each load launched in rxLifeScope. Loads that depend on the user read
 * stored user info from AppDatabase, then call HttpRequestManger or HomeRepository and write the
 * response into a holder. Sign-in state is kept in two parallel sets of holders, one plain and one
 * suffixed ForLog, and each set is filled by its own load methods. The sparead list and the
 * game-item ad begin loading as soon as the view model is built, and the other loads wait for the
 * screen to call them. The members near the end expose the same holders under shorter names.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordWithAD
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean
import com.dravovel.mobileirdc.ui.view.exposure.ExposureTracker
import rxhttp.wrapper.cahce.CacheMode

class HomeViewModel : BaseViewModel() {

    private val homeRepository by lazy { HomeRepository() }

    /**
     * Filled once by loadSpareadList from the init block, and read through both getSpareadList and
     * spareads.
     */
    private val spareadListData : MutableLiveData<SpareadData> = MutableLiveData()

    /**
     * 首页广告
     */
    private val homePageAdvertising: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    /**
     * 广告获取
     */
    private val gameItemAdvertising: MutableLiveData<SpareadRecordListData.SpareadRecord> = MutableLiveData()

    private val signedStatus = SingleLiveEvent<SignedBean>()

    private var signCount = SingleLiveEvent<SignCountBean>()

    private var signedCurrentStatus = MutableLiveData<Int>()

    private var signAllCount = MutableLiveData<Int>()

    private val signed = SingleLiveEvent<SignedBean>()

    private val signedStatusForLog = SingleLiveEvent<SignedBean>()

    private var signedCurrentStatusForLog = MutableLiveData<Int>()

    private var signCountForLog = SingleLiveEvent<SignCountBean>()


    /**
     * Replaces the holder itself, so only loads started after this call write into the given
     * object, and getSignCountForLog then returns it; the other setters work the same way for
     * their fields.
     */
    fun setSignCountForLog(mSignCountForLog: SingleLiveEvent<SignCountBean>) {
        signCountForLog = mSignCountForLog
    }

    fun setSignCount(mSignCount: SingleLiveEvent<SignCountBean>) {
        signCount = mSignCount
    }

    fun setSignedCurrentStatusForLog(mSignedCurrentStatusForLog: MutableLiveData<Int>) {
        signedCurrentStatusForLog = mSignedCurrentStatusForLog
    }

    fun setSignedCurrentStatus(mSignedCurrentStatus: MutableLiveData<Int>) {
        signedCurrentStatus = mSignedCurrentStatus
    }

    fun getGameItemAdvertising(): LiveData<SpareadRecordListData.SpareadRecord> = gameItemAdvertising
    fun getHomePageAdvertising(): LiveData<PayEntranceAppBean> = homePageAdvertising

    fun getSignAllCount() = signAllCount

    /**
     * The signed argument is the caller's current state and is stored unchanged beside the server
     * counts. On code 0 the three holders are set in this order, so an observer of signCount
     * already sees the new status and total; signAllCount becomes null when data is null. A
     * non-zero code posts nothing.
     */
    fun loadSignCount(signed: Int) {
        rxLifeScope.launch{
            val result = HttpRequestManger.getInstance().getSignCount()
            if (result.code == 0) {
                signedCurrentStatus.value = signed
                signAllCount.value = result.data?.total
                signCount.value = result.data
            }
        }
    }


    /**
     * Makes the same request as loadSignCount but writes only the ForLog status and count, leaving
     * signAllCount untouched.
     */
    fun loadSignCountForLog(signed: Int) {
        rxLifeScope.launch{
            val result = HttpRequestManger.getInstance().getSignCount()
            if (result.code == 0) {
                signedCurrentStatusForLog.value = signed
                signCountForLog.value = result.data
            }
        }
    }

    fun getSignCountForLog() = signCountForLog

    fun getSignCount() = signCount

    /**
     * Writes to signed rather than signedStatus, so observers of getSigned (reached through
     * refreshSign) see this refresh separately from loadSignedStatus.
     */
    fun loadSigned() {
        rxLifeScope.launch{
            val result = HttpRequestManger.getInstance().getSignedStatus()
            if (result.code == 0) {
                signed.value = result.data
            }
        }
    }

    fun getSignedCurrentStatusForLog() = signedCurrentStatusForLog

    fun getSignedCurrentStatus() = signedCurrentStatus

    fun getSigned() = signed

    fun loadSignedStatus() {
        rxLifeScope.launch{
            val result = HttpRequestManger.getInstance().getSignedStatus()
            if (result.code == 0) {
                signedStatus.value = result.data
            }
        }
    }

    fun loadSignedStatusForLog() {
        rxLifeScope.launch{
            val result = HttpRequestManger.getInstance().getSignedStatus()
            if (result.code == 0) {
                signedStatusForLog.value = result.data
            }
        }
    }

    fun getSignedStatusForLog() = signedStatusForLog

    fun getSignedStatus() = signedStatus

    fun getSpareadList(): LiveData<SpareadData> = spareadListData

    /**
     * Runs after the fields declared above it exist, which loadSpareadList and loadGameAd need;
     * homeRepository is lazy and is created on its first use in loadGameAd.
     */
    init {
        loadSpareadList()
        loadGameAd()
    }

    /** The booked games (GameBookingStatusDao) whose store has opened (storagEnter 1 with a storageUrl), each told once. */
    val openStoreBookings = MutableLiveData<List<SpareadGame>>()

    /**
     * For each booked game whose "appointment_notice_shown_<game_id>" flag is not set, fetches the
     * game one request at a time, drops games with no data, and keeps those with storagEnter 1 and
     * a non-empty storageUrl. This method never sets the flag itself. Any failure is logged and
     * the previous list stays in place.
     */
    fun loadOpenStoreBookings() {
        rxLifeScope.launch({
            openStoreBookings.value = AppDatabase.getInstance().bookingDao().getAll()
                .filterNot { SPStaticUtils.getBoolean("appointment_notice_shown_${it.game_id}") }
                .mapNotNull { HttpRequestManger.getInstance().getSpareadGame(it.game_id).data }
                .filter { it.storagEnter == 1 && !it.storageUrl.isNullOrEmpty() }
        }, { LogUtils.e(it) })
    }

    fun setSignAllCount(mSignAllCount: MutableLiveData<Int>) {
        signAllCount = mSignAllCount
    }

    /**
     * The member level taken from stored user info selects the list, and ONLY_NETWORK skips the
     * cache. result.data is written even when it is null, and no error callback is given here.
     */
    private fun loadSpareadList(){
        rxLifeScope.launch {
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            val memberLevel = VipStatus.getMemberLevel(userInfo)
            val result = HttpRequestManger.getInstance().getSpareadList(CacheMode.ONLY_NETWORK,memberLevel)
            spareadListData.value = result.data
        }
    }

    fun loadGameAd(){
        rxLifeScope.launch({
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            // Without stored user info, the request uses user type 0.
            val userType = userInfo?.userType ?: 0
            val result = homeRepository.getAdvertising(42,userType)
            val bannerAd: PayEntranceAppBean? = result.data
            // Wrap the ad in an otherwise empty record so it can be shown like a list item
            val game = SpareadGame(0, bannerAd?.name ?: "", "", 0, 0, "")
            val sparead = SpareadRecordListData.SpareadRecord.Sparead("", "", 0, 0, "", 0, "")
            val module = SpareadRecordListData.SpareadRecord.SpareadModule(
                0, "", "", "", 0, "", "", "", 0, 0, 0, 0
            )
            val spareadResult = SpareadRecordWithAD(
                "", "", game, 0, "", bannerAd?.url ?: "", bannerAd?.payUrl ?: "", 2, bannerAd?.id ?: 0, 0,
                sparead, 0, 0, module, 0, "", "", 0
            )
            spareadResult.adInfo = bannerAd
            // An ad id is posted only the first time the tracker sees it. For example, id 7 posts
            // the record and is marked, and a later call that returns id 7 posts null. A null ad
            // also posts null, and so does any failure.
            val tracker = ExposureTracker.getInstance()
            if (tracker.isExposed(bannerAd?.id ?: 0) || bannerAd == null){
                gameItemAdvertising.value = null
            }else {
                ExposureTracker.getInstance().markExposed(bannerAd.id)
                gameItemAdvertising.value = spareadResult
            }
        }, { e ->
            gameItemAdvertising.value = null
            e.printStackTrace()
        })
    }

    fun loadHomePageAdvertising(){
        rxLifeScope.launch({
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            val userType = userInfo?.userType ?: 0
            // Position 1 is the home-page advert; a failure posts null, so observers can clear it.
            val result = homeRepository.getAdvertising(1,userType)
            homePageAdvertising.value = result.data
        }, {
            homePageAdvertising.value = null
        })
    }



    /**
     * The getters that follow are aliases that each return the same holder as an older accessor,
     * for example signedEvent is signedStatus and signStateFlag is signedCurrentStatusForLog.
     */
    val spareads: LiveData<SpareadData> get() = spareadListData

    /** The pay entrance shown as the sign-in icon (the home-page advert, position 1). */
    fun payEntrance(): LiveData<PayEntranceAppBean> = getHomePageAdvertising()

    val signedEvent get() = signedStatus
    val signState get() = signedCurrentStatus
    val signedUpdate get() = signedStatusForLog
    val signCountUpdated get() = signCountForLog
    val signStateFlag get() = signedCurrentStatusForLog
    val signedTotal get() = signAllCount

    /**
     * Both forward the caller's state to the count loads; setSignedTotal fills the ForLog set, not
     * signAllCount.
     */
    fun setSignStatus(signed: Int) = loadSignCount(signed)

    fun setSignedTotal(signed: Int) = loadSignCountForLog(signed)

    /** Today's sign state, for the sign entry and for its show log. */
    fun loadSignInfo() {
        // Sends two separate requests, one for each holder set, so their results may arrive in
        // either order.
        loadSignedStatus()
        loadSignedStatusForLog()
    }

    fun refreshSign() = loadSigned()

    /**
     * Loads the home-page advert at position 1 into homePageAdvertising, the holder that
     * payEntrance also returns.
     */
    fun loadCloudGames() = loadHomePageAdvertising()
}
