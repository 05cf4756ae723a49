/*
 * Starts sessions with a cached SpareadGame whose config_url and peration fields hold JSON lists
 * of guide media. For game 695 the HelpCenterDialog appears without being opened, and it titles
 * its two tabs with the entry counts of those lists. It switches between GameIntroductionFragment
 * and OperationTutorialFragment, and after closing, the backend's log has its show and click
 * events. For game 299 no guide appears. The helpers look up the dialog by tag and its page by the
 * help_content container, so every lookup reflects the fragments as they are at that moment.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J6: the in-game guide opens over the first frame of game 695, its entries parsed from the cached game. */
@RunWith(RobolectricTestRunner::class)
class HelpGuideTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * config_url carries two entries and peration carries one. These counts appear as the (2) and
     * (1) in the tab titles and as each pager's realCount.
     */
    private fun game(id: Int) = SpareadGame(id, "星海远征", null, 1, 0, null).apply {
        config_url = """[{"type": 1, "url": "/img/guide-1.png"}, {"type": 2, "url": "/media/guide-2.mp4"}]"""
        peration = """[{"type": 1, "url": "/img/operation-1.png"}]"""
    }

    /**
     * Returns null while the dialog is not added or after it is dismissed, which the closing check
     * relies on.
     */
    private fun guide(session: MobileirdcActivity) =
        session.supportFragmentManager.findFragmentByTag("HelpCenterDialog") as HelpCenterDialog?

    private fun page(guide: HelpCenterDialog) = guide.childFragmentManager.findFragmentById(R.id.help_content)

    @Test
    fun guideOfGame695ShowsStrategyAndTutorialFromTheCachedGame() {
        val session = startSession(backend, game(695))
        // The guide opens by itself after the session starts, so the test waits for its view
        // instead of opening it.
        waitFor { guide(session)?.view != null }
        val guide = guide(session)!!
        val menu = guide.mDatabind.helpTabList
        // Both tab rows must be bound before their text is read, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        waitFor { menu.adapter!!.itemCount == 2 && menu.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("游戏攻略(2)", "操作教程(1)"),
            (0..1).map { (menu.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
        // The first tab's page is the introduction, and it holds both config_url entries.
        waitFor { (page(guide) as? GameIntroductionFragment)?.binding?.guideContent?.realCount == 2 }

        // Selecting the second tab swaps the page for the tutorial, which holds the single
        // peration entry.
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { (page(guide) as? OperationTutorialFragment)?.binding?.guideContent?.realCount == 1 }

        guide.requireView().findViewById<TextView>(R.id.close).performClick()
        waitFor { guide(session) == null }
        // Both the show and the click must be in the backend's log once the guide has closed.
        waitFor { backend.logEvents.map { it["log_act"] }.containsAll(listOf("help_pop_show", "help_pop_click")) }
    }

    @Test
    fun anotherGameOpensNoGuide() {
        val session = startSession(backend, game(299))
        // Idling the main looper lets any pending show run, so a null lookup means no guide was
        // put up for game 299.
        ShadowLooper.idleMainLooper()
        assertNull(guide(session))
    }
}
