/*
 * Starts MainActivity, opens its home games page through pcGamesPage and taps it, against the
 * backend that BackendRule serves. It checks where tapping a module's more button leads, and what
 * a tapped game leaves behind: the cached selected game, the log event the backend receives, and
 * an opened detail page even when requests fail. findText finds a view by its exact text and texts
 * reads a row's texts; both walk the view tree depth-first. Each test starts logged out, with an
 * empty token.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.testing.pcGamesPage
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.crashesWhile
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.game.GameMoreTypeActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.activity.game.details.GameDetailActivity

/** Issue 20: 更多 on a home module and a tapped game, through the home page's CloudGameFragment. */
@RunWith(RobolectricTestRunner::class)
class HomeTapTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Before
    fun start() {
        Config.setToken("")
    }

    /**
     * Returns the first TextView, in depth-first child order, whose text equals the given text, or
     * null if there is none.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects the text of every TextView in tree order, including empty texts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun moreListsTheModulesGamesUnderItsName() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = pcGamesPage(activity)
        page.binding.moduleList.getChildAt(0).findViewById<View>(R.id.more_button).performClick()
        // The started intent is reused to build GameMoreTypeActivity, so that activity gets the
        // same extras.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GameMoreTypeActivity::class.java.name, intent.component!!.className)
        // The module's moreUrl names type 1 (角色扮演): its games, not the module's own three.
        val more = Robolectric.buildActivity(GameMoreTypeActivity::class.java, intent).setup().get()
        assertEquals("端游大作", more.binding.tvTitle.text.toString())
        // The list fills only after the backend answers, so the test waits for two rows.
        waitFor { more.binding.recyclerGameList.childCount == 2 }
        // Rows can begin with empty texts, so a row's first non-empty text is taken as its game
        // name.
        assertEquals(listOf("星海远征", "迷城侦探"), (0 until 2).map { texts(more.binding.recyclerGameList.getChildAt(it)).first { t -> t.isNotEmpty() } })
    }

    @Test
    fun tappedGameIsSelectedAndLogged() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = pcGamesPage(activity)
        val title = findText(page.binding.moduleList, "赛道狂飙")!!
        // Walks up from the title to the ancestor sitting directly in an inner RecyclerView rather
        // than moduleList, which is the game's row, and clicks that row.
        generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView && it.parent !== page.binding.moduleList }.performClick()
        // The selected game is cached as a parcelable under SELECT_CLOUD_GAME.
        waitFor { CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null)?.id == 189 }
        waitFor { backend.logEvents.any { it["log_act"] == "cloud_game_home_to_game_detail" } }
        val data = backend.logEvents.first { it["log_act"] == "cloud_game_home_to_game_detail" }["data"] as Map<*, *>
        assertEquals("189", data["gameId"])
        // spareadId is read as a Number because its numeric type after parsing may not be Int.
        assertEquals(2, (data["spareadId"] as Number).toInt())
    }

    /** A game tapped while the server is out of reach still opens its page; the failed detail request is no crash. */
    @Test
    fun aGameTappedOfflineOpensItsPageWithoutACrash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = pcGamesPage(activity)
        // The override is set after the page has loaded, so only requests made after the tap miss
        // the backend.
        AppUrls.baseUrlOverride = "http://127.0.0.1:1"
        // crashesWhile gathers what is thrown while the block runs, and the test expects nothing.
        val crashes = crashesWhile {
            val title = findText(page.binding.moduleList, "赛道狂飙")!!
            generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView && it.parent !== page.binding.moduleList }.performClick()
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
