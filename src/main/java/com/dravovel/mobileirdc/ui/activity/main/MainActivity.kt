package com.dravovel.mobileirdc.ui.activity.main

import android.graphics.Color
import android.os.Bundle
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.ActivityMainBinding
import com.dravovel.mobileirdc.event.requestAdvertPicture
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.dravovel.mobileirdc.ext.initMain
import com.dravovel.mobileirdc.ui.dialog.AdvertFirstDialog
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
