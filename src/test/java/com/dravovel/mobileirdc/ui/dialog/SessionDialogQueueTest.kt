package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Queue leave/stay, frozen queue and floating window (K10, O1). */
@RunWith(RobolectricTestRunner::class)
class SessionDialogQueueTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** K10, O1: a non-member gets no banner from an empty fill; 退出排队 leaves the queue and closes the dialog. */
    @Test
    fun quitStayDialogLeavesTheQueueAndShowsNoBannerOnAnEmptyFill() {
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 0, vipTime = 0))
        val events = ArrayList<String>()
        val dialog = QueueQuitStayDialog.create(activity, { events.add("quit") }, { events.add("card") })
        ShadowLooper.idleMainLooper()
        assertEquals(0, dialog.findViewById<FrameLayout>(R.id.layout_ad_banner).childCount)
        assertEquals("使用秒进卡可以更快进入游戏哦", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(listOf("quit"), events)
        assertNull(dialog.parent)
    }

    /** K10: 回到队列 restores the place; 退出 only closes; both report the dismissal. */
    @Test
    fun frozenQueueDialogGoesBackToTheQueueOnlyFromItsConfirm() {
        val events = ArrayList<String>()
        val first = QueueFrozenQueueDialog.create(activity, { events.add("dismiss") }, { events.add("back") })
        first.findViewById<View>(R.id.btn_no_cancel_queue).performClick()
        val second = QueueFrozenQueueDialog.create(activity, { events.add("dismiss") }, { events.add("back") })
        second.findViewById<View>(R.id.btn_cancel_queue).performClick()
        assertEquals(listOf("dismiss", "dismiss", "back"), events)
    }

    /** K10: the floating window needs the overlay permission (refused: a toast); 取消排队 cancels and reports the dismissal. */
    @Test
    fun flowViewSettingAsksForTheOverlayOrCancelsTheQueue() {
        val events = ArrayList<String>()
        val dialog = CloudGameFlowViewSettingDialog.create(activity, object : CloudGameFlowViewSettingDialog.FlowViewSettingListener {
            override fun onOpenFloatView() { events.add("float") }
            override fun onCancelQueue() { events.add("cancel") }
        }) { events.add("dismiss") }
        dialog.findViewById<View>(R.id.btn_open_float_view).performClick()
        assertEquals("没有权限开启悬浮窗", com.dravovel.mobileirdc.pay.payLatestToast())
        assertTrue(events.isEmpty())
        dialog.findViewById<View>(R.id.btn_cancel_queue).performClick()
        assertEquals(listOf("dismiss", "cancel"), events)
    }
}
