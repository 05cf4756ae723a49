package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.bluetooth.BluetoothClass
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.app.utils.KeyCodeMap
import com.dravovel.mobileirdc.app.utils.KeyCommandMappingByWebRTC
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ext.BluetoothClassHelper
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog
import com.dravovel.mobileirdc.ui.dialog.NetworkAbnormalDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A running session's state: resolution (K14), network tip (K15), save disconnect (K13), products (K22), real name (K23), frame-rate cap (K20), key combos (K19), peripherals (K18). */
@RunWith(RobolectricTestRunner::class)
class SessionStateTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** K14: the screen page refuses 1600×900 without VIP or free time; with VIP time the machine is asked for it. */
    @Test
    fun resolutionChoiceFollowsTheMemberRules() {
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 0, vipTime = 0))
        val session = startSession(backend)
        session.showSettingsMenu()
        ShadowLooper.idleMainLooper()
        val menu = session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) as OperationSettingsMenuDialog
        val list = menu.childFragmentManager.findFragmentById(R.id.setting_content)!!.requireView() as RecyclerView
        fun row(position: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 600)
            return list.getChildAt(position)
        }
        row(1).performClick()
        assertEquals("开通会员后可选1600×900", payLatestToast())
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 0, vipTime = 3600))
        list.adapter!!.notifyDataSetChanged()
        row(1).performClick()
        waitFor { backend.machine.input.any { it.contains("resolution") } }
        assertTrue(backend.machine.input.last { it.contains("resolution") }.contains("\"width\":1600"))
        assertEquals(2, session.resolutionType)
    }

    /** K15: a network delay posted in the session shows the RTT tip with it. */
    @Test
    fun networkDelayShowsTheRttTip() {
        val session = startSession(backend)
        session.viewModel.postCurrentNetworkDelayMsLevel(180)
        ShadowLooper.idleMainLooper()
        val tip = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tips_info)
        assertEquals("当前网络延迟 180ms", tip.text.toString())
        // The abnormal-network dialog hands on its confirm; the abnormal speed result answers 2 for cancel.
        var confirmed = false
        NetworkAbnormalDialog.create(session, {}, { confirmed = true }).findViewById<View>(R.id.speed_confirm).performClick()
        assertTrue(confirmed)
        GameSpeedMeasurementAbnormalDialog().show(session.supportFragmentManager, "speed")
        ShadowLooper.idleMainLooper()
        (session.supportFragmentManager.findFragmentByTag("speed") as GameSpeedMeasurementAbnormalDialog).getBinding().speedCancel.performClick()
        assertEquals(2, session.appViewModel.speedAbnormalDialogResult.value)
    }

    /** K13, K22, K23: the session's save-disconnect, the game's products and the real-name check answer from the stand-in. */
    @Test
    fun sessionAsksTheBackendForSaveProductsAndUser() {
        val model = startSession(backend).viewModel
        model.saveSteamFileTime(299)
        waitFor { model.saveSteamFileTimeLiveEvent.value != null }
        model.getProductByGameId(299)
        waitFor { model.getProductByGameIdLiveEvent.value == true }
        model.getProductByGameId(300)
        waitFor { model.getProductByGameIdLiveEvent.value == false }
        model.checkIsRealName()
        waitFor { model.isRealNameLiveEvent.value != null }
        assertEquals("13800000000", model.isRealNameLiveEvent.value!!.phone)
    }

    /** K20: the frame-rate cap the session reports is the stored fps (30 unless set) off MediaTek chips. */
    @Test
    fun videoLogReportsTheFrameRateCap() {
        SPStaticUtils.put("fps", 60)
        val model = startSession(backend).viewModel
        model.sendJanusFpsLog(0, 0, 0, 0, 0f, "", "", 0, 0, 0, 0, "open")
        waitFor { backend.logEvents.any { it["log_act"] == "cloud_pc_video" } }
        val data = backend.logEvents.first { it["log_act"] == "cloud_pc_video" }["data"] as Map<*, *>
        assertEquals(60, (data["remoteFps"] as Number).toInt())
        assertEquals(30, CommonUtils.getFpsLimit(isAuto = true))
    }

    /** K19: Alt+F4, Alt+Tab, Ctrl+Alt+Del and the Win key are told apart by the keys sent over WebRTC. */
    @Test
    fun systemKeyCombosAreRecognised() {
        val vk = { key: Int -> KeyCommandMappingByWebRTC.getKeyCodeMap()[KeyCodeMap.keyCommand[key]]!! }
        val alt = vk(KeyEvent.KEYCODE_ALT_LEFT)
        assertTrue(CommonUtils.isCtrlEnterCombo(listOf(vk(KeyEvent.KEYCODE_F4)), listOf(alt)))
        assertFalse(CommonUtils.isCtrlEnterCombo(listOf(vk(KeyEvent.KEYCODE_F4)), listOf(vk(KeyEvent.KEYCODE_CTRL_LEFT))))
        assertTrue(CommonUtils.isCtrlComboPressed(listOf(vk(KeyEvent.KEYCODE_TAB)), listOf(vk(KeyEvent.KEYCODE_ALT_RIGHT))))
        assertTrue(CommonUtils.isTripleKeyCombo(listOf(vk(KeyEvent.KEYCODE_FORWARD_DEL)), listOf(alt, vk(KeyEvent.KEYCODE_CTRL_RIGHT))))
        assertFalse(CommonUtils.isTripleKeyCombo(listOf(vk(KeyEvent.KEYCODE_FORWARD_DEL)), listOf(alt)))
        assertTrue(CommonUtils.containsSpecialKey(listOf(alt, 91.toByte())))
        assertFalse(CommonUtils.containsSpecialKey(listOf(alt)))
    }

    /** K18: a Bluetooth peripheral's class tells keyboard (also with pointing), mouse and gamepad apart; other devices are none. */
    @Test
    fun peripheralTypeFollowsTheBluetoothClass() {
        val ofClass = { value: Int -> BluetoothClass::class.java.getDeclaredConstructor(Int::class.java).apply { isAccessible = true }.newInstance(value) }
        assertEquals(listOf(1, 2, 1, 3, 0), listOf(0x540, 0x580, 0x5C0, 0x508, 0x20C).map { BluetoothClassHelper.getPeripheralType(ofClass(it)) })
    }
}
