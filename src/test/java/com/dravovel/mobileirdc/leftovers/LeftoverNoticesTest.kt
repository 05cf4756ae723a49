package com.dravovel.mobileirdc.leftovers

import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.dialog.QuestionCollectionBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Notices shown by their own call: the group QR code sheet (J5/I6). */
@RunWith(RobolectricTestRunner::class)
class LeftoverNoticesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun tappingTheGroupQrCodeSavesItToTheGalleryAndCloseShutsTheSheet() {
        QuestionCollectionBottomDialog.create(activity)
        ShadowLooper.idleMainLooper()
        val content = activity.window.decorView as android.view.ViewGroup
        content.findViewById<View>(R.id.qr_code).run { measure(0, 0); layout(0, 0, 200, 200); performClick() }
        ShadowLooper.idleMainLooper()
        val saved = shadowOf(activity.contentResolver).insertStatements
            .single { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) }
        assertEquals("sampleapp_weixin_qr_cod", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        content.findViewById<View>(R.id.close).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(content.findViewById(R.id.qr_code))
    }
}
