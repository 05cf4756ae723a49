package com.dravovel.mobileirdc.ui.dialog

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairFeedbackDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Saving the support QR code and joining the QQ group. */
@RunWith(RobolectricTestRunner::class)
class HelpQrCodeTest {
    @Test
    fun savingTheSupportQrCodeHandsItToTheGallery() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RepairFeedbackDialog()
        dialog.show(activity.supportFragmentManager, "repair_feedback")
        ShadowLooper.idleMainLooper()
        dialog.mDatabind.qrCode.run { measure(0, 0); layout(0, 0, 200, 200) }
        dialog.mDatabind.save.performClick()
        ShadowLooper.idleMainLooper()
        val saved = shadowOf(activity.contentResolver).insertStatements
            .single { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) }
        assertEquals("app_weixin_qr_code", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
    }

    @Test
    fun joiningTheQqGroupSendsTheGroupKeyToQq() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(CommonUtils.openQqQrCode(activity, "group-key-18"))
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertTrue(intent.data.toString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="))
        assertTrue(intent.data.toString().endsWith("%26k%3Dgroup-key-18"))
    }
}
