package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.confirmSettlement
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.startFromTheCloudPcTab
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.dialog.CloudPayDialog
import com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog
import com.dravovel.mobileirdc.ui.dialog.PayCloudDialog
import com.dravovel.mobileirdc.ui.dialog.PayResultCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K11, G2, G3, G12: the backend counts the play time down; at two minutes the session offers to pay, at none it ends. */
@RunWith(RobolectricTestRunner::class)
class SessionPlayTimeTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    private inline fun <reified T : View> popup(activity: Activity): T? =
        (activity.window.decorView as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }.filterIsInstance<T>().lastOrNull()

    private fun countdownLogs() = backend.logEvents.filter { it["log_act"] == "mobileirdc_two_minutes_countdown" }

    /** Two minutes left shows the countdown, whose 立即充值 offers the set meals for this session; none left gets off. */
    @Test
    fun cloudGameOffersTheSetMealsAtTwoMinutesAndGetsOffAtNone() {
        SPStaticUtils.put("close_weixin_pay", 1)
        val session = startSession(backend)
        backend.setPlayTime("13800000000", 0, 121)
        waitFor { popup<CommonMultiDialog>(session) != null }
        val countdown = popup<CommonMultiDialog>(session)!!
        assertTrue(countdown.findViewById<TextView>(R.id.dialog_multi_cancel_tv).text.startsWith("继续游戏 ("))
        countdown.findViewById<View>(R.id.dialog_multi_success_cv).performClick()
        waitFor { popup<CloudPayDialog>(session) != null }
        val pay = popup<CloudPayDialog>(session)!!
        assertEquals(View.GONE, pay.findViewById<View>(R.id.item_wx_pay).visibility)
        val grid = pay.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (grid.adapter?.itemCount ?: 0) == 3 }
        assertEquals("立即支付 ¥30.00", pay.findViewById<TextView>(R.id.tv_start_pay).text.toString())
        grid.measure(0, 0); grid.layout(0, 0, 600, 1000)
        grid.getChildAt(1).performClick()
        assertEquals("立即支付 ¥68.00", pay.findViewById<TextView>(R.id.tv_start_pay).text.toString())
        pay.findViewById<View>(R.id.cv_pay).performClick()
        // The Alipay stand-in cancels: the dialog stays, the order is for this session (its room), the result is logged.
        waitFor { countdownLogs().any { it["code"] == "4" } }
        assertEquals(listOf("1", "2", "4"), countdownLogs().map { it["code"] })
        assertEquals(PayResultCode.cancel(), ((countdownLogs().last()["data"] as Map<*, *>)["payCode"] as Number).toInt())
        assertTrue(pay.parent != null)
        val roomId = session.intent.getLongExtra(MobileirdcActivity.ROOM_ID, 0).toString()
        val orders = runBlocking { HttpRequestManger.getInstance().listChargeOrder(1).data }
        assertEquals(listOf(listOf(2.0, "alipay", roomId)), orders.map { listOf(it["productId"], it["payType"], it["uuid"]) })
        // None left: the get-off path's settlement, whose 确认下机 leaves.
        backend.setPlayTime("13800000000", 0, 1)
        confirmSettlement(session)
        waitFor { session.isFinishing }
        waitFor { backend.machine.leftRooms.isNotEmpty() && backend.logEvents.any { it["log_act"] == "run_out_of_time" } }
        assertEquals(299, ((backend.logEvents.first { it["log_act"] == "run_out_of_time" }["data"] as Map<*, *>)["cloudGameId"] as Number).toInt())
    }

    /** A cloud PC started on its tab with two minutes left is told so (though the machine counted a second before the
     *  stream screen joined its room), and offers its configuration's price, ordered as that configuration for this session. */
    @Test
    fun cloudPcOffersItsConfigurationsPrice() {
        SPStaticUtils.put("close_weixin_pay", 1)
        signIn(backend)
        backend.setPlayTime("13800000000", 100, 20)
        val main = startFromTheCloudPcTab()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        Thread.sleep(1500)
        val session = Robolectric.buildActivity(MobileirdcActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { popup<CommonMultiDialog>(session) != null }
        popup<CommonMultiDialog>(session)!!.findViewById<View>(R.id.dialog_multi_success_cv).performClick()
        val pay = popup<PayCloudDialog>(session)!!
        assertEquals("3", pay.findViewById<TextView>(R.id.dialog_pay_price_tv).text.toString())
        assertEquals(View.GONE, pay.findViewById<View>(R.id.dialog_pay_we_chat_cv).visibility)
        pay.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { countdownLogs().any { it["code"] == "4" } }
        val roomId = session.intent.getLongExtra(MobileirdcActivity.ROOM_ID, 0).toString()
        val orders = runBlocking { HttpRequestManger.getInstance().listChargeOrder(1).data }
        assertEquals(listOf(listOf(11.0, "alipay", roomId)), orders.map { listOf(it["productId"], it["payType"], it["uuid"]) })
        assertFalse(session.isFinishing)
    }
}
