/*
 * Checks the two dismiss listeners in turn. Each one gets a TeenagersDialog shown through XPopup
 * on a bare FragmentActivity, must detach it from its parent, and must then take a null popup
 * without throwing.
 */
package com.dravovel.mobileirdc.leftovers

import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeDismissListener
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog
import com.dravovel.mobileirdc.ui.fragment.main.home.PopupDismissListener
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The popup callbacks no popup is joined to: each dismisses the popup it is handed and skips a missing one. */
@RunWith(RobolectricTestRunner::class)
class LeftoverPopupCallbackTest {
    @Test
    fun dismissCallbacksCloseTheGivenPopup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = object : TeenagersDialog.Listener { override fun onClose() {} }
        for (callback in listOf(PopupDismissListener(), MemberPrivilegeDismissListener())) {
            // A fresh popup is shown for each listener, since the previous one was already
            // dismissed.
            val popup = XPopup.Builder(activity).asCustom(TeenagersDialog(activity, listener)).show()
            // A non-null parent proves the popup is attached before the listener runs.
            assertNotNull(popup.parent)
            callback.onDismiss(popup)
            assertNull(popup.parent)
            // Passing null must leave the listener silent rather than throwing.
            callback.onDismiss(null)
        }
    }
}
