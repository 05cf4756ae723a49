/*
 * Opens the help centre as a tap on the user centre's 客服工单 entry does, and checks it against the
 * FAQ the backend serves. There are two sections, each a row holding its own nested question list,
 * whose answers unfold one at a time. A contact-us page copies a fixed title to the clipboard and
 * then closes. The RecyclerView helpers lay a list out in a 1000×3000 box before reading its
 * children, because unlaid lists have no child views under Robolectric. Each call relays the list
 * out first, so the rows read always reflect clicks made since the last call.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The help centre as the user centre's 客服工单 entry opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    @get:Rule val backendRule = BackendRule()

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 3000) }

    private fun RecyclerView.rows() = laidOut().let { (0 until childCount).map(::getChildAt) }

    /**
     * Rows that lack a view with this id are skipped, so only rows that actually exist contribute
     * text.
     */
    private fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /** Opens the help centre from the user centre's 客服工单 entry, as a tap does. */
    private fun openHelpCentre(): HelpCenterActivity {
        // The help centre is reached here without signing in.
        Config.setToken("")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserCenterFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val menu = fragment.binding.recyclerMenu
        waitFor { (menu.adapter?.itemCount ?: 0) > 0 }
        menu.rows().first { it.findViewById<TextView>(R.id.tv_menu_name).text == "客服工单" }.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HelpCenterActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(HelpCenterActivity::class.java, intent).setup().get()
    }

    @Test
    fun feedbackEntryShowsTheStandInsSectionsAndATappedQuestionShowsItsAnswer() {
        val help = openHelpCentre()
        val sections = help.binding.faqRecyclerView
        // Waiting for exactly two sections also waits for the FAQ load to finish.
        waitFor { (sections.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("连接问题", "充值问题"), sections.texts(R.id.text_title))
        // The submit button stays hidden on the help centre as opened from this entry.
        assertEquals(View.GONE, help.binding.btnSubmit.visibility)
        // Each section row holds its own RecyclerView of questions, which is read separately from
        // the outer list.
        val questions = sections.rows()[0].findViewById<RecyclerView>(R.id.recycler_view)
        // Answers stay folded until their question is tapped.
        assertEquals(listOf("连不上怎么办？", "画面卡顿怎么办？"), questions.texts(R.id.tv_title))
        // Tapping the first question inserts its answer as a new row directly below it. That is
        // why the second question then sits at index 2, not 1.
        questions.rows()[0].performClick()
        assertEquals(listOf("检查网络后重试。"), questions.texts(R.id.tv_content))
        // Opening another question folds the first one.
        questions.rows()[2].performClick()
        assertEquals(listOf("切换到 5G Wi-Fi 或降低画质。"), questions.texts(R.id.tv_content))
        // With the second answer open, the rows are question 1, question 2 and that answer. Index
        // 1 is therefore question 2 again, and tapping it folds its answer, leaving no content
        // rows.
        questions.rows()[1].performClick()
        assertEquals(emptyList<String>(), questions.texts(R.id.tv_content))
    }

    @Test
    fun contactUsOpensFromTheHelpCentreAndCopiesTheGameTitle() {
        val help = openHelpCentre()
        help.findViewById<View>(R.id.help_center_contact_us).performClick()
        // The contact page is reached through a recorded intent and replayed, just as the help
        // centre was.
        val intent = shadowOf(help).nextStartedActivity
        assertEquals(ContactUsActivity::class.java.name, intent.component?.className)
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, intent).setup().get()
        contact.findViewById<View>(R.id.contact_us_copy).performClick()
        // The application's clipboard service is shared within the test, so the page's copy is
        // visible here.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("天天云游游戏", clipboard.primaryClip!!.getItemAt(0).text.toString())
        contact.findViewById<View>(R.id.contact_us_close).performClick()
        // isFinishing being true shows the close control called finish().
        assertEquals(true, contact.isFinishing)
    }
}
