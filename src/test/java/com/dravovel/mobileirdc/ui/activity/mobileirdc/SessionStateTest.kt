/*
 * Runs a started session under Robolectric against the rule's backend server and checks three
 * things. A click on a resolution row is refused with a toast until the stored user has VIP time;
 * after that, a resolution message with width 1600 reaches the machine. The view model's product
 * lookup posts true for game 299 and false for 300. The video log carries the fps stored in
 * SPStaticUtils. Each test writes its preconditions into AppDatabase or preferences first, then
 * polls with waitFor, because the answers arrive later.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A running session's state: resolution (K14), products (K22), frame-rate cap (K20). */
@RunWith(RobolectricTestRunner::class)
class SessionStateTest {
    /**
     * Each test gets its own backend server from the rule, and the backend getter reads the rule's
     * server on every access.
     */
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** K14: the screen page refuses 1600×900 without VIP or free time; with VIP time the machine is asked for it. */
    @Test
    fun resolutionChoiceFollowsTheMemberRules() {
        // A user with zero free and zero VIP time is the case in which the 1600×900 row must be
        // refused, and this user is written before the session starts.
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 0, vipTime = 0))
        val session = startSession(backend)
        session.showSettingsMenu()
        // Runs the pending main-looper tasks so the settings dialog is attached before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper()
        val menu = session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) as OperationSettingsMenuDialog
        // The content fragment's root view is the RecyclerView of resolution rows.
        val list = menu.childFragmentManager.findFragmentById(R.id.setting_content)!!.requireView() as RecyclerView
        // Measures and lays out the list at 600×600 before each lookup so its child rows exist and
        // are bound. After notifyDataSetChanged, this layout pass is what rebinds the rows with
        // the new user data.
        fun row(position: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 600)
            return list.getChildAt(position)
        }
        // Position 1 is the 1600×900 row, and with no member time the click only shows a toast.
        row(1).performClick()
        assertEquals("开通会员后可选1600×900", payLatestToast())
        // The user now has VIP time, and notifyDataSetChanged makes the rows re-read it before the
        // second click.
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 0, vipTime = 3600))
        list.adapter!!.notifyDataSetChanged()
        row(1).performClick()
        // The resolution request reaches the machine later, so the machine's input log is polled.
        // last picks the newest resolution message in case several were sent.
        waitFor { backend.machine.input.any { it.contains("resolution") } }
        assertTrue(backend.machine.input.last { it.contains("resolution") }.contains("\"width\":1600"))
        // resolutionType 2 is what the session records once 1600×900 has been accepted.
        assertEquals(2, session.resolutionType)
    }

    /** K22: the session asks the stand-in whether the game has products. */
    @Test
    fun sessionAsksTheBackendForTheGamesProducts() {
        // On this backend game 299 has products and 300 has none. Each call posts its answer to
        // getProductByGameIdLiveEvent, which is polled because the answer arrives later.
        val model = startSession(backend).viewModel
        model.getProductByGameId(299)
        waitFor { model.getProductByGameIdLiveEvent.value == true }
        model.getProductByGameId(300)
        waitFor { model.getProductByGameIdLiveEvent.value == false }
    }

    /** K20: the frame-rate cap the session reports is the stored fps (30 unless set) off MediaTek chips. */
    @Test
    fun videoLogReportsTheFrameRateCap() {
        // The fps is stored before startSession, so the session's video log reports 60 as
        // remoteFps.
        SPStaticUtils.put("fps", 60)
        val model = startSession(backend).viewModel
        // Only the trailing "open" and the stored fps matter to the assertions; the zeros and
        // empty strings fill the other fields.
        model.sendJanusFpsLog(0, 0, 0, 0, 0f, "", "", 0, 0, 0, 0, "open")
        waitFor { backend.logEvents.any { it["log_act"] == "cloud_pc_video" } }
        val data = backend.logEvents.first { it["log_act"] == "cloud_pc_video" }["data"] as Map<*, *>
        assertEquals(60, (data["remoteFps"] as Number).toInt())
        // With isAuto = true the limit is 30, regardless of the 60 stored above.
        assertEquals(30, CommonUtils.getFpsLimit(isAuto = true))
    }
}
