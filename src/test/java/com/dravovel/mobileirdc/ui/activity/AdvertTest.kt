/*
 * Holds two independent checks. The first opens the user centre's 免费领时长 entry in a bare host and
 * replays the started intent into AdvertActivity. It then expects one ad request with the key
 * free_time on RewardAds, a toast saying no ad is available, and the page finishing. The second
 * applies StatusBarUtil.setStatusBarStyle under forced day and night modes. It then reads the
 * window's status bar colour and its system UI flags.
 */
package com.dravovel.mobileirdc.ui.activity

import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.StatusBarUtil
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ads.RewardAds

/** O2 and A6. */
@RunWith(RobolectricTestRunner::class)
class AdvertTest {
    @get:Rule val backendRule = BackendRule()

    /** O2: 免费领时长 opens the advert page, which asks for an ad; with none to fill it says so and closes. */
    @Test
    fun freeTimeEntryOpensTheAdvertPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserCenterFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_menu)
        waitFor { (menu.adapter?.itemCount ?: 0) > 0 }
        // Robolectric lays nothing out by itself, so the list is measured and laid out here to
        // create the rows searched below.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 2000)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_menu_name).text.toString() == "免费领时长" }.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AdvertActivity::class.java.name, intent.component?.className)
        // requests is held on the RewardAds object and so outlives earlier tests. It is cleared
        // just before the page is built, so the assertion sees only this page's requests.
        RewardAds.requests.clear()
        // setup() runs the page through onCreate to onResume. The ad request, the toast and the
        // finish all happen within that call.
        val page = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        assertEquals(listOf("free_time"), RewardAds.requests)
        assertEquals("暂无广告，请稍后再试", payLatestToast())
        // isFinishing being true shows the page called finish() itself.
        assertTrue(page.isFinishing)
    }

    /** A6: a screen's status bar goes transparent over the content, with dark icons by day only. */
    @Test
    fun statusBarStyleFollowsNightMode() {
        val window: Window = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().window
        // setDefaultNightMode changes global AppCompat state. The style applied depends on the
        // mode set just before each call.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        StatusBarUtil.setStatusBarStyle(window.context, window)
        // 0 is a fully transparent colour, so the content shows through the bar.
        assertEquals(0, window.statusBarColor)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        StatusBarUtil.setStatusBarStyle(window.context, window)
        // The global mode is restored before the assertions, so a failing check below cannot leave
        // night mode forced for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Night mode clears the light-status-bar flag, while the layout-fullscreen flag stays set
        // so content keeps drawing under the bar.
        assertEquals(0, window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
    }
}
