/*
 * Exercises teenager mode under Robolectric: switching it on and off with a four-digit password,
 * changing that password, and resetting a forgotten one after an SMS code from BackendRule's
 * server. Pages are started from the Intents Robolectric records. Results of
 * startActivityForResult are handed back with receiveResult, because Robolectric does not deliver
 * them itself. The mode lives in the "teenagers_state" flag in SPStaticUtils, the state text and
 * appViewModel, and the password is checked through CommonUtils.
 */
package com.dravovel.mobileirdc.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersPasswordActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity
import com.dravovel.mobileirdc.ui.view.InputCodeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Teenager mode from the settings screen: its password, changing it, and a forgotten one by SMS. */
@RunWith(RobolectricTestRunner::class)
class SettingsTeenagersTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * Builds whichever activity the intent names and takes it through setup(), so pages can be
     * chained from recorded Intents.
     */
    private fun start(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * Typing goes into the layout's first child, an EditText. The tests expect each page to react
     * as soon as the full code is set, with no confirm tap.
     */
    private fun InputCodeLayout.type(code: String) = (getChildAt(0) as EditText).setText(code)

    /** Taps the mode switch and answers the password page with [code]; returns that page. */
    private fun switchWith(teenagers: TeenagersActivity, code: String): TeenagersPasswordActivity {
        teenagers.binding.tvButton.performClick()
        // 710 is the request code of the password page. Earlier queued requests are skipped. The
        // sequence stops at null, and first throws if no request has that code.
        val request = generateSequence { shadowOf(teenagers).nextStartedActivityForResult }.first { it.requestCode == 710 }
        val password = start(request.intent) as TeenagersPasswordActivity
        password.binding.inputCodeLayout.type(code)
        // Only a finished page has a result to hand back. A wrong password leaves the page open,
        // nothing is delivered, and the mode stays as it was.
        if (password.isFinishing) shadowOf(teenagers).receiveResult(request.intent, shadowOf(password).resultCode, null)
        return password
    }

    @Test
    fun settingAPasswordTurnsTheModeOnAndOnlyThatPasswordTurnsItOff() {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.binding.tvTeenagers.performClick()
        val teenagers = start(shadowOf(settings).nextStartedActivity) as TeenagersActivity
        // Drains requests started while the page opened, so the next check sees only what the tap
        // starts.
        while (shadowOf(teenagers).nextStartedActivityForResult != null) continue

        // No switching while a cloud machine is being connected.
        App.instance.appViewModel().connectingState.value = true
        // While connectingState is true the tap starts nothing. The state is reset afterwards so
        // the later switches can go through.
        teenagers.binding.tvButton.performClick()
        assertNull(shadowOf(teenagers).nextStartedActivityForResult)
        App.instance.appViewModel().connectingState.value = false

        // The first password turns the mode on, and the flag, the state text and the view model
        // all agree.
        switchWith(teenagers, "1234")
        assertTrue(SPStaticUtils.getBoolean("teenagers_state"))
        assertEquals("青少年模式已开启", teenagers.binding.tvTeenagersState.text.toString())
        assertEquals(true, App.instance.appViewModel().teenagersModeState.value)

        // A different password keeps the password page open and leaves the flag set.
        assertFalse(switchWith(teenagers, "0000").isFinishing)
        assertTrue(SPStaticUtils.getBoolean("teenagers_state"))

        // Only the same 1234 turns the mode off again.
        switchWith(teenagers, "1234")
        assertFalse(SPStaticUtils.getBoolean("teenagers_state"))
        assertEquals("青少年模式未开启", teenagers.binding.tvTeenagersState.text.toString())
    }

    @Test
    fun changingThePasswordNeedsTheOldOneAndBackReturnsToThatStep() {
        CommonUtils.saveTeenagersPassword("1234")
        val change = start(Intent(RuntimeEnvironment.getApplication(), ChangeTeenagersPasswordActivity::class.java))
            as ChangeTeenagersPasswordActivity
        // A wrong old password keeps the first step's title. The right one moves on to the confirm
        // step.
        change.binding.inputCodeLayout.type("0000")
        assertEquals("请输入原密码", change.binding.tvTitle.text.toString())
        change.binding.inputCodeLayout.type("1234")
        assertEquals("请确认密码", change.binding.tvTitle.text.toString())
        // Back on the later step returns to the first step instead of finishing the activity.
        change.onBackPressed()
        assertFalse(change.isFinishing)
        assertEquals("请输入原密码", change.binding.tvTitle.text.toString())
        // Going through again with the old password and then 5678 sets RESULT_CODE and stores 5678
        // as the password.
        change.binding.inputCodeLayout.type("1234")
        change.binding.inputCodeLayout.type("5678")
        assertEquals(ChangeTeenagersPasswordActivity.RESULT_CODE, shadowOf(change).resultCode)
        assertTrue(CommonUtils.verifyTeenagersPassword("5678"))
    }

    @Test
    fun aForgottenPasswordIsResetAfterTheSmsCodeToTheBoundPhone() {
        settingsLogIn(backend)
        CommonUtils.saveTeenagersPassword("1234")
        val change = start(Intent(RuntimeEnvironment.getApplication(), ChangeTeenagersPasswordActivity::class.java))
        change.findViewById<android.view.View>(com.dravovel.mobileirdc.R.id.button_forget_password).performClick()
        val verify = start(shadowOf(change).nextStartedActivity) as TeenagersVerificationCodeActivity
        verify.binding.button.performClick()
        // The wait covers both the code reaching the server and the button being disabled while
        // its countdown runs.
        waitFor { backend.smsCode("13800000000") != null && !verify.binding.button.isEnabled }
        verify.binding.edittextCode.setText("0000")
        // A wrong code is answered through loginResult, but the page stays open.
        verify.binding.buttonVerify.performClick()
        waitFor { verify.viewModel.loginResult().value != null }
        assertFalse(verify.isFinishing)
        verify.binding.edittextCode.setText(backend.smsCode("13800000000"))
        verify.binding.buttonVerify.performClick()
        waitFor { verify.isFinishing }
        // A correct code finishes the page and opens TeenagersPasswordActivity for setting a
        // password. Four typed digits there become the new password.
        val reset = start(shadowOf(verify).nextStartedActivity) as TeenagersPasswordActivity
        assertEquals("请设置密码", reset.binding.tvTitle.text.toString())
        reset.binding.inputCodeLayout.type("4321")
        assertTrue(CommonUtils.verifyTeenagersPassword("4321"))
        // Once the countdown is over the button asks for a new code.
        (verify.viewModel.countdownTimeState() as MutableLiveData).value = 2
        verify.binding.button.performClick()
        waitFor { backend.smsCode("13800000000") != null }
    }
}
