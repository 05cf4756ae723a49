/*
 * Checks that each store or pay entry point ends in a WebView loaded with a page under
 * AppUrls.baseUrlOverride, which BackendRule points at its local server. Three routes are covered:
 * user-centre menu entries that start BannerWebViewActivity; the main screen's home tab, whose
 * last pager page is GameMallFragment, together with its pay-entrance picture; and
 * PayWebHorizontalDialog shown directly on a bare host. Each case locates the WebView by walking
 * the view tree with find. It then reads the URL that Robolectric's shadow recorded for the latest
 * load.
 */
package com.dravovel.mobileirdc.pay

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialog
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.ui.fragment.main.home.GameMallFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G7: the store pages of the user centre, the home page's 游戏商城 tab, its pay entrance and the in-game pay popup open their web pages. */
@RunWith(RobolectricTestRunner::class)
class PayWebPagesTest {
    @get:Rule val backendRule = BackendRule()

    /**
     * Depth-first search that returns the first view of the given type, the root included.
     * Children are searched in index order, and the result is null when nothing matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Throws a NullPointerException when the tree holds no WebView. lastLoadedUrl is the URL of
     * the latest loadUrl call as the shadow recorded it.
     */
    private fun loadedUrl(root: View) = shadowOf(find(root, WebView::class.java)!!).lastLoadedUrl

    /**
     * Returns the URL loaded by the page a user-centre entry opens. On the way it asserts that the
     * page is a BannerWebViewActivity titled with the entry name.
     */
    private fun openFromUserCenter(name: String): String {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserCenterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_menu)
        waitFor { (menu.adapter?.itemCount ?: 0) > 0 }
        // Without this manual layout the RecyclerView has no child rows to search.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 2000)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_menu_name).text.toString() == name }.performClick()
        // Robolectric only records started activities, so the intent is replayed into a new
        // BannerWebViewActivity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(BannerWebViewActivity::class.java, intent).setup().get()
        assertEquals(name, page.findViewById<TextView>(R.id.title_view).text.toString())
        return loadedUrl(page.window.decorView)
    }

    @Test
    fun userCenterStoreEntriesOpenTheirPagesOnTheStandIn() {
        // The store entries are opened with the token cleared, without signing in.
        Config.setToken("")
        // baseUrlOverride holds the address and random port BackendRule set in before(), so the
        // expected URLs follow that port.
        val base = AppUrls.baseUrlOverride
        assertEquals("$base/xh5Android/index.html#/shopCard", openFromUserCenter("道具商城"))
        assertEquals("$base/gameStore/index.html#", openFromUserCenter("游戏商城"))
    }

    @Test
    fun homeMallTabShowsTheStoreAndThePayEntranceOpensItsPayPage() {
        payLogin(backendRule.server)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity adds HomeFragment asynchronously, so it is looked up only after waitFor
        // sees it.
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The pager must hold four pages. Index 3, the last one, is selected below as the mall.
        waitFor { (home.binding.viewPagerHome.adapter?.count ?: 0) == 4 }
        home.binding.viewPagerHome.currentItem = 3
        // Only a resumed GameMallFragment is checked, because loadedUrl needs its view and
        // WebView.
        waitFor { home.childFragmentManager.fragments.any { it is GameMallFragment && it.isResumed } }
        val mall = home.childFragmentManager.fragments.first { it is GameMallFragment }
        assertEquals(AppUrls.baseUrlOverride + "/gameStore/index.html#", loadedUrl(mall.requireView()))

        // The pay entrance's picture on the home toolbar opens its pay page in the bottom sheet.
        waitFor { home.viewModel.payEntrance().value != null }
        // The click waits for payEntrance() to hold a value, since the picture has nothing to open
        // before that.
        home.binding.ivHomeSignIn.performClick()
        // PayWebBottomDialog is a View subclass that sits in the activity's own decor view, so the
        // same tree search finds it.
        val sheet = find(activity.window.decorView, PayWebBottomDialog::class.java)!!
        assertEquals(AppUrls.baseUrlOverride + "/webpay/index.html", loadedUrl(sheet))
    }

    @Test
    fun horizontalPayPopupLoadsTheStorePayPageForTheGame() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Of these arguments only the URL matters. Its own host is dropped, and the loaded page
        // keeps its path and fragment under baseUrlOverride.
        val bean = PayEntranceAppBean(0, null, null, "https://h5.store.example/gameStore/index.html#/payPopup")
        val dialog = PayWebHorizontalDialog.show(activity, bean, null, isGameFree = true, gameId = 299)
        // With gameId 299 and isGameFree true, the dialog appends game_id=299 and is_game_free=1
        // as a query after the fragment, so true is sent as 1.
        assertEquals(AppUrls.baseUrlOverride + "/gameStore/index.html#/payPopup?game_id=299&is_game_free=1", loadedUrl(dialog))
    }
}
