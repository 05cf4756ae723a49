/*
 * Drives the real-name verification pages under Robolectric against BackendRule's server.
 * Robolectric only records the Intents that pages start, so each test starts the next page itself
 * from the recorded Intent. Every test but the in-game prompt test logs in with settingsLogIn
 * first. The in-game test builds its activity before logging in. Together the tests cover the
 * ID-card result dialog, the SMS step before re-entering an identity, the in-game prompt with its
 * logged events, and a refused face check, whose message is read through payLatestToast().
 */
package com.dravovel.mobileirdc.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import androidx.lifecycle.Observer
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.activity.checkIsRealName
import kotlinx.coroutines.runBlocking
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity
import com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity
import com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.AuthenticationInGameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.dravovel.mobileirdc.pay.payLatestToast

/** Real-name checks: the ID-card page from the settings screen, re-verifying by SMS, and the in-game prompt. */
@RunWith(RobolectricTestRunner::class)
class SettingsRealNameTest {
    /**
     * backend is a getter, so every use reads the rule's server at the time of the call rather
     * than a value captured when the test object was built.
     */
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * Builds whatever class the intent's component names and takes it through setup(). asSubclass
     * throws if that class is not an Activity, so a wrong target fails here.
     */
    private fun start(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * Each call builds a new settings screen and walks the whole path to AuthenticationActivity.
     * byFace picks the face-check button instead of the plain submit.
     */
    private fun submitIdCard(name: String, idCard: String, byFace: Boolean = false): String {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.binding.tvRealName.performClick()
        val page = start(shadowOf(settings).nextStartedActivity) as AuthenticationActivity
        page.binding.editName.setText(name)
        page.binding.editIdCard.setText(idCard)
        (if (byFace) page.binding.btnFace else page.binding.btnSubmit).performClick()
        var result: TextView? = null
        // The dialog appears only after the server replies, so the lambda polls for the result
        // view and also stores it in result. That way the non-null check and the text read use the
        // same view.
        waitFor { page.window.decorView.findViewById<TextView>(R.id.dialog_authentication_result_tv)?.also { result = it } != null }
        return result!!.text.toString()
    }

    @Test
    fun anIdCardPassesOnceAndIsRefusedForASecondAccount() {
        settingsLogIn(backend)
        // The same name and ID number pass for the first account. After logging in as a second
        // phone, the server answers that they are bound to another account.
        assertEquals("身份信息已通过实名认证", submitIdCard("张三", "11010119900307123X"))
        settingsLogIn(backend, "13800000001")
        assertEquals("该身份信息已被其他账号绑定", submitIdCard("张三", "11010119900307123X"))
    }

    @Test
    fun theFaceCheckRunsFromTheSignedTicketToTheFaceIdAndShowsTheResult() {
        settingsLogIn(backend)
        assertEquals("身份信息已通过实名认证", submitIdCard("张三", "11010119900307123X", byFace = true))
    }

    @Test
    fun updatingTheRealNameIsReachedAfterTheSmsCodeToTheBoundPhone() {
        settingsLogIn(backend)
        // The page takes the name and a masked ID number from the "Name" and "idCard" extras. Only
        // the name is asserted.
        val info = start(Intent(RuntimeEnvironment.getApplication(), AuthenticationInfoActivity::class.java)
            .putExtra("Name", "张三").putExtra("idCard", "1101**********123X")) as AuthenticationInfoActivity
        assertEquals("张三", info.binding.authenticationInfoNameTv.text.toString())
        info.binding.tvUpdate.performClick()
        val phone = start(shadowOf(info).nextStartedActivity) as AuthenticationPhoneActivity
        // The number bound by settingsLogIn, 13800000000, is shown with its middle four digits
        // masked.
        assertEquals("短信将发送至手机号 138****0000", phone.binding.authenticationUpdatePhoneTv.text.toString())
        phone.binding.authenticationPhoneGetTv.performClick()
        // A code exists on the server only once the tap's request has arrived, so the test waits
        // before reading it.
        waitFor { backend.smsCode("13800000000") != null }
        phone.binding.authenticationUpdateNameEt.setText(backend.smsCode("13800000000"))
        phone.binding.authenticationSubmitTv.performClick()
        // A correct code finishes this page, and the page it started is AuthenticationActivity,
        // where the identity is entered again.
        waitFor { phone.isFinishing }
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(phone).nextStartedActivity.component!!.className)
    }

    @Test
    fun theInGamePromptLogsItsShowingAndTheChoiceToVerifyNow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The session's trigger: the stored user goes out as "is_real_name".
        val user = settingsLogIn(backend)
        var posted: UserInfoData? = null
        EventBus.observeEvent(activity, "is_real_name", observer = Observer<UserInfoData> { posted = it })
        runBlocking { checkIsRealName() }
        // Only userId is compared: the user posted on "is_real_name" must be the one settingsLogIn
        // stored.
        assertEquals(user.userId, posted?.userId)
        val dialog = AuthenticationInGameDialog()
        dialog.show(activity.supportFragmentManager, "authentication")
        // Runs the work already queued on the main looper, so whatever the dialog posted while
        // showing executes before the wait for its log event.
        ShadowLooper.idleMainLooper()
        waitFor { backend.logEvents.any { it["log_act"] == "authentication_in_game_show" } }
        dialog.mDatabind.certifiedNow.performClick()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The result is compared with 1L, so the logged value must arrive as a Long. An Int 1
        // would not be equal.
        waitFor { backend.logEvents.any { it["log_act"] == "authentication_in_game" && (it["data"] as Map<*, *>)["result"] == 1L } }
    }

    /** A face check the server refuses (an ID number that is no ID number) shows the server's reason. */
    @Test
    fun aRefusedFaceCheckShowsTheServersReason() {
        settingsLogIn(backend)
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.binding.tvRealName.performClick()
        val page = start(shadowOf(settings).nextStartedActivity) as AuthenticationActivity
        page.binding.editName.setText("张三")
        // A four-digit ID number makes the server refuse the face check. The wait ends only when
        // payLatestToast() returns exactly the server's text.
        page.binding.editIdCard.setText("1101")
        page.binding.btnFace.performClick()
        waitFor { payLatestToast() == "invalid identity" }
    }
}
