package com.dravovel.mobileirdc.ui.activity.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.ActivityMainBinding
import com.dravovel.mobileirdc.event.requestAdvertPicture
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.dravovel.mobileirdc.ext.initMain
import com.dravovel.mobileirdc.ui.dialog.AdvertFirstDialog
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.AppUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.event.MessageNotifyViewModel
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.activity.MessageNewnotifyActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog
import com.dravovel.mobileirdc.ui.dialog.ProblemFeedbackNotificationDialog
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog
import com.lxj.xpopup.XPopup
import jonathanfinerty.once.Once

/**
 * The app's main screen: home, cloud computer and user center pages, switched by the bottom tab bar.
 */
class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>() {

    companion object {
        /** The home page's sign entry still has today's sign-in to do. */
        var isShowSignRedDot = false

        /** Where this start came from (the launch intent's "source"), sent with the sign-entry logs. */
        var sourceId = -1

        /** The push-permission prompt shows at most once in this time, in milliseconds (a day). */
        const val NOTIFICATION_PROMPT_INTERVAL = 24 * 60 * 60 * 1000L

        /** The newest feedback reply the top banner has told of (its push time). */
        private const val FEEDBACK_REPLY_TIME_KEY = "feedback_reply_time"
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun initViews(savedInstanceState: Bundle?) {
        Once.initialise(applicationContext)
        sourceId = intent.getIntExtra("source", -1)
        mDatabind.mainViewPager.initMain(this)
        val tabs = listOf(mDatabind.tabHome, mDatabind.tabCloudComputer, mDatabind.tabUserCenter)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        selectTab(0)
        // The advert stored at the last start shows now; the next one is fetched for the next start.
        AdvertFirstDialog.showStoredAdvert(this)
        appViewModel.requestAdvertPicture()
        // The queue's place and prompts, and the offer to reconnect to a cloud PC that still runs.
        SessionPrompts(this)
        showPrompts()
    }

    /**
     * The main screen's prompts: teenager mode still on (its close opens the mode's page); for a logged-in user, once the
     * refreshed user is stored, the daily real-name prompt, then a new reply to his feedback (the top banner, opening
     * 消息) and the push-permission prompt while the app's notifications are off.
     */
    private fun showPrompts() {
        if (SPStaticUtils.getBoolean("teenagers_state")) TeenagersDialog.show(this, object : TeenagersDialog.Listener {
            override fun onClose() = TeenagersActivity.LAUNCHER.startActivity(this@MainActivity)
        })
        if (!App.isLogin()) return
        EventBus.observeEvent(this, "is_real_name", observer = Observer<UserInfoData> {
            if (it.isRealName != 1 && !AuthenticationDialog.isCheckedToday()) XPopup.Builder(this).asCustom(AuthenticationDialog(this)).show()
        })
        val messages = ViewModelProvider(this)[MessageNotifyViewModel::class.java]
        messages.messageNotifyList.observe(this) { list ->
            val newest = list.filter { it.type == 2 || it.type == 3 }.maxOfOrNull { it.push_time.orEmpty() } ?: ""
            if (newest <= SPStaticUtils.getString(FEEDBACK_REPLY_TIME_KEY)) return@observe
            SPStaticUtils.put(FEEDBACK_REPLY_TIME_KEY, newest)
            ProblemFeedbackNotificationDialog.create(this) { startActivity(Intent(this, MessageNewnotifyActivity::class.java)) }
        }
        appViewModel.userInfo().observe(this) { if ((it?.noReadMsgCount ?: 0) > 0) messages.getMessageNotifyListData() }
        appViewModel.getUserInfo()
        val lastPrompt = appViewModel.lastNotificationPromptTime().value ?: 0L
        if (System.currentTimeMillis() - lastPrompt < NOTIFICATION_PROMPT_INTERVAL) return
        AppUtils.checkNotificationEnabled(this, object : AppUtils.PushOpenListener {
            override fun onOpen() {
                appViewModel.notificationOpenChannel().value = "main"
                appViewModel.lastNotificationPromptTime().value = System.currentTimeMillis()
                MessagePushPermissionDialog().show(supportFragmentManager, "MessagePushPermissionDialog")
            }
        })
    }

    /** Shows page [index] and tells the pages which one is now shown (1 = home). */
    fun selectTab(index: Int) {
        mDatabind.mainViewPager.setCurrentItem(index, false)
        listOf(mDatabind.tabHome, mDatabind.tabCloudComputer, mDatabind.tabUserCenter).forEachIndexed { i, tab ->
            tab.setTextColor(if (i == index) Color.parseColor("#0D0D0D") else Color.parseColor("#9E9E9E"))
        }
        viewModel.notifyPageChanged(index + 1)
    }

    /** Shows the login sheet: the quick-login page when [autoLogin], else the page that verifies a phone. */
    fun showLoginDialog(autoLogin: Boolean) {
        LoginDialog.createInstance(this, if (autoLogin) LoginDialog.PAGE_AUTO_LOGIN else LoginDialog.PAGE_VERIFY_PHONE)
    }
}
