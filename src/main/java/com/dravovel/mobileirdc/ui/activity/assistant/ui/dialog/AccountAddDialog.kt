/*
 * Runs a dialog that collects a game account and password, pairs them with a game and saves them
 * through AssistantViewModel. initViews creates the AssistantAccountData record, requests the
 * configurable games and logs that the dialog was shown. The game-list observer, the text watchers
 * and the save click all write into that same record, and the watchers also turn the save button
 * on or off. A successful save shows a toast, posts a refresh flag on the app event bus and
 * dismisses the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.databinding.DialogAddAccountBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.bus.EventBus as AppEventBus
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameSelectBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.ImageLoader

class AccountAddDialog : BaseVmDialog<AssistantViewModel, DialogAddAccountBinding>() {
    /**
     * Resolved lazily from the application-wide provider, so the cast runs on first use; it throws
     * when the application is not a BaseApp.
     */
    private val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * Read from the arguments and used only in log calls; if the arguments are null these become
     * null, and toString() then logs "null".
     */
    private var gameId: String? = ""
    private var gameName: String? = ""
    /**
     * Assigned in initViews; any watcher, observer or click that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assistantAccountData: AssistantAccountData

    companion object Factory {
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_GAME_NAME = "game_name"
        /**
         * Id and name go into the arguments Bundle, so they are still there when the framework
         * recreates the fragment.
         */
        fun newInstance(gameId: String, gameName: String): AccountAddDialog {
            val dialog = AccountAddDialog()
            val args = Bundle()
            args.putString(ARG_GAME_ID, gameId)
            args.putString(ARG_GAME_NAME, gameName)
            dialog.arguments = args
            return dialog
        }
    }

    override fun observeViewModel() {
        mViewModel.getGameListResult().observe(this,
            Observer<List<ConfigurableGamesBean.DataDTO.GamesDTO>> {
                // Only the first returned game is bound, as the default selection; its gameId is
                // left empty. With no game returned nothing is preselected.
                if (it.isNotEmpty()) bindGameSelection(GameSelectBean("", it[0].name!!, it[0].logo!!))
            })
        // A save result means success: the posted "refresh_account_list" flag lets subscribers
        // reload their lists before this dialog closes.
        mViewModel.getSaveResult().observe(this, Observer<SourceBean> {
            ToastUtils.showShort("保存成功")
            AppEventBus.postFlag("refresh_account_list")
            dismiss()
        })
    }

    /**
     * Writes each game field to both the view and the record, so what is shown and what gets saved
     * stay the same.
     */
    private fun bindGameSelection(gameDTO: GameSelectBean) {
        assistantAccountData.gameId = gameDTO.gameId
        ImageLoader.loadImage(mDatabind.gameIcon, gameDTO.gameIcon)
        assistantAccountData.gameIcon = gameDTO.gameIcon
        mDatabind.gameName.text = gameDTO.gameName
        assistantAccountData.gameName = gameDTO.gameName
    }

    inner class ClickListener {
        fun onClick(v: View) {
            when (v.id) {
                // This close id comes from a different R class than the other ids.
                com.dravovel.tiantian.R.id.toolbar_back -> {
                    logViewModel.sendQuickBindingClickLog("关闭", gameId.toString(), gameName.toString())

                    dismiss()
                }
                R.id.save -> {

                    logViewModel.sendQuickBindingClickLog("保存", gameId.toString(), gameName.toString())

                    KeyboardUtils.hideSoftInput(mDatabind.root)
                    // Checks the raw, untrimmed text. The account is checked first, so with both
                    // fields empty only the account toast appears.
                    if (!TextUtils.isEmpty(mDatabind.accountInput.text.toString())) {
                        if (!TextUtils.isEmpty(mDatabind.passwordInput.text.toString())) {
                            // The timestamp is set just before the save request and is the only
                            // field filled here rather than by the watchers.
                            assistantAccountData.useTime = System.currentTimeMillis()
                            mViewModel.saveAccount(0, assistantAccountData)
                        } else {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("密码不能为空")
                        }
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("账号不能为空")
                    }
                }
                R.id.game_select_area -> {
                    // Enables save when both trimmed inputs are non-empty, then opens the game
                    // picker as a separate dialog.
                    if (mDatabind.accountInput.text?.trim().toString().length > 0 && mDatabind.passwordInput.text?.trim().toString().length > 0) {
                        mDatabind.save.isEnabled = true
                    }
                    val selectGameDialog = SelectGameListDialog()
                    selectGameDialog.show(requireActivity().supportFragmentManager, "SelectGameListDialog")
                }
            }
        }
    }

    override fun initViews() {
        mDatabind.title.text = "快捷绑定"
        assistantAccountData = AssistantAccountData()
        // The reply arrives through getGameListResult, whose observer binds the first game.
        mViewModel.requestConfigurableGames(0, 0)
        // The "" default applies only when the key is missing, not when the arguments are null.
        gameName = arguments?.getString(ARG_GAME_NAME, "")
        gameId = arguments?.getString(ARG_GAME_ID, "")
        logViewModel.sendQuickBindingShowLog(gameId.toString(), gameName.toString())
    }

    override fun isFullScreen(): Boolean = false

    override fun getBackgroundColor(): Int = R.color.transparent

    override fun getLayoutId(): Int = R.layout.dialog_add_account

    override fun bindTextWatchers() {
        mDatabind.accountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                assistantAccountData.gameAccount = s.toString()
                // Requires a non-blank password after trimming but only a raw length above zero
                // for the account. For example, account "a" with password "  " trims to length 0,
                // so save stays disabled.
                mDatabind.save.isEnabled =
                    mDatabind.passwordInput.text?.trim().toString().length > 0 && s?.length!! > 0
            }
        })
        mDatabind.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The record keeps the untrimmed text; only the enable check trims the other
                // field.
                assistantAccountData.gamePassword = s.toString()
                mDatabind.save.isEnabled =
                    mDatabind.accountInput.text?.trim().toString().length > 0 && s?.length!! > 0
            }
        })
    }

    override fun bindClickListeners() {
        // click is a data-binding variable, so the layout sends its clicks to
        // ClickListener.onClick.
        mDatabind.click = ClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
