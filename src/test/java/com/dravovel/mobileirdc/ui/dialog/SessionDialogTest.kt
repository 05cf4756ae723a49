package com.dravovel.mobileirdc.ui.dialog

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.StandbyTimeAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The dialogs a running session shows: queue (K10), get off (K11), hang-up durations (K12), long idle (K16, A8). */
@RunWith(RobolectricTestRunner::class)
class SessionDialogTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** K10: queue index 2 is the third place; the wait is estimated from the cached queue_info. */
    @Test
    fun queueDialogShowsThePlaceAndTheEstimate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppConfig.getCache().put("queue_info", QueueInfoEvent(2, System.currentTimeMillis()))
        var cancelled = false
        val dialog = QueueCancelDialog.create(activity, object : QueueCancelDialog.QueueCancelDialogListener {
            override fun onNoCancel() {}
            override fun onCancelQueue() { cancelled = true }
            override fun onDismiss() {}
        }).show() as QueueCancelDialog
        val text = dialog.findViewById<TextView>(R.id.tv_queue_info).text.toString()
        assertEquals("当前排在3位排队预计等1分钟", text.replace(Regex("[< >\\s]"), ""))
        dialog.findViewById<View>(R.id.btn_cancel_queue).performClick()
        // The buttons' debouncing is global: it takes clicks again after a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(cancelled)
        assertEquals(QueueCancelDialog.RESULT_CANCEL_QUEUE, dialog.getCancelResult())
    }

    /** K11: back in a session shows the time used; 立即下机 leaves the room. */
    @Test
    fun getOffDialogShowsTheTimeUsedAndEndsTheSession() {
        val session = startSession(backend)
        session.onBackPressed()
        val text = session.window.decorView.findViewById<TextView>(R.id.text_view_current_time).text.toString()
        assertTrue(text, text.endsWith("00:00"))
        assertFalse(session.isFinishing)
        session.window.decorView.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(session.isFinishing)
        waitFor { backend.machine.leftRooms.isNotEmpty() }
    }

    /** A8, K16: no input for the monitor's time shows the long-idle warning; a touch restarts the count. */
    @Test
    fun noInputForTheTimeoutShowsTheIdleWarning() {
        val session = startSession(backend)
        val warning = { session.supportFragmentManager.findFragmentByTag("LongTimeNoOperationDialog") }
        val touch = { session.window.callback.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        touch()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        touch()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertNull(warning())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotNull(warning())
        (warning() as LongTimeNoOperationDialog).mDatabind.confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(warning())
    }

    /** K21: an XAPK entry that escapes the folder is not written; the others are. */
    @Test
    fun xapkEntryEscapingTheFolderIsNotWritten() {
        val dir = java.nio.file.Files.createTempDirectory("xapk").toFile()
        val zip = java.io.File(dir, "game.xapk")
        java.util.zip.ZipOutputStream(zip.outputStream()).use { out ->
            listOf("../escaped.txt", "game.apk").forEach { out.putNextEntry(java.util.zip.ZipEntry(it)); out.write(1); out.closeEntry() }
        }
        val task = com.dravovel.mobileirdc.app.utils.XApkInstallTask(zip, "com.example.game", object : com.dravovel.mobileirdc.app.utils.XApkInstallListener {
            override fun onStateChanged(state: com.dravovel.mobileirdc.app.utils.XApkInstallState) {}
        })
        val out = java.io.File(dir, "out")
        assertTrue(task.unzipTo(zip.path, out.path))
        assertTrue(java.io.File(out, "game.apk").exists())
        assertFalse(java.io.File(dir, "escaped.txt").exists())
    }

    /** K12: a type-2 duration is refused without VIP or free time, a type-3 one without free time; VIP time allows type 2. */
    @Test
    fun standbyDurationsFollowTheMemberRules() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val items = ObservableArrayList<ScreenSettingForVipItem>().apply {
            addAll(listOf(ScreenSettingForVipItem("10分钟", 1), ScreenSettingForVipItem("30分钟", 2), ScreenSettingForVipItem("60分钟", 3)))
        }
        fun list(user: UserInfoData): RecyclerView {
            AppDatabase.getInstance().userInfoDao().insert(user)
            return RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = StandbyTimeAdapter(activity, object : StandbyTimeAdapter.SelectLimitListener {
                    override fun onItemSelected(item: ScreenSettingForVipItem, position: Int) { events.add("selected ${item.name}") }
                    override fun onVipRequired(item: ScreenSettingForVipItem, position: Int) { events.add("vip ${item.name}") }
                    override fun onFreeTimeRequired(item: ScreenSettingForVipItem, position: Int) { events.add("free ${item.name}") }
                }, items)
                activity.setContentView(this)
                measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
                layout(0, 0, 600, 600)
            }
        }
        val plain = list(UserInfoData(freeTime = 0, vipTime = 0))
        (0..2).forEach { plain.getChildAt(it).performClick() }
        assertEquals(listOf("selected 10分钟", "vip 30分钟", "free 60分钟"), events)
        events.clear()
        val vip = list(UserInfoData(freeTime = 0, vipTime = 3600))
        (1..2).forEach { vip.getChildAt(it).performClick() }
        assertEquals(listOf("selected 30分钟", "free 60分钟"), events)
    }
}
