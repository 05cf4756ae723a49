package com.dravovel.mobileirdc.ui.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.entry
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.userCentre
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 消息 in the user centre (I4): its unread badge, the message list, and where a tapped message leads, for a user logged in by SMS code. */
@RunWith(RobolectricTestRunner::class)
class HelpMessagesTest {
    @get:Rule val backendRule = BackendRule()

    private fun RecyclerView.rows() = apply { measure(0, 0); layout(0, 0, 1000, 5000) }.let { (0 until childCount).map(::getChildAt) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun messagesEntryShowsTheUnreadCountAndOpensTheListWhoseMessagesLeadToTheirPages() {
        signIn(backendRule.server)
        // The home page keeps the user's unread count; 消息 shows it until the list is read.
        val centre = userCentre()
        waitFor { centre.entry("消息").text(R.id.tv_menu_badge) == "5" }
        centre.entry("消息").performClick()
        val activity = Robolectric.buildActivity(MessageNewnotifyActivity::class.java, shadowOf(centre.requireActivity()).nextStartedActivity).setup().get()
        val list = activity.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) == 5 }
        assertEquals(View.GONE, centre.entry("消息").findViewById<View>(R.id.tv_menu_badge).visibility)
        val rows = list.rows()
        // Type 1: a plain card (msg_type 0) and a card with an icon.
        assertEquals("2026-01-05 10:00", rows[0].text(R.id.tv_start_time))
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.card_view_message).visibility)
        assertEquals("欢迎使用云电脑", rows[0].text(R.id.tv_message_type_description))
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.card_view_type_message).visibility)
        assertEquals("新游上线", rows[1].text(R.id.tv_message_title))
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.iv_message_icon).visibility)
        assertEquals("你反馈的卡顿问题已修复", rows[3].text(R.id.result_des))
        assertEquals("2026-01-07 08:00", rows[3].text(R.id.date_time))
        assertEquals("订单通知", rows[4].text(R.id.title))
        // A message naming a page opens it, and its opening is logged with its fields; one naming none opens nothing.
        rows[1].performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://h5.vendor.example/news/299.html", page.getStringExtra("url"))
        waitFor { backendRule.server.logEvents.any { it["log_act"] == "notify_message" } }
        val log = backendRule.server.logEvents.single { it["log_act"] == "notify_message" }
        assertEquals("1", log["code"])
        assertEquals(mapOf("title" to "新游上线", "msg_type" to 1L, "push_time" to "2026-01-06T09:30:00", "url" to "https://h5.vendor.example/news/299.html"), log["data"])
        rows[0].performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Type 2: the card, and its "联系客服" link, open the help centre.
        rows[2].performClick()
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val feedback = rows[2].findViewById<TextView>(R.id.receive_problem_feedback)
        val text = feedback.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("联系客服>", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(feedback)
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
