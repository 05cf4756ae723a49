package com.dravovel.mobileirdc.leftovers

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Notices shown by their own call: the pre-sale appointment notice (F3). */
@RunWith(RobolectricTestRunner::class)
class LeftoverNoticesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun appointmentNoticeOpensTheStorePageWithTheTokenParameterAndCloses() {
        val dialog = AppointmentNoticeConfirmDialog.create("https://m.haishagame.example/store?id=5", "星海")
        dialog.show(activity.supportFragmentManager, "appointment")
        ShadowLooper.idleMainLooper()
        assertEquals("你预约的星海游戏正在预售", dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        dialog.requireView().findViewById<View>(R.id.to_see).performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://m.haishagame.example/store?id=5&token=", opened.getStringExtra("url"))
        assertNull(dialog.dialog)
    }
}
