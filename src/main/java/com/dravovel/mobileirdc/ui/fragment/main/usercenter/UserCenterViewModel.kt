/*
 * Backs the user-center screen by loading data over the network and publishing results through
 * observable holders that the screen watches. Frequently played games are fetched for the current
 * user and then filtered one by one against each game's detail record. The sign-in status, a
 * pay-entrance advertisement and a fixed menu list are loaded separately. The menu is rebuilt in
 * place in an observable list, and a flag event is raised when it is complete. getGameOftenList
 * reads userInfoData, so that value must be set first or the call publishes nothing.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.DeviceIdProvider
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.model.bean.MenuItemBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean

class UserCenterViewModel : BaseViewModel() {
    //用户信息
    var userInfoData = MutableLiveData<UserInfoData>()

    //用户当前常玩游戏
    var oftenPlayLiveData = MutableLiveData<List<GameRecord>>()

    /**
     * Kept private and mutable and exposed read-only below; a null value means the request failed
     * or returned no data.
     */
    private val _userCenterAdvertisingLiveData = MutableLiveData<PayEntranceAppBean?>()

    val userCenterAdvertisingLiveData: LiveData<PayEntranceAppBean?>
        get() = _userCenterAdvertisingLiveData

    /**
     * Set only when the sign-status response has code 0; otherwise it keeps its previous value.
     */
    val signedLiveData = SingleLiveEvent<SignedBean>()

    //用户中心menu
    val userCenterMenuBean = ObservableArrayList<MenuItemBean>()
    /**
     * Set to true after userCenterMenuBean has been fully rebuilt, so observers can read the whole
     * list at once.
     */
    val userCenterMenuBeanLiveData = SingleLiveEvent<Boolean>()

    /**
     * 加载常用游戏
     */
    fun getGameOftenList() {

        // The second lambda handles any exception thrown in the block, including a failure partway
        // through the loop, and publishes an empty list instead.
        rxLifeScope.launch({
            // This local snapshot shadows the field, so the user id and member level both come
            // from the same value.
            val userInfoData = userInfoData.value
            // A missing user or a null id becomes an empty string, so the check below skips all
            // work and oftenPlayLiveData is left unchanged.
            val userId = userInfoData?.userId ?: ""
            val levelId = VipStatus.getMemberLevel(userInfoData)

            if (userId.isNotEmpty()) {

                val dataList = arrayListOf<GameRecord>()

                // A null data field is treated as no records, which leads to an empty list being
                // published.
                val datas =
                    HttpRequestManger.getInstance().getGameOftenList(userId, levelId).data ?: emptyList()

                for (data in datas) {
                    // A record without gameId is passed over, the others still listed.
                    val gameId = data.gameId ?: continue
                    // Detail requests run one after another, one per record, so n records cost n+1
                    // requests in total.
                    val resultV2 = HttpRequestManger.getInstance().getSpareadGame(gameId)
                    // So is one whose detail lookup returned no data.
                    val spareadGame = resultV2.data ?: continue
                    // A record is kept only if its mode is enabled in the game's detail. For
                    // example, assistantSwitch 1 with mode "assistant_path" is kept, but
                    // accountSwitch 0 with mode "account_path" is dropped.
                    if (isRecentGameAvailable(spareadGame, data)) dataList.add(data)
                }

                oftenPlayLiveData.value = dataList
            }

        }, {
            // Records already collected before the failure are discarded, not published.
            oftenPlayLiveData.value = arrayListOf()
        })
    }

    /**
     * 加载签到状态
     */
    fun getSigned() {
        // No error handler is passed here, unlike the other loaders in this class.
        rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().getSignedStatus()
            if (result.code == 0) {
                signedLiveData.value = result.data
            }
        }
    }

    fun getUserCenterMenu(
        payEntranceAppBean: PayEntranceAppBean?,
        isShowPayRedCircle: Boolean?,
        isShowCloudAdvert: Boolean?
    ) {
        rxLifeScope.launch {
            // Cleared first so that repeated calls replace the entries rather than appending
            // duplicates.
            userCenterMenuBean.clear()
            userCenterMenuBean.add(
                MenuItemBean(
                    "toMallPage",
                    "道具商城",
                    "",
                    R.mipmap.image_user_center_mall,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "game_mall",
                    "游戏商城",
                    "",
                    R.mipmap.image_user_center_game_mall,
                    true
                )
            )
            // entries depending on the build flavor
            if ("tianTianYunYou" != "retained") {
                userCenterMenuBean.add(
                    isShowCloudAdvert?.let {
                        // The fifth argument is the negation of isShowCloudAdvert, while every
                        // other entry passes true.
                        MenuItemBean(
                            "toAdvertActivity",
                            "免费领时长",
                            "",
                            R.mipmap.image_user_center_free_get_time,
                            !it
                        )
                    }
                )
            }
            if ("tianTianYunYou" != "leYouYun") {
                userCenterMenuBean.add(
                    MenuItemBean(
                        "sign",
                        "签到",
                        "",
                        R.mipmap.image_user_center_sign,
                        true
                    )
                )
            }
            userCenterMenuBean.add(
                MenuItemBean(
                    "toRedemptionCode",
                    "兑换码",
                    "",
                    R.mipmap.image_user_center_redemption_code,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toFeedback",
                    "客服工单",
                    "",
                    R.mipmap.image_user_center_help,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toMessage",
                    "消息",
                    "",
                    R.mipmap.image_user_center_message,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toCollect",
                    "我的收藏",
                    "",
                    R.mipmap.image_user_center_collect,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toCardPackage",
                    "卡包",
                    "",
                    R.mipmap.image_user_center_card_package,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toDiscovery",
                    "发现",
                    "",
                    R.mipmap.image_user_center_discovery,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toAssistant",
                    "上号助手",
                    "",
                    R.mipmap.image_user_center_assistant,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toProblemFeedback",
                    "问题反馈",
                    "",
                    R.mipmap.image_user_center_problem_feedback,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toOnlineService",
                    "在线客服",
                    "",
                    R.mipmap.image_user_center_online_service,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toInvite",
                    "邀请好友",
                    "",
                    R.mipmap.image_user_center_invite,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toQuestionnaire",
                    "问卷调查",
                    "",
                    R.mipmap.image_user_center_questionnaire,
                    true
                )
            )
            userCenterMenuBean.add(
                MenuItemBean(
                    "toSystemSetting",
                    "系统设置",
                    "",
                    R.mipmap.image_user_center_system_setting,
                    true
                )
            )
            // Added last and only when a pay-entrance bean is supplied. It carries that bean's url
            // as its third field and 0 in place of an icon resource.
            if (payEntranceAppBean != null) {
                userCenterMenuBean.add(
                    MenuItemBean(
                        "toSecondAdvance",
                        "秒进小提醒",
                        payEntranceAppBean.url,
                        0,
                        true
                    )
                )
            }
            // Raised only after all entries have been added, so the list is complete when
            // observers react.
            userCenterMenuBeanLiveData.value = true
        }
    }

    fun getUserInfoAdvertisingSpace() {
        rxLifeScope.launch({
            // The user type is read from the locally stored user record, not from userInfoData.
            val userType = AppDatabase.getInstance().userDao().getUserInfo().userType
            val deviceId = DeviceIdProvider.getDeviceId()
            val result = HttpRequestManger.getInstance().getPayEntrance(
                2,
                userType,
                deviceId
            )
            // Publishes result.data as-is, which may itself be null.
            _userCenterAdvertisingLiveData.value = result.data
        }, {
            // On failure the advertisement is cleared to null, so the screen does not keep a stale
            // entry.
            _userCenterAdvertisingLiveData.value = null
        })
    }

    /**
     * Returns true when the record's mode matches one of the three modes whose switch in the game
     * detail equals 1. Because each check tests a different mode string, their order does not
     * change the result. For example, with accountSwitch 1 and mode "no_account_path" while
     * noAccountSwitch is 0, all three checks fail and the result is false.
     */
    fun isRecentGameAvailable(
        gameDetailData: SpareadGame,
        recentlyGameBean: GameRecord
    ): Boolean {
        if (gameDetailData.assistantSwitch == 1) {
            if (recentlyGameBean.mode == "assistant_path") return true
        }
        if (gameDetailData.accountSwitch == 1) {
            if (recentlyGameBean.mode == "account_path") return true
        }
        if (gameDetailData.noAccountSwitch == 1) {
            if (recentlyGameBean.mode == "no_account_path") return true
        }
        return false
    }
}
