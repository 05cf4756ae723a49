package com.dravovel.mobileirdc.ui.activity.main

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.cloudPcTab
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.startFromTheCloudPcTab
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.dialog.CloudGameFlowViewSettingDialog
import com.dravovel.mobileirdc.ui.dialog.LongQueueRemindDialog
import com.dravovel.mobileirdc.ui.dialog.QueueCancelDialog
import com.dravovel.mobileirdc.ui.dialog.QueueQuitStayDialog
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** K10, E11, P4: 开始 on the cloud-PC tab while the stand-in's machines are taken waits in line on the main screen. */
@RunWith(RobolectricTestRunner::class)
class SessionQueueTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** The place in line outlives the test in the app's dispatch manager: leave it. */
    @After
    fun leaveTheLine() = MobileirdcWebSocketManage.getInstance().leaveQueue()

    /** Signs in (kept as the login keeps it: a member with VIP time when [member]) and taps 开始 on the cloud-PC tab of a new main screen. */
    private fun startAs(member: Boolean): MainActivity {
        signIn(backend)
        backend.setPlayTime("13800000000", 0, if (member) 3600 else 0)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(vipTime = if (member) 3600 else 0))
        return startFromTheCloudPcTab()
    }

    private fun place(main: Activity) = main.findViewById<TextView>(R.id.queue_place)

    private inline fun <reified T : View> popups(main: Activity): List<T> =
        (main.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<T>() }

    /** The VIP-privilege popups shown (CommonDialog: 去开通). */
    private fun vipPopups() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .filter { it.getButton(DialogInterface.BUTTON_POSITIVE)?.text == "去开通" }

    /** Another user (by [phone]) asks the dispatch to start; the future gets its room once a machine runs it. */
    private fun otherUsersStart(phone: String): CompletableFuture<Long> {
        val api = HttpRequestManger.getInstance()
        val token = runBlocking { api.sendSms(phone, 1); api.loginByPhone(phone, backend.smsCode(phone)!!, "dev").data.token }
        val room = CompletableFuture<Long>()
        OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${backend.machine.port}/ws").build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(JSONObject().put("type", "start").put("token", token).put("name", phone).toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                JSONObject(text).takeIf { it.getString("type") == "start" }?.let { room.complete(it.getLong("roomId")) }
            }
        })
        return room
    }

    @Test
    fun aNonMemberSeesThePlaceAndTheVipPopupOnceAndLeavesThroughQueueOperate() {
        backend.machine.machineCount = 0
        val main = startAs(member = false)
        waitFor { place(main).isShown && place(main).text == "排队中：第 1 位" }
        // E11: the VIP popup, with its queue_show log; P4: the queue's log.
        val vip = vipPopups().single()
        assertTrue(vip.isShowing)
        vip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { backend.logEvents.map { it["log_act"] }.containsAll(listOf("queue_show", "queue")) }
        assertEquals("5", (backend.logEvents.first { it["log_act"] == "queue_show" }["data"] as Map<*, *>)["source"])
        // Back offers the fast pass (no banner from an empty fill); 立即使用 stays in line.
        main.onBackPressed()
        val stay = popups<QueueQuitStayDialog>(main).single()
        assertEquals(0, stay.findViewById<FrameLayout>(R.id.layout_ad_banner).childCount)
        stay.findViewById<View>(R.id.btn_user_card).performClick()
        assertTrue(popups<QueueQuitStayDialog>(main).isEmpty())
        // The place tapped: the floating window needs the overlay permission (refused: a toast); 取消排队 leaves the line.
        place(main).performClick()
        val flow = popups<CloudGameFlowViewSettingDialog>(main).single()
        flow.findViewById<View>(R.id.btn_open_float_view).performClick()
        assertEquals("没有权限开启悬浮窗", payLatestToast())
        assertEquals(1, backend.machine.waitingUsers().size)
        flow.findViewById<View>(R.id.btn_cancel_queue).performClick()
        waitFor { backend.machine.waitingUsers().isEmpty() }
        assertFalse(main.findViewById<View>(R.id.queue_bar).isShown)
        // A second wait the same day shows no VIP popup.
        cloudPcTab(main).binding.tvConnectCloudPc.performClick()
        waitFor { place(main).isShown }
        assertEquals(listOf(vip), vipPopups())
    }

    @Test
    fun aMemberWaitsBehindAnotherUsersSessionWithTheEstimateAndStartsWhenItEnds() {
        backend.machine.machineCount = 1
        val room = otherUsersStart("13900000001").get(10, TimeUnit.SECONDS)
        val main = startAs(member = true)
        waitFor { place(main).isShown && place(main).text == "排队中：第 1 位" }
        assertTrue(vipPopups().isEmpty())
        // Back: the member's cancel dialog shows the place and the wait estimated from queue_info; 继续排队 stays.
        main.onBackPressed()
        val cancel = popups<QueueCancelDialog>(main).single()
        assertEquals("当前排在1位排队预计等30秒", cancel.findViewById<TextView>(R.id.tv_queue_info).text.toString().replace(Regex("[< >\\s]"), ""))
        cancel.findViewById<View>(R.id.btn_no_cancel_queue).performClick()
        // The buttons' debouncing is global: it takes clicks again after a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(popups<QueueCancelDialog>(main).isEmpty())
        assertTrue(place(main).isShown)
        // The other session ends (bye in its room): the machine is free and the first in line starts.
        OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${backend.machine.port}/room").build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("{\"type\":\"join\",\"roomId\":$room}")
                webSocket.send("{\"type\":\"bye\"}")
            }
        })
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(MobileirdcActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(main.findViewById<View>(R.id.queue_bar).isShown)
    }

    @Test
    fun aLongQueueIsRemindedOnce() {
        backend.machine.machineCount = 0
        (1..10).forEach { otherUsersStart("139000000%02d".format(it)) }
        waitFor { backend.machine.waitingUsers().size == 10 }
        val main = startAs(member = true)
        waitFor { place(main).text == "排队中：第 11 位" }
        assertEquals(1, popups<LongQueueRemindDialog>(main).size)
        // One more joins behind: the places are told again, and the reminder does not repeat.
        otherUsersStart("13900000099")
        waitFor { backend.logEvents.count { it["log_act"] == "queue" } == 2 }
        assertEquals(1, popups<LongQueueRemindDialog>(main).size)
    }

    /** E11: with the overlay permission held, waiting in a floating window closes the popup and stays in line. */
    @Test
    fun withTheOverlayPermissionTheFloatingWaitOpens() {
        ShadowSettings.setCanDrawOverlays(true)
        backend.machine.machineCount = 0
        val main = startAs(member = true)
        waitFor { place(main).isShown }
        place(main).performClick()
        popups<CloudGameFlowViewSettingDialog>(main).single().findViewById<View>(R.id.btn_open_float_view).performClick()
        assertTrue(popups<CloudGameFlowViewSettingDialog>(main).isEmpty())
        assertEquals(1, backend.machine.waitingUsers().size)
    }
}
