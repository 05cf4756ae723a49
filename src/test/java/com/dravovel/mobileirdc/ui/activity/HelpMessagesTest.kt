package com.dravovel.mobileirdc.ui.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message list against the backend stand-in, for a user logged in by SMS code. */
@RunWith(RobolectricTestRunner::class)
class HelpMessagesTest {
    @get:Rule val backendRule = BackendRule()

    private fun logIn() = runBlocking {
        val manger = HttpRequestManger.getInstance()
        manger.sendSms("13900000018", 1)
        Config.setToken(manger.loginByPhone("13900000018", backendRule.server.smsCode("13900000018")!!, "device-18").data.token)
    }

    private fun RecyclerView.rows() = apply { measure(0, 0); layout(0, 0, 1000, 5000) }.let { (0 until childCount).map(::getChildAt) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun messageListShowsEachMessageTypeAndFeedbackReceivedLinksToTheHelpCentre() {
        logIn()
        val activity = Robolectric.buildActivity(MessageNewnotifyActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) == 5 }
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
        // Type 2: the "联系客服" link opens the help centre.
        val feedback = rows[2].findViewById<TextView>(R.id.receive_problem_feedback)
        val text = feedback.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("联系客服>", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(feedback)
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
