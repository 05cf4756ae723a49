package com.dravovel.mobileirdc.testing

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudGameFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Logs a user in by the SMS code [backend] made and keeps the token, as the login sheet does. */
fun signIn(backend: BackendServer) = runBlocking {
    val api = HttpRequestManger.getInstance()
    api.sendSms("13800000000", 1)
    Config.setToken(api.loginByPhone("13800000000", backend.smsCode("13800000000")!!, "dev").data.token)
}

/** Signs in on [backend], selects [game] and connects, as 开始 does; returns the streaming screen once its frame shows. */
fun startSession(backend: BackendServer, game: SpareadGame = SpareadGame(299, "星海远征", null, 1, 0, null)): MobileirdcActivity {
    signIn(backend)
    CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", game)
    MobileirdcWebSocketManage.getInstance().connect()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor { app.peekNextStartedActivity() != null }
    val session = Robolectric.buildActivity(MobileirdcActivity::class.java, app.nextStartedActivity).setup().get()
    waitFor { session.renderer.frameText == "星海远征" }
    return session
}

/** Gets off [session] as the user does: back, 立即下机, then the settlement's 确认下机. */
fun getOff(session: MobileirdcActivity) {
    session.onBackPressed()
    session.window.decorView.findViewById<View>(R.id.tv_sure).performClick()
    confirmSettlement(session)
}

/** 确认下机 on the settlement [session] shows. */
fun confirmSettlement(session: MobileirdcActivity) {
    val settlement = { session.supportFragmentManager.findFragmentByTag(MobileirdcActivity.SETTLEMENT_TAG) as OffMachineSettlementDialog? }
    waitFor { settlement()?.view != null }
    settlement()!!.mDatabind.confirm.performClick()
}

/** The cloud-PC tab of [main], shown, with its configurations loaded. */
fun cloudPcTab(main: MainActivity): CloudComputerFragment {
    main.binding.tabCloudComputer.performClick()
    waitFor { main.supportFragmentManager.fragments.any { it is CloudComputerFragment } }
    val tab = main.supportFragmentManager.fragments.first { it is CloudComputerFragment } as CloudComputerFragment
    waitFor { tab.binding.tvConfigInfo.text.isNotEmpty() }
    return tab
}

/** The home tab of [main], once its view is made. */
fun home(main: MainActivity): HomeFragment {
    waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
    return main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
}

/** The home page's 端游 tab of [main], shown, with its modules listed. */
fun pcGamesPage(main: MainActivity): CloudGameFragment {
    val home = home(main)
    waitFor { home.binding.magicIndicatorCloudGame.navigator != null }
    (home.binding.magicIndicatorCloudGame.navigator as CommonNavigator).titleViews[1].performClick()
    val page = { home.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().firstOrNull { it.spareadId == 2 } }
    waitFor { home.binding.viewPagerHome.computeScroll(); (page()?.binding?.moduleList?.childCount ?: 0) > 0 }
    return page()!!
}

/** A new main screen (as when the app starts) with 开始 tapped on its cloud-PC tab. */
fun startFromTheCloudPcTab(): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java).setup().get().also { cloudPcTab(it).binding.tvConnectCloudPc.performClick() }

/** Signs in on [backend] and taps 开始 on the cloud-PC tab; returns the streaming screen once its frame shows. */
fun startCloudPc(backend: BackendServer): MobileirdcActivity {
    signIn(backend)
    val main = startFromTheCloudPcTab()
    waitFor { shadowOf(main).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(MobileirdcActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        .also { session -> waitFor { session.renderer.frameText == "标准配置" } }
}
