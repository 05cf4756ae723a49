/*
 * Runs MainActivity, mostly with the token set to an empty string. User-only entries must open the
 * login sheet on its quick-login page instead of starting an activity. The questionnaire sheet
 * must save its QR image and log its show and save events. closeQuickLoginSheet is the shared
 * step: each tap must bring the sheet up, and closing it must detach it, so the next entry starts
 * with no sheet open.
 */
package com.dravovel.mobileirdc.ui.activity.main

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.entry
import com.dravovel.mobileirdc.testing.userCentre
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.dravovel.mobileirdc.ui.dialog.QuestionCollectionBottomDialog
import com.dravovel.mobileirdc.ui.fragment.login.AutoLoginFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudGameFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What a logged-out user reaches from the main screen: 预约 and the user's own pages open the login sheet first; the questionnaire sheet. */
@RunWith(RobolectricTestRunner::class)
class MainEntriesTest {
    @get:Rule val backendRule = BackendRule()

    /**
     * Matches visible text only, so a hidden view with the same label is skipped.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The login sheet open on [main], on its quick-login page (its 手机号登录 button), closed again. */
    private fun closeQuickLoginSheet(main: MainActivity) {
        waitFor { main.supportFragmentManager.fragments.any { it is AutoLoginFragment && it.isVisible } }
        val quick = main.supportFragmentManager.fragments.first { it is AutoLoginFragment } as AutoLoginFragment
        assertEquals("手机号登录", quick.binding.btnPhoneLogin.text.toString())
        quick.binding.btnClose.performClick()
        // Only the decor view's direct children are checked for a LoginDialog.
        assertNull((main.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map(d::getChildAt).firstOrNull { it is LoginDialog } })
    }

    @Test
    fun bookingOnTheHomePageWhileLoggedOutOpensTheQuickLoginPage() {
        Config.setToken("")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // Waits until the home page with spareadId 1 has all four modules as children before
        // searching it for 预约.
        waitFor { home.childFragmentManager.fragments.any { it is CloudGameFragment && it.spareadId == 1 && it.binding.moduleList.childCount == 4 } }
        val page = home.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().first { it.spareadId == 1 }
        findText(page.binding.moduleList, "预约")!!.performClick()
        closeQuickLoginSheet(main)
    }

    @Test
    fun theUsersOwnPagesOpenTheLoginSheetFirst() {
        Config.setToken("")
        val centre = userCentre()
        val main = centre.requireActivity() as MainActivity
        for (name in listOf("消息", "我的收藏", "卡包", "上号助手", "问题反馈")) {
            centre.entry(name).performClick()
            closeQuickLoginSheet(main)
            // nextStartedActivity pops Robolectric's queue, so each entry is checked only for its
            // own start; the name passed as the message tells which entry started one.
            assertNull(name, shadowOf(main).nextStartedActivity)
        }
    }

    @Test
    fun questionnaireEntryShowsTheQrSheetLoggedOnShowAndOnSave() {
        val centre = userCentre()
        centre.entry("问卷调查").performClick()
        val sheet = (centre.requireActivity().window.decorView as ViewGroup).let { d ->
            (0 until d.childCount).map(d::getChildAt).filterIsInstance<QuestionCollectionBottomDialog>().single()
        }
        // Showing the sheet logs code 1 and saving the image logs code 2, in that order.
        val logs = { backendRule.server.logEvents.filter { it["log_act"] == "question_collection_bottom_dialog" }.map { it["code"] } }
        waitFor { logs() == listOf("1") }
        // The view is measured and laid out before the tap; the tap saves the QR image through the
        // content resolver.
        sheet.findViewById<View>(R.id.qr_code).run { measure(0, 0); layout(0, 0, 200, 200); performClick() }
        // Robolectric records each insert, and exactly one must target the external images
        // collection.
        val saved = shadowOf(centre.requireActivity().contentResolver).insertStatements
            .single { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) }
        assertEquals("sampleapp_weixin_qr_cod", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        waitFor { logs() == listOf("1", "2") }
        sheet.findViewById<View>(R.id.close).performClick()
        // Closing detaches the sheet from the decor view.
        assertNull(sheet.parent)
    }
}
