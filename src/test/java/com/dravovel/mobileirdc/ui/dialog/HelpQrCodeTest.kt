/*
 * Checks that CommonUtils.openQqQrCode reports success and starts an activity whose data URI has
 * the mqqopensdkapi scheme, with a url parameter that ends in the group key.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.app.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Joining the QQ group. */
@RunWith(RobolectricTestRunner::class)
class HelpQrCodeTest {
    @Test
    fun joiningTheQqGroupSendsTheGroupKeyToQq() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(CommonUtils.openQqQrCode(activity, "group-key-18"))
        // nextStartedActivity takes the intent Robolectric recorded; if openQqQrCode started
        // nothing, the assignment to the non-null Intent fails.
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertTrue(intent.data.toString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="))
        // "%26k%3D" is the percent-encoded form of "&k=", so the key travels inside the encoded
        // url value and is not a parameter of its own.
        assertTrue(intent.data.toString().endsWith("%26k%3Dgroup-key-18"))
    }
}
