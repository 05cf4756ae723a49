/*
 * Exercises the settings panel of a running session end to end. In a cloud game it covers the
 * hang-up durations and the repair dialog's QR save. On a cloud PC's operation page it covers
 * layouts, gamepad display, mouse speed, sound and gamepad saving. It also edits and saves a cloud
 * game's gamepad. Helpers open a panel page by menu index, find popups among the decor view's
 * children, list the keys of the visible HandleView and send single touches. Results are read from
 * views, the backend's records (machine input, rooms left, log events, keyboard uploads),
 * CacheDoubleStaticUtils, the content resolver and the key file directory. These stores persist
 * across steps, so each test relies on its steps' order.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting

import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.getOff
import com.dravovel.mobileirdc.testing.startCloudPc
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairFeedbackDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment
import com.dravovel.mobileirdc.ui.dialog.MouseSpeedSettingDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigForGameDialog
import com.dravovel.mobileirdc.ui.view.jview.HandleView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.lxj.xpopup.impl.AttachListPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Issue 26: the session's settings panel (设置) in a running cloud game and cloud PC. */
@RunWith(RobolectricTestRunner::class)
class SessionPanelTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * Null when the panel is not added; the tests use this to see that it has closed.
     */
    private fun panel(session: MobileirdcActivity) =
        session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) as OperationSettingsMenuDialog?

    /** Opens 设置 and the menu entry at [entry] of [entries]; returns the page shown. */
    private fun openPage(session: MobileirdcActivity, entries: Int, entry: Int): View {
        session.binding.settingEntry.performClick()
        // Waiting for exactly entries rows (5 in a cloud game, 4 on a cloud PC here) makes sure
        // the rows are bound before one is clicked, and it checks the menu's length.
        waitFor { panel(session)?.view != null && panel(session)!!.mDatabind.menuList.childCount == entries }
        panel(session)!!.mDatabind.menuList.getChildAt(entry).performClick()
        // The clicked entry's fragment sits in setting_content, and its root view is returned for
        // further lookups.
        return panel(session)!!.childFragmentManager.findFragmentById(R.id.setting_content)!!.requireView()
    }

    /**
     * Lists only the rows currently attached to the RecyclerView, in layout order, not every
     * adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Takes the last match, so a newer popup of the same class wins over an older one still
     * attached. The second save dialog of the cloud PC test is found this way.
     */
    private fun <T> MobileirdcActivity.popup(type: Class<T>): T? =
        (window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }.filterIsInstance(type).lastOrNull()

    /**
     * The keys are the children of the first child of the first visible HandleView among the
     * session root's direct children; first throws when no HandleView is visible.
     */
    private fun shownKeys(session: MobileirdcActivity): List<View> {
        val root = session.binding.root as ViewGroup
        val handle = (0 until root.childCount).map { root.getChildAt(it) }.first { it is HandleView && it.visibility == View.VISIBLE } as ViewGroup
        return (handle.getChildAt(0) as ViewGroup).let { keys -> (0 until keys.childCount).map { keys.getChildAt(it) } }
    }

    /**
     * Builds a one-pointer event at (x, 0), using the current uptime as both down time and event
     * time, and dispatches it straight to the view.
     */
    private fun touch(view: View, action: Int, x: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 0f, 0))

    /** Leaves [session] through 立即下机 and the settlement's 确认下机. */
    private fun leave(session: MobileirdcActivity) {
        getOff(session)
        // Rooms left are recorded on the machine, so a non-empty list shows the exit went through.
        waitFor { backend.machine.leftRooms.isNotEmpty() }
    }

    /** K12, L1 (I): 挂机设置 offers each duration to whom its type allows; a chosen one keeps the machine and closes the panel. The panel's 问题反馈 saves the support QR code to the gallery. */
    @Test
    fun hangUpKeepsTheMachineForTheChosenTimeAndRepairSavesTheQrCode() {
        // A var, because the test starts a second session at the end and compares rooms.
        var session = startSession(backend)
        // A member with VIP time but no free time, which is the user the duration checks below
        // see.
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 0, vipTime = 3600))
        // This session's room id, compared with the next session's to show that the machine was
        // kept.
        val room = session.intent.getLongExtra(MobileirdcActivity.ROOM_ID, 0)

        // Menu entry 4 of 5 brings up the repair dialog, tagged RepairFeedbackDialog.
        openPage(session, 5, 4)
        waitFor { session.supportFragmentManager.findFragmentByTag("RepairFeedbackDialog")?.view != null }
        val repair = session.supportFragmentManager.findFragmentByTag("RepairFeedbackDialog") as RepairFeedbackDialog
        // The QR image view is measured and given a 200×200 box so it has a size when it is saved.
        repair.mDatabind.qrCode.run { measure(0, 0); layout(0, 0, 200, 200) }
        repair.mDatabind.save.performClick()
        ShadowLooper.idleMainLooper()
        // The content resolver's shadow records inserts, and exactly one of them must target the
        // external images collection.
        val saved = shadowOf(session.contentResolver).insertStatements
            .single { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) }
        assertEquals("app_weixin_qr_code", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))

        // The panel is still open behind the repair dialog. Entry 2 shows the durations page, a
        // RecyclerView of three rows.
        panel(session)!!.mDatabind.menuList.getChildAt(2).performClick()
        val durations = panel(session)!!.childFragmentManager.findFragmentById(R.id.setting_content)!!.requireView() as RecyclerView
        waitFor { durations.childCount == 3 }
        // A member without free time: 60 minutes (type 3) needs free time; 30 minutes (type 2) is open to members.
        rows(durations)[2].performClick()
        assertEquals("有畅玩时长时可选60分钟", payLatestToast())
        assertTrue(panel(session) != null)
        // Row 1, 30 minutes, is accepted: the panel closes, a success toast shows and a hangup log
        // with hangupResultCode 1 is recorded.
        rows(durations)[1].performClick()
        waitFor { panel(session) == null }
        assertEquals("挂机成功，机器将为你保留", payLatestToast())
        assertTrue(backend.logEvents.any { it["log_act"] == "hangup" && (it["data"] as Map<*, *>)["hangupResultCode"].toString() == "1" })

        // Left within the time, the machine stays the user's: the next start joins the same room.
        leave(session)
        session = startSession(backend)
        // The same room id means startSession joined the room kept by the hang-up instead of
        // getting a new one.
        assertEquals(room, session.intent.getLongExtra(MobileirdcActivity.ROOM_ID, 0))
    }

    /**
     * L5, M5, M7, K17 (II), M4 (IV): a cloud PC's 操作设置 lists the collected layouts and the files saved here, collects a
     * shared one, shows a chosen gamepad file, sets the mouse speed, switches the sound on the machine and edits the gamepad.
     */
    @Test
    fun cloudPcOperationPagePicksLayoutsAndSetsMouseAndSound() {
        // One key at 10,10, sized 8×8, with scanCode 25 and key size 6; the test expects it shown
        // labelled A.
        val gamepad = "[{\"leftMargin\":10,\"topMargin\":10,\"width\":8,\"height\":8,\"scanCode\":25,\"keyType\":1,\"size\":6}]"
        // Clears the custom-key directory so this file is the only one found; the (手柄) suffix is
        // the form the saves below also produce.
        File(Config.getCustomKeyboardPath()).run { deleteRecursively(); mkdirs() }
        File(Config.getCustomKeyboardPath() + "赛车(手柄)").writeText(gamepad)
        val session = startCloudPc(backend)
        // A cloud PC's menu has no archive entry.
        val page = openPage(session, 4, 1)
        val mine = page.findViewById<RecyclerView>(R.id.recycler_view_keyboard)
        val shared = page.findViewById<RecyclerView>(R.id.recycler_view)
        // At first mine holds only the local file and shared holds one backend layout; collecting
        // adds that layout to mine, ahead of the file.
        waitFor { mine.childCount == 1 && shared.childCount == 1 }
        val collect = rows(shared)[0].findViewById<TextView>(R.id.tv_keyboard_collection_state)
        // The collect marker's colour shows its state: color_60_white before collecting,
        // color_f9dd4a after.
        assertEquals(ContextCompat.getColor(session, R.color.color_60_white), collect.currentTextColor)
        collect.performClick()
        waitFor { mine.childCount == 2 }
        assertEquals(ContextCompat.getColor(session, R.color.color_f9dd4a), collect.currentTextColor)
        assertEquals(listOf("星海远征键位", "赛车(手柄)"), rows(mine).map { it.findViewById<TextView>(R.id.tv_keyboard_name).text.toString() })

        // A gamepad file is shown over the stream.
        rows(mine)[1].performClick()
        waitFor { (0 until (session.binding.root as ViewGroup).childCount).any { (session.binding.root as ViewGroup).getChildAt(it) is HandleView } }
        assertEquals(listOf("A"), shownKeys(session).map { (it as TextView).text.toString() })

        val mouse = page.findViewById<TextView>(R.id.mouse_speed)
        // The mouse speed starts at 10.
        assertEquals("鼠标速度：10", mouse.text.toString())
        mouse.performClick()
        val speed = session.popup(MouseSpeedSettingDialog::class.java)!!
        // The shown speed is the bar's progress plus one, so progress 4 displays 5 and stores 5
        // under mose_move_speed_int.
        speed.findViewById<SeekBar>(R.id.seekbar).progress = 4
        speed.findViewById<View>(R.id.tv_define).performClick()
        // The label is checked only after the main looper has run through a second of clock time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("鼠标速度：5", mouse.text.toString())
        assertEquals(5, CacheDoubleStaticUtils.getSerializable("mose_move_speed_int"))

        // Switching the sound off sends an audio message with enabled false to the machine.
        page.findViewById<View>(R.id.volume_switch).performClick()
        waitFor { backend.machine.input.any { it.contains("\"type\":\"audio\"") && it.contains("\"enabled\":false") } }

        // M4: 编辑手柄 then 保存 saves the PC's gamepad to a file (no upload unless allowed) and keeps it as the PC's.
        page.findViewById<View>(R.id.edit_handle).performClick()
        session.findViewById<View>(R.id.key_save).performClick()
        val toFile = session.popup(SaveKeyboardConfigDialog::class.java)!!
        assertEquals(View.GONE, toFile.findViewById<Group>(R.id.group_upload).visibility)
        toFile.findViewById<EditText>(R.id.edit_keyboard_name).setText("越野")
        toFile.findViewById<View>(R.id.tv_define).performClick()
        // getResult already holds the save outcome right after 确定 is clicked.
        assertEquals(SaveKeyboardConfigDialog.RESULT_SAVE_SUCCESS, toFile.getResult())
        // The file is named with the typed name plus (手柄). Its text also becomes
        // cloud_pc_hand_key_config, so the PC's gamepad is the saved one.
        val file = File(Config.getCustomKeyboardPath() + "越野(手柄)").readText()
        assertTrue(file.contains("\"scanCode\":25"))
        assertEquals(file, CacheDoubleStaticUtils.getString("cloud_pc_hand_key_config"))
        // With uploads enabled, reopening the editor and saving gives a second dialog. popup takes
        // the last match, so this new dialog is found over the first, and its upload group turns
        // visible.
        session.appViewModel.uploadEnabledLiveData().value = true
        openPage(session, 4, 1).findViewById<View>(R.id.edit_handle).performClick()
        session.findViewById<View>(R.id.key_save).performClick()
        val allowed = session.popup(SaveKeyboardConfigDialog::class.java)!!
        assertFalse(allowed === toFile)
        waitFor { allowed.findViewById<Group>(R.id.group_upload).visibility == View.VISIBLE }
    }

    /**
     * M2, M3, L4, M4 (IV): 编辑手柄 puts a cloud game's gamepad into editing (drag kept on screen, a tap renames, −/+ size);
     * 保存 exports it to the game's save dialog, and the saved layout is what the session shows, then and next time.
     */
    @Test
    fun anEditedGamepadIsSavedForTheGameAndShownNextTime() {
        // keyBoardId and handle_id of 1 give the game a keyboard and a gamepad layout, which is
        // why the mode list has two rows.
        val game = SpareadGame(299, "星海远征", null, 1, 0, null).apply { keyBoardId = 1; handle_id = 1 }
        var session = startSession(backend, game)
        val modes = (openPage(session, 5, 1) as ViewGroup).findViewById<RecyclerView>(R.id.mode_list)
        waitFor { modes.childCount == 2 }
        // The second mode row shows the gamepad, which adds a HandleView to the session root.
        modes.getChildAt(1).performClick()
        waitFor { (0 until (session.binding.root as ViewGroup).childCount).any { (session.binding.root as ViewGroup).getChildAt(it) is HandleView } }
        (panel(session)!!.childFragmentManager.findFragmentById(R.id.setting_content) as OperationSettingsForCloudGameFragment).binding.editHandle.performClick()
        // editHandle closes the panel and puts the gamepad into editing, with its keys in
        // key_container.
        waitFor { panel(session) == null }

        val keys = session.findViewById<FrameLayout>(R.id.key_container)
        // The game's gamepad has five keys, whose scanCodes are checked in order after saving.
        assertEquals(5, keys.childCount)
        // Runs pending main-looper work so keys.width is read after it.
        ShadowLooper.idleMainLooper()
        val a = keys.getChildAt(0) as HandleButtonView
        // Dragging A left by the whole container width would push it off screen; the editor stops
        // it at the edge, leaving leftMargin 0.
        touch(a, MotionEvent.ACTION_DOWN, 0f)
        touch(a, MotionEvent.ACTION_MOVE, -keys.width.toFloat())
        touch(a, MotionEvent.ACTION_UP, -keys.width.toFloat())
        assertEquals(0, (a.layoutParams as FrameLayout.LayoutParams).leftMargin)

        // Looked up by tag each time it is needed, so every call sees the dialog currently shown.
        val names = { session.supportFragmentManager.findFragmentByTag("EditKeyNameTipsDialog") as EditKeyNameTipsDialog? }
        a.performClick()
        waitFor { names()?.view != null }
        // The typed name is trimmed and shown on a new line under the key's own label, so A
        // becomes "A\n跳".
        names()!!.mDatabind.inputKeyName.setText("  跳 ")
        names()!!.mDatabind.confirm.performClick()
        assertEquals("A\n跳", a.text.toString())
        // SELECT (size 6) grows two steps: its width and height by 1.3 / 1.1.
        val select = keys.getChildAt(2) as HandleButtonView
        // The size before growing, compared after two steps.
        val (width, height) = select.layoutParams.width to select.layoutParams.height
        select.performClick()
        // Waiting for SELECT in the input makes sure this is the dialog for the newly tapped key,
        // not the one just confirmed.
        waitFor { names()?.view != null && names()!!.mDatabind.inputKeyName.text.toString() == "SELECT" }
        // defaultName closes the dialog without renaming, and SELECT stays the key being edited.
        names()!!.mDatabind.defaultName.performClick()
        session.findViewById<View>(R.id.key_bigger).performClick()
        session.findViewById<View>(R.id.key_bigger).performClick()
        // Two steps take size 6 to 8, and each side ends at its start value × 1.3 / 1.1, within 2
        // px for rounding; a 110 px side ends at 130 px.
        assertEquals("8", session.findViewById<TextView>(R.id.key_size).text.toString())
        assertEquals(width * 1.3 / 1.1, select.layoutParams.width.toDouble(), 2.0)
        assertEquals(height * 1.3 / 1.1, select.layoutParams.height.toDouble(), 2.0)
        ShadowLooper.idleMainLooper()

        // Saving leaves editing, which removes key_container from the activity, and opens the
        // per-game save dialog.
        session.findViewById<View>(R.id.key_save).performClick()
        assertEquals(null, session.findViewById<View>(R.id.key_container))
        val forGame = session.popup(SaveKeyboardConfigForGameDialog::class.java)!!
        val category = forGame.findViewById<TextView>(R.id.layout_edit_category_name)
        // The category name is filled in later, so it is polled until it reads 动作 before another
        // is picked.
        waitFor { category.text.toString() == "动作" }
        forGame.findViewById<View>(R.id.layout_edit_category).performClick()
        (session.popup(AttachListPopupView::class.java)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        forGame.findViewById<EditText>(R.id.edit_keyboard_name).setText("星海")
        forGame.findViewById<View>(R.id.tv_upload).performClick()
        // The upload carries the chosen category and the typed name with (手柄) appended.
        waitFor { backend.keyboardUploads.isNotEmpty() }
        assertEquals(listOf("2", "星海(手柄)"), backend.keyboardUploads[0].let { listOf(it["category_id"], it["hotkey_name"]) })
        // 确定 stores the layout as JSON under hand_key_config.
        forGame.findViewById<View>(R.id.tv_define).performClick()
        // The export: keys in percentages of the screen, heights of its width, with their names and sizes.
        val saved = GsonUtils.fromJson<List<JVkeyBean>>(CacheDoubleStaticUtils.getString("hand_key_config"), GsonUtils.getListType(JVkeyBean::class.java))
        // Key order is kept: A is first with scanCode 25, and the last key has scanCode 0.
        assertEquals(listOf(25, 24, 27, 21, 0), saved.map { it.scanCode })
        // A's leftMargin is 0, as left by the drag, and its description is the trimmed name.
        assertEquals(listOf(0f, "跳"), listOf(saved[0].leftMargin, saved[0].keyboardDescription))
        assertEquals(8, saved[2].size)
        // Heights are stored as a percentage of the container width, so a 130 px key in a 1000 px
        // container saves 13.0.
        assertEquals(select.layoutParams.height * 100f / keys.width, saved[2].height, 0.01f)
        // The session's own HandleView already shows the renamed key right after saving.
        assertEquals("A\n跳", (shownKeys(session)[0] as TextView).text.toString())

        leave(session)
        // A new session for the same game loads the saved layout, so the renamed key is shown
        // again.
        session = startSession(backend, game)
        waitFor { (0 until (session.binding.root as ViewGroup).childCount).any { (session.binding.root as ViewGroup).getChildAt(it) is HandleView } }
        assertEquals("A\n跳", (shownKeys(session)[0] as TextView).text.toString())
    }
}
