package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Mouse speed (K17); the queue dialogs are tested through the queue (SessionQueueTest, SessionReconnectTest). */
@RunWith(RobolectricTestRunner::class)
class SessionDialogQueueTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** K17: the speed starts at 10, and a new one is kept (1-based) and reported. */
    @Test
    fun mouseSpeedIsKeptAndReported() {
        CacheDoubleStaticUtils.remove("mose_move_speed_int")
        var reported = -1
        val dialog = MouseSpeedSettingDialog.create(activity, object : MouseSpeedSettingDialog.OnSpeedChangedListener {
            override fun onSpeedChanged(speed: Int) { reported = speed }
        })
        val seekBar = dialog.findViewById<SeekBar>(R.id.seekbar)
        assertEquals(9, seekBar.progress)
        seekBar.progress = 14
        dialog.findViewById<View>(R.id.tv_define).performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(14, reported)
        assertEquals(15, CacheDoubleStaticUtils.getSerializable("mose_move_speed_int"))
        assertEquals(MouseSpeedSettingDialog.RESULT_CHANGE_MOUSE_SPEED, dialog.dismissResult)
    }
}
