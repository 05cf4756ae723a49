/*
 * Checks the game-archive page of the session's settings panel. With no free or VIP time and no
 * matching card, the archive switch refuses to turn on: it writes false to game_archive_switch,
 * closes the panel and leaves a membership prompt. That prompt leads through the member dialog to
 * PayDialog and a recorded charge order. After a kind-5 card listing game 299 is stored, the
 * switch turns on and the one-click open shows PayWebHorizontalDialog. The steps share state
 * through AppDatabase, SPStaticUtils and the backend's order and log records, so they depend on
 * running in the order written.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment
import com.dravovel.mobileirdc.ui.dialog.PayDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L2: the session panel's game archive; G5: the membership it offers for cloud saves. */
@RunWith(RobolectricTestRunner::class)
class SessionArchiveTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * Opens the panel through settingEntry and waits for all five menu rows. It then clicks index
     * 3, which puts GameArchiveFragment into setting_content, and returns that fragment.
     */
    private fun openArchive(session: MobileirdcActivity): GameArchiveFragment {
        session.binding.settingEntry.performClick()
        // This is a lambda, not a value: the dialog is looked up afresh on every call, since it
        // may not be added yet when first read.
        val panel = { session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) as OperationSettingsMenuDialog? }
        waitFor { panel()?.view != null && panel()!!.mDatabind.menuList.childCount == 5 }
        panel()!!.mDatabind.menuList.getChildAt(3).performClick()
        return panel()!!.childFragmentManager.findFragmentById(R.id.setting_content) as GameArchiveFragment
    }

    /**
     * Searches only the decor view's direct children, so it finds popups attached there; it
     * returns the first match or null.
     */
    private fun <T> MobileirdcActivity.popup(type: Class<T>): T? =
        (window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }.filterIsInstance(type).firstOrNull()

    /**
     * G5: the membership prompt's 开通会员 lists the member meals (first one picked) and the ways to pay (WeChat left out
     * when switched off); 立即开通 pays the picked meal through PayDialog, which the Alipay stand-in answers cancelled.
     */
    private fun openMember(session: MobileirdcActivity) {
        // Set before the member dialog opens, so its list of payment ways leaves out the one this
        // flag switches off and shows only 支付宝.
        SPStaticUtils.put("close_weixin_pay", 1)
        session.popup(OpenMemberForArchiveDialog::class.java)!!.findViewById<View>(R.id.confirm).performClick()
        val member = { session.supportFragmentManager.findFragmentByTag(OpenMemberDialog.TAG) as OpenMemberDialog? }
        // All three meal rows must exist before their names and selection are read.
        waitFor { member()?.view != null && member()!!.mDatabind.mealList.childCount == 3 }
        val meals = member()!!.mDatabind.mealList.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        assertEquals(listOf("VIP 月卡", "SVIP 月卡", "云存档 30 天"), meals.map { it.findViewById<TextView>(R.id.tv_meal_name).text.toString() })
        // Only the first meal starts selected.
        assertEquals(listOf(true, false, false), meals.map { it.isSelected })
        assertEquals("支付方式：支付宝", member()!!.mDatabind.rechargeTypes.text.toString())
        // Picks the second meal. Its price 68.00 is what PayDialog shows, and its product id 2 is
        // what the charge order records.
        meals[1].performClick()
        member()!!.mDatabind.openMember.performClick()
        val pay = session.popup(PayDialog::class.java)!!
        assertEquals("68.00", pay.findViewById<TextView>(R.id.dialog_pay_price_tv).text.toString())
        pay.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        // The payment ends with the 支付取消 toast, yet an order is still on record.
        waitFor { payLatestToast() == "支付取消" }
        // listChargeOrder(1) reads the orders back, and each pair checks both the picked product
        // and the pay type.
        assertEquals(listOf(2L to "alipay"), runBlocking { HttpRequestManger.getInstance().listChargeOrder(1).data }
            .map { (it["productId"] as Number).toLong() to it["payType"] })
    }

    @Test
    fun cloudSaveNeedsTimeOrTheGamesCardAndOneClickOpensTheStoresPayPopup() {
        val session = startSession(backend)
        val users = AppDatabase.getInstance().userInfoDao()
        users.insert(UserInfoData(freeTime = 0, vipTime = 0))
        // Requests the save-file status for game 299 before the archive page is opened.
        runBlocking { HttpRequestManger.getInstance().getUserSaveFileStatus(1, 299) }
        // Stored before openArchive, so the page is built with the shop shown and a login mode
        // recorded for game 299.
        SPStaticUtils.put("shop_is_show", true)
        AppDatabase.getInstance().gameLoginModeDao().insertMode(GameLoginModeData("299", "no_account_path"))

        val archive = openArchive(session).mDatabind
        // The saved-archive area appears once the status is in, and its in-use time reads like
        // 2024-01-31 09:05, as the regex requires.
        waitFor { archive.hasGameArchiveArea.visibility == View.VISIBLE }
        assertTrue(archive.archiveInUseTime.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        // Opening the page logs an ad_show event with position 17 in its data.
        waitFor { backend.logEvents.any { it["log_act"] == "ad_show" && (it["data"] as Map<*, *>)["position"].toString() == "17" } }
        // No free or member time and no card for the game: the switch stays off, the panel closes, membership is offered.
        assertFalse(archive.archiveSwitch.isChecked)
        archive.archiveSwitch.performClick()
        // The click is refused, so isChecked is still false right after it.
        assertFalse(archive.archiveSwitch.isChecked)
        // The preference is read with default true, so this passes only if false was actually
        // written.
        assertFalse(SPStaticUtils.getBoolean("game_archive_switch", true))
        // The refusal dismisses the settings panel before the membership prompt is used.
        waitFor { session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) == null }
        openMember(session)

        // A kind-5 card naming the game allows it.
        users.insert(UserInfoData(card = "[{\"kind\":5,\"gameIds\":\"12;299\"}]"))
        // The panel closed earlier, so the archive page is opened again and sees the new user row.
        val allowed = openArchive(session).mDatabind
        allowed.archiveSwitch.performClick()
        assertTrue(allowed.archiveSwitch.isChecked)
        // Read with default false, so only a stored true passes.
        assertTrue(SPStaticUtils.getBoolean("game_archive_switch", false))
        // Steam's one-click open, for a game the store sells: the store's pay popup over the session.
        assertEquals(View.VISIBLE, allowed.steamFileOpen.visibility)
        allowed.steamFileOpen.performClick()
        // Polled, since the pay popup need not appear at once after the click.
        waitFor { session.popup(PayWebHorizontalDialog::class.java) != null }
    }
}
