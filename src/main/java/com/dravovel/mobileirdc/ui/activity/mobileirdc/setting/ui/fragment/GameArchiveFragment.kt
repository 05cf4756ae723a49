/*
 * Backs a settings panel that shows whether the current cloud game has a saved archive and lets
 * the user toggle cloud archiving and Steam archiving. initData reads the cached user and the
 * game's login mode from the local database to set both switches and visible areas, then asks the
 * view models for archive status. initObserver reacts to the results: it switches between the
 * has-archive and no-archive areas, and it opens either a pay dialog or a store web page. Switch
 * choices persist in SPStaticUtils under game_archive_switch and game_steam_archive_switch.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.UserSaveFileStatus
import com.dravovel.mobileirdc.databinding.FragmentGameArchiveBinding
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ArchiveTipsPop
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialog
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * The fragment itself is the checked listener for both switches and the callback for
 * OpenMemberForArchiveDialog.
 */
class GameArchiveFragment :
    BaseFragment<MobileirdcViewModel, FragmentGameArchiveBinding>(),
    CompoundButton.OnCheckedChangeListener, OpenMemberForArchiveDialog.Callback {

    // 打开支付页面时传入的入口位置
    var position: Int = 0

    /**
     * Shows nothing itself; it posts true to the activity-scoped settingsViewModel, and whatever
     * observes payDialogLiveData reacts.
     */
    private fun showPayDialog() {
        settingsViewModel.payDialogLiveData.postValue(true)
    }

    /**游戏id */
    private fun getGameId(): Int {
        // Reads the current connection config on every call; with none stored it returns -1, which
        // then flows into the archive query, the login-mode lookup and the product request.
        val currentGameConfigDao = AppDatabase.getInstance().currentConnectConfigDao()
        return currentGameConfigDao.getCurrentConnectConfig()?.cloudGameId ?: -1
    }

    /**
     * Null when the host is another activity type, so the logging calls below then send "null" as
     * the id and an empty name.
     */
    private val mobileirdcActivity: MobileirdcActivity?
        get() = if (mActivity is MobileirdcActivity) mActivity as MobileirdcActivity else null

    /**
     * The position must be stored before the request, because the getProductByGameIdLiveEvent
     * observer reads this field when it builds the PayEntranceAppBean. For example, the one-click
     * button passes 100008 and the resulting dialog or page carries 100008.
     */
    private fun onPositionSelected(position: Int) {
        this.position = position
        mViewModel.getProductByGameId(getGameId())
    }


    private fun updateArchiveState(userInfoData: UserInfoData) {
        val gameId = getGameId()
        val hasCard = CommonUtils.isGameIdInCards(userInfoData.card, gameId)
        // Access is missing only when all three hold: freeTime exactly 0, vipTime zero or below,
        // and no card for this game. With freeTime 0, vipTime 0 and a card for another game, the
        // switch is forced off. With vipTime 1, the saved preference is restored, defaulting to
        // on.
        if (userInfoData.freeTime == 0L && userInfoData.vipTime <= 0 && !hasCard) {
            mDatabind.archiveSwitch.isChecked = false
        } else {
            mDatabind.archiveSwitch.isChecked = SPStaticUtils.getBoolean("game_archive_switch", true)
            showPayDialog()
        }
    }

    override fun initObserver() {
        // Only code 0 with non-null data changes the UI; any other response leaves both archive
        // areas as they were.
        mViewModel.userSaveFileStatusLiveData.observe(viewLifecycleOwner) { baseResult ->
            if (baseResult != null && baseResult.code == 0) {
                val data: UserSaveFileStatus? = baseResult.data

                if (data != null) {
                    LogUtils.e("存档更新:$baseResult")
                    val gameId = getGameId()
                    val storeInfo = data.storeInfo
                    // An archive belonging to a different game is handled like no archive at all.
                    if (storeInfo != null && storeInfo.gameId == gameId) {
                        mDatabind.hasGameArchiveArea.visibility = View.VISIBLE
                        mDatabind.noGameArchiveArea.visibility = View.GONE
                        // Reformats updateTime from the yyyy-MM-dd'T'HH:mm:ss pattern to minute
                        // precision, without the T separator.
                        mDatabind.archiveInUseTime.text = TimeUtils.date2String(
                            TimeUtils.string2Date(
                                storeInfo.updateTime,
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ), "yyyy-MM-dd HH:mm"
                        )
                    } else {
                        mDatabind.hasGameArchiveArea.visibility = View.GONE
                        mDatabind.noGameArchiveArea.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Runs on every user info emission; a null value skips the switch update but still posts
        // the pay dialog request.
        appViewModel.userInfo().observe(viewLifecycleOwner) {
            it?.let { updateArchiveState(it) }
            showPayDialog()
        }

        mViewModel.getProductByGameIdLiveEvent.observe(this) {
            // True opens the horizontal pay dialog for the current game; false opens the store
            // page in BannerWebViewActivity. Both carry the position saved by onPositionSelected.
            if (it) {
                // The game id is read from the database again here rather than through getGameId,
                // with the same -1 fallback.
                PayWebHorizontalDialog.show(
                    requireContext(),
                    PayEntranceAppBean(
                        0, position, -1,
                        "https://h5.store.example/gameStore/index.html#/payPopup",
                        -1, "", -1, -1, "", "", "", -1, "", "", "", ""
                    ),
                    null,
                    isGameFree = true,
                    gameId = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId ?: -1
                )
            } else {
                BannerWebViewActivity.start(
                    requireContext(),
                    PayEntranceAppBean(
                        0, position, -1,
                        "https://h5.store.example/gameStore/index.html#",
                        -1, "", -1, -1, "", "", "", -1, "", "", "", ""
                    ),
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Data-bound click attributes in the layout reach ClickHandler.handleClick, which
        // dispatches on the view id.
        mDatabind.clickHandler = ClickHandler()
    }

    override fun initData() {
        // Sets the archive switch from the cached user row before any refreshed user info arrives
        // through the observer.
        updateArchiveState(AppDatabase.getInstance().userInfoDao().getUserInfo())

        // 查询当前用户当前游戏是否有存档
        mViewModel.querySaveFileStatus(2, getGameId())
        settingsViewModel.loadArchiveInfo()

        val payEntranceAppBean = settingsViewModel.payEntranceLiveData.value
        // Sends -1 as the entry id when no pay entrance has been posted yet.
        logViewModel.sendAdShowLog(17, payEntranceAppBean?.id ?: -1)

        // The shop_is_show preference decides whether the Steam archive area and its background
        // appear; it defaults to hidden.
        val isShopShow = SPStaticUtils.getBoolean("shop_is_show", false)
        if (isShopShow) {
            mDatabind.steamFileArea.visibility = View.VISIBLE
            mDatabind.fileBg.visibility = View.VISIBLE
            val gameInfo = mobileirdcActivity?.getCurrentGame()
            logViewModel.sendElementShowLog("steam存档", gameInfo?.id.toString(), gameInfo?.name ?: "")
        } else {
            mDatabind.steamFileArea.visibility = View.GONE
            mDatabind.fileBg.visibility = View.GONE
        }
        val loginModeBean = AppDatabase.getInstance().gameLoginModeDao().getByGameId(getGameId().toString())

        // With no login mode stored for this game, the Steam switch and the one-click button keep
        // their layout defaults.
        if (loginModeBean != null) {

            // No-account and unrecognized modes default the Steam switch to off and show the
            // one-click button. The two self-purchased modes default it to on and hide fileBg.
            when (loginModeBean.loginModeType) {
                "no_account_path" -> {
                    LogUtils.dTag("当前登录方式", "免号方式")
                    mDatabind.steamArchiveSwitch.isChecked =
                        SPStaticUtils.getBoolean("game_steam_archive_switch", false)
                    mDatabind.steamFileOpen.visibility = View.VISIBLE
                    val gameInfo = mobileirdcActivity?.getCurrentGame()
                    logViewModel.sendElementShowLog("一键开启", gameInfo?.id.toString(), gameInfo?.name ?: "")
                }
                "assistant_path" -> {
                    LogUtils.dTag("当前登录方式", "自购方式:上号助手")
                    mDatabind.steamArchiveSwitch.isChecked = SPStaticUtils.getBoolean("game_steam_archive_switch", true)
                    mDatabind.fileBg.visibility = View.GONE
                }
                "account_path" -> {
                    LogUtils.dTag("当前登录方式", "自购方式:账号密码")
                    mDatabind.steamArchiveSwitch.isChecked = SPStaticUtils.getBoolean("game_steam_archive_switch", true)
                    mDatabind.fileBg.visibility = View.GONE
                }
                else -> {
                    LogUtils.dTag("当前登录方式", "默认方式")
                    mDatabind.steamArchiveSwitch.isChecked = SPStaticUtils.getBoolean("game_steam_archive_switch", false)
                    mDatabind.steamFileOpen.visibility = View.VISIBLE
                    val gameInfo = mobileirdcActivity?.getCurrentGame()
                    logViewModel.sendElementShowLog("一键开启", gameInfo?.id.toString(), gameInfo?.name ?: "")
                }
            }

        }

        // Listeners are attached only after the isChecked assignments above, so those assignments
        // do not call onCheckedChanged.
        mDatabind.archiveSwitch.setOnCheckedChangeListener(this)

        mDatabind.steamArchiveSwitch.setOnCheckedChangeListener(this)
    }

    private val settingsViewModel: SettingsViewModel by activityViewModels()

    override fun onDialogAction(code: Int) {
        // Every action code from the dialog is logged as a cancel; the code itself is not used.
        logViewModel.sendArchiveTipLog(OpenMemberForArchiveDialog.ACTION_CANCEL)
    }

    override fun onDialogConfirm() {
        // Confirming hands the membership purchase to the app-wide view model.
        appViewModel.openMemberForArchive()
    }

    override fun onPayResult(payType: Int, code: Int, errorCode: Int) {
    }

    inner class ClickHandler {
        @SensorsDataInstrumented
        fun handleClick(view: View) {
            when (view.id) {
                // Both tip areas open the same ArchiveTipsPop anchored to the tapped view,
                // differing only in the string resource.
                R.id.archive_switch_area -> {
                    XPopup.Builder(context)
                        .Y(true)
                        .atView(view)
                        .S(false)
                        .asCustom(ArchiveTipsPop(requireContext(), getString(R.string.vip_tips)))
                        .show()
                }

                R.id.file_info_tag_area -> {
                    XPopup.Builder(context)
                        .Y(true)
                        .atView(view)
                        .S(false)
                        .asCustom(ArchiveTipsPop(requireContext(), getString(R.string.tips_info)))
                        .show()
                }
                R.id.steam_file_open -> {
                    // Goes through the product lookup, so whether a pay dialog or the store page
                    // opens depends on the view model's answer.
                    onPositionSelected(100008)
                    val gameInfo = mobileirdcActivity?.getCurrentGame()
                    logViewModel.sendElementClickLog("一键开启", gameInfo?.id.toString(), gameInfo?.name ?: "")
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.archive_switch ->
                if (isChecked) {
                    // Reads the user through findUserInfo and applies the same three-part access
                    // check as updateArchiveState.
                    val userInfoData = AppDatabase.getInstance().userInfoDao().findUserInfo()!!
                    val gameId = getGameId()
                    val hasCard = CommonUtils.isGameIdInCards(userInfoData.card, gameId)
                    if (userInfoData.freeTime == 0L && userInfoData.vipTime <= 0 && !hasCard) {
                        SPStaticUtils.put("game_archive_switch", false)
                        // Setting the switch back to false calls onCheckedChanged again with
                        // false, and that call only stores false once more.
                        mDatabind.archiveSwitch.isChecked = false
                        OpenMemberForArchiveDialog.show(requireContext(), this)
                        // The settings dialog is asked to close both through an EventBus flag and
                        // through settingsViewModel, so the member dialog is left on screen.
                        EventBus.postFlag("close_operation_setting_dialog", true)
                        settingsViewModel.requestCloseSetting(6)
                    } else {
                        SPStaticUtils.put("game_archive_switch", true)
                        showPayDialog()
                    }
                } else {
                    SPStaticUtils.put("game_archive_switch", false)
                }
            R.id.steam_archive_switch -> {
                if (isChecked) {

                    val loginModeBean = AppDatabase.getInstance().gameLoginModeDao().getByGameId(getGameId().toString())
                    // Only the two self-purchased modes save the Steam switch as on.
                    // no_account_path and default_path revert it and start the product lookup with
                    // position 100010. A missing or other mode leaves the switch on without
                    // saving.
                    when (loginModeBean?.loginModeType) {
                        "no_account_path", "default_path" -> {
                            // Reverting re-enters this method with false, which stores false and
                            // sends a second click log.
                            mDatabind.steamArchiveSwitch.isChecked = false
                            onPositionSelected(100010)
                        }
                        "assistant_path", "account_path" -> {
                            SPStaticUtils.put("game_steam_archive_switch", true)
                        }
                        else -> {}
                    }
                } else {
                    SPStaticUtils.put("game_steam_archive_switch", false)
                }

                // The click log is sent for every change of the Steam switch, on or off.
                val gameInfo = mobileirdcActivity?.getCurrentGame()
                logViewModel.sendElementClickLog("steam存档", gameInfo?.id.toString(), gameInfo?.name ?: "")
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; the fragment reads its state from the database, preferences and
         * shared view models.
         */
        fun newInstance(): GameArchiveFragment {
            return GameArchiveFragment()
        }
    }

    override fun getLayoutId(): Int {
        // The binding type FragmentGameArchiveBinding must match this layout for mDatabind's
        // fields to exist.
        return R.layout.fragment_game_archive
    }


}
