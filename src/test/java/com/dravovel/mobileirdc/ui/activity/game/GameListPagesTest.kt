/*
 * Drives GameTypeActivity and GameSearchActivity against the server run by BackendRule. Tests poll
 * the main looper until lists fill, then read row texts, logged telemetry events and Glide
 * requests. await spins the looper until a condition holds, and texts forces a layout so there are
 * rows to read. Telemetry is read back from the server's logEvents, filtered by log_act.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dravovel.mobileirdc.testing.BackendRule
import org.junit.Rule

/** F1 and F2: the game type and search pages against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameListPagesTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Before
    fun startBackend() {
        Config.setToken("")
    }

    /**
     * Polls for up to 5000 ms, idling the main looper every 20 ms so posted network callbacks can
     * run. On timeout it returns quietly and leaves the next assertion to fail; the final idle
     * runs work posted after the condition became true.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.texts(id: Int): List<String> {
        // A RecyclerView creates child rows only during layout, so without measure and layout
        // childCount is 0; only rows that fit the 1000 by 2000 area are read.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun logged(act: String) = backend.logEvents.filter { it["log_act"] == act }

    @Test
    fun typePageListsTheGamesOfTheChosenType() {
        val page = Robolectric.buildActivity(GameTypeActivity::class.java).setup().get()
        val types = page.binding.recyclerGameType
        val games = page.binding.recyclerGameList
        await { (types.adapter?.itemCount ?: 0) == 3 && (games.adapter?.itemCount ?: 0) == 4 }
        assertEquals(listOf("角色扮演", "竞速", "休闲"), types.texts(R.id.tv_game))
        // Selects the second type, 竞速; the game list reloads to a single game, and that type's row
        // shows its selection mark.
        types.getChildAt(1).performClick()
        await { games.adapter?.itemCount == 1 }
        assertEquals(listOf("赛道狂飙"), games.texts(R.id.tv_game_name))
        assertEquals(View.VISIBLE, types.getChildAt(1).findViewById<View>(R.id.iv_select_game).visibility)
    }

    @Test
    fun searchSendsItsTelemetry() {
        val page = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()
        val results = page.binding.recyclerSearchResult
        await { (page.binding.recyclerOftenPlay.adapter?.itemCount ?: 0) == 4 }
        page.binding.etSearch.setText("星海")
        page.binding.tvSearch.performClick()
        await { results.adapter?.itemCount == 1 && logged("click_search_button").isNotEmpty() }
        assertTrue(logged("click_search_button").single()["data"].toString().contains("星海"))
        // Called only for its layout, so the result row exists before it is clicked.
        results.texts(R.id.tv_game_name)
        results.getChildAt(0).performClick()
        await { logged("search_game_success").isNotEmpty() && logged("search_click").isNotEmpty() }
        assertTrue(logged("search_game_success").single()["data"].toString().contains("299"))
        assertEquals("1", logged("search_click").single()["code"])

        page.binding.etSearch.setText("不存在的游戏")
        page.binding.tvSearch.performClick()
        // A query with no match shows layoutEmpty and logs a multi_search event.
        await { page.binding.layoutEmpty.visibility == View.VISIBLE && logged("multi_search").isNotEmpty() }
        page.binding.ivBack.performClick()
        await { logged("close_search_page").isNotEmpty() }
        assertTrue(page.isFinishing)
    }

    /** F2: a row bound again to another game drops the logo load of the game it showed, in both lists of the search page. */
    @Test
    fun aReboundRowDropsTheLogoLoadOfItsFormerGame() {
        val page = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()
        val results = page.binding.recyclerSearchResult
        await { (page.binding.recyclerOftenPlay.adapter?.itemCount ?: 0) == 4 }
        page.binding.etSearch.setText("海")
        page.binding.tvSearch.performClick()
        await { results.adapter?.itemCount == 2 }
        for (list in listOf(page.binding.recyclerOftenPlay, results)) {
            // Lays the list out so findViewHolderForAdapterPosition(0) returns a holder.
            list.texts(R.id.tv_game_name)
            val row = list.findViewHolderForAdapterPosition(0)!!
            // Glide keeps a view's request on the view, so this target reads the logo request of
            // the game bound at position 0; rebinding the row to position 1 must clear it.
            val former = DrawableImageViewTarget(row.itemView.findViewById<ImageView>(R.id.iv_game_logo)).request
            list.adapter!!.onBindViewHolder(row, 1)
            assertTrue(former?.isCleared == true)
        }
    }
}
