package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.collectKeyboard
import com.dravovel.mobileirdc.ui.activity.mobileirdc.fetchMyCollectKeyboardsForCategory
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigForGameDialog
import com.lxj.xpopup.impl.AttachListPopupView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** L2: the session panel's game archive; M4: the save dialogs the gamepad editor's export opens; M7: collected keyboards. */
@RunWith(RobolectricTestRunner::class)
class KeyboardsArchiveTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    private fun openArchive(session: MobileirdcActivity): GameArchiveFragment {
        session.binding.settingEntry.performClick()
        val panel = { session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) as OperationSettingsMenuDialog? }
        waitFor { panel()?.view != null && panel()!!.mDatabind.menuList.childCount == 4 }
        panel()!!.mDatabind.menuList.getChildAt(3).performClick()
        return panel()!!.childFragmentManager.findFragmentById(R.id.setting_content) as GameArchiveFragment
    }

    private fun <T> MobileirdcActivity.popup(type: Class<T>): T? =
        (window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }.filterIsInstance(type).firstOrNull()

    @Test
    fun cloudSaveNeedsTimeOrTheGamesCardAndOneClickOpensTheStoresPayPopup() {
        val session = startSession(backend)
        val users = AppDatabase.getInstance().userInfoDao()
        users.insert(UserInfoData(freeTime = 0, vipTime = 0))
        runBlocking { HttpRequestManger.getInstance().getUserSaveFileStatus(1, 299) }
        SPStaticUtils.put("shop_is_show", true)
        AppDatabase.getInstance().gameLoginModeDao().insertMode(GameLoginModeData("299", "no_account_path"))

        val archive = openArchive(session).mDatabind
        waitFor { archive.hasGameArchiveArea.visibility == View.VISIBLE }
        assertTrue(archive.archiveInUseTime.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        waitFor { backend.logEvents.any { it["log_act"] == "ad_show" && (it["data"] as Map<*, *>)["position"].toString() == "17" } }
        // No free or member time and no card for the game: the switch stays off and the panel closes.
        assertFalse(archive.archiveSwitch.isChecked)
        archive.archiveSwitch.performClick()
        assertFalse(archive.archiveSwitch.isChecked)
        assertFalse(SPStaticUtils.getBoolean("game_archive_switch", true))
        waitFor { session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) == null }

        // A kind-5 card naming the game allows it.
        users.insert(UserInfoData(card = "[{\"kind\":5,\"gameIds\":\"12;299\"}]"))
        val allowed = openArchive(session).mDatabind
        allowed.archiveSwitch.performClick()
        assertTrue(allowed.archiveSwitch.isChecked)
        assertTrue(SPStaticUtils.getBoolean("game_archive_switch", false))
        // Steam's one-click open, for a game the store sells: the store's pay popup over the session.
        assertEquals(View.VISIBLE, allowed.steamFileOpen.visibility)
        allowed.steamFileOpen.performClick()
        waitFor { session.popup(PayWebHorizontalDialog::class.java) != null }
    }

    @Test
    fun anExportedGamepadIsSavedAsTheGamesOrToAFileAndUploadedOnlyWhenAllowed() {
        val session = startSession(backend)
        val layout = "[{\"scanCode\":25,\"keyType\":1}]"
        // A cloud game: the upload goes to the category picked, under the gamepad's name; save keeps it as the game's.
        session.saveKeyConfig(layout)
        val forGame = session.popup(SaveKeyboardConfigForGameDialog::class.java)!!
        val category = forGame.findViewById<TextView>(R.id.layout_edit_category_name)
        waitFor { category.text.toString() == "动作" }
        forGame.findViewById<View>(R.id.layout_edit_category).performClick()
        (session.popup(AttachListPopupView::class.java)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals("射击", category.text.toString())
        forGame.findViewById<EditText>(R.id.edit_keyboard_name).setText("星海")
        forGame.findViewById<View>(R.id.tv_upload).performClick()
        waitFor { backend.keyboardUploads.isNotEmpty() }
        assertEquals(listOf("2", "星海(手柄)", layout), backend.keyboardUploads[0].let { listOf(it["category_id"], it["hotkey_name"], it["keyboard"]) })
        assertTrue(File(Config.getCustomKeyboardPath() + "星海(手柄)").exists())
        forGame.findViewById<View>(R.id.tv_define).performClick()
        assertNull(forGame.parent)
        assertEquals(layout, CacheDoubleStaticUtils.getString("hand_key_config"))

        // A cloud PC: saved to a file (no upload unless allowed), then kept as the PC's.
        session.saveCloudPcKeyConfig(layout)
        val toFile = session.popup(SaveKeyboardConfigDialog::class.java)!!
        assertEquals(View.GONE, toFile.findViewById<Group>(R.id.group_upload).visibility)
        toFile.findViewById<EditText>(R.id.edit_keyboard_name).setText("赛车")
        toFile.findViewById<View>(R.id.tv_define).performClick()
        assertEquals(SaveKeyboardConfigDialog.RESULT_SAVE_SUCCESS, toFile.getResult())
        assertEquals(layout, File(Config.getCustomKeyboardPath() + "赛车(手柄)").readText())
        assertEquals(layout, CacheDoubleStaticUtils.getString("cloud_pc_hand_key_config"))
        session.appViewModel.uploadEnabledLiveData().value = true
        session.saveCloudPcKeyConfig(layout)
        val allowed = session.popup(SaveKeyboardConfigDialog::class.java)!!
        waitFor { allowed.findViewById<Group>(R.id.group_upload).visibility == View.VISIBLE }
    }

    /** M7: a collected server keyboard joins the user's collected list; an unknown one is refused and adds nothing. */
    @Test
    fun aCollectedKeyboardIsListedAsMine() = runBlocking {
        signIn(backend)
        assertEquals(emptyList<String>(), fetchMyCollectKeyboardsForCategory().data.map { it.hotkeyName })
        collectKeyboard(1, 0)
        runCatching { collectKeyboard(99, 0) }
        assertEquals(listOf("星海远征键位"), fetchMyCollectKeyboardsForCategory().data.map { it.hotkeyName })
    }
}
