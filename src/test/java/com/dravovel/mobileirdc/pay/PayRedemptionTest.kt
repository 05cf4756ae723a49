/*
 * Drives the redemption-code flow under Robolectric. A user signed in by SMS code opens the user
 * centre in a bare FragmentActivity and taps its 兑换码 entry. Robolectric only records the intent
 * that tap starts, so the test builds RedemptionCodeActivity from it by hand. Blank, valid and
 * repeated codes are then submitted, and each outcome is read from the view model's
 * redemptionLiveData and from the latest toast. BackendRule builds a new server for each test, so
 * nothing redeemed in an earlier test carries over.
 */
package com.dravovel.mobileirdc.pay

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G8: a code of the stand-in redeemed from the user centre's 兑换码 entry. */
@RunWith(RobolectricTestRunner::class)
class PayRedemptionTest {
    @get:Rule val backendRule = BackendRule()

    /** Opens the user centre and taps the menu entry named [name]; returns the host activity. */
    private fun tapUserCenterEntry(name: String): FragmentActivity {
        // A bare FragmentActivity hosts the fragment, so only UserCenterFragment's own menu is
        // under test. commitNow attaches it synchronously, so requireView works on the next line.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserCenterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_menu)
        // The menu fills asynchronously. waitFor pumps the main looper until the adapter reports
        // rows, and fails after ten seconds.
        waitFor { (menu.adapter?.itemCount ?: 0) > 0 }
        // Robolectric does no layout pass by itself, so the list is measured and laid out into a
        // 1000×2000 box to create its child views. An entry that falls below that height would not
        // be found by the search that follows.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 2000)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_menu_name).text.toString() == name }.performClick()
        // The caller reads the started intent from this activity's shadow.
        return activity
    }

    @Test
    fun aCodeRedeemsOnceAndEmptyInputIsRefused() {
        // Signing in first puts a token in Config before the redemption page makes any request.
        payLogin(backendRule.server)
        // nextStartedActivity pops the intent the tap recorded. It is null if the tap started
        // nothing, and the next line would then fail.
        val intent = shadowOf(tapUserCenterEntry("兑换码")).nextStartedActivity
        assertEquals(RedemptionCodeActivity::class.java.name, intent.component?.className)
        // The recorded intent is replayed unchanged, so any extras the user centre put on it reach
        // the page.
        val page = Robolectric.buildActivity(RedemptionCodeActivity::class.java, intent).setup().get()
        val input = page.findViewById<EditText>(R.id.edit_redemption_code)
        val submit = page.findViewById<View>(R.id.btn_submit)

        // A typed space is dropped, so blank input stays empty and is refused without a request.
        input.setText(" ")
        submit.performClick()
        assertEquals("兑换码不能为空", payLatestToast())
        // A null value shows the view model never posted a result, so the blank input was refused
        // before any request.
        assertNull(page.viewModel.redemptionLiveData.value)

        input.setText("WELCOME2026")
        submit.performClick()
        // The request completes off the main thread, so the test waits for the LiveData value
        // rather than for a fixed delay.
        waitFor { page.viewModel.redemptionLiveData.value != null }
        // Code 0 is the result a first, successful redemption posts.
        assertEquals(0, page.viewModel.redemptionLiveData.value!!.code)

        submit.performClick()
        // The value is already non-null from the first submit, so this wait keys on a non-zero
        // code instead.
        waitFor { page.viewModel.redemptionLiveData.value!!.code != 0 }
        // The toast shows the backend's rejection message as it arrived.
        assertEquals("code already redeemed", payLatestToast())
    }
}
