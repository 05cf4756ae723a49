/*
 * Walks from the user centre and the settings screen into the personal-information, account,
 * phone-change, cancellation and about pages, under Robolectric against BackendRule's server.
 * Every test logs in with settingsLogIn first. Several tests then check both the local user row in
 * AppDatabase and the server's getUserInfo, so a change must reach both. open taps a view, waits
 * for the Intent Robolectric records, checks its target class, and starts that class with the same
 * Intent. This lets pages chain without Android launching them.
 */
package com.dravovel.mobileirdc.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.AboutAppActivity
import com.dravovel.mobileirdc.ui.activity.AccountChangeNewPhoneActivity
import com.dravovel.mobileirdc.ui.activity.AccountChangePhoneActivity
import com.dravovel.mobileirdc.ui.activity.AccountManageActivity
import com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity
import com.dravovel.mobileirdc.ui.activity.CancelAccountSubmittedActivity
import com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import com.dravovel.mobileirdc.data.common.Config.APP_LOG_PATH
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.openUserCentreEntry
import com.dravovel.mobileirdc.testing.userCentre
import java.io.File
import java.util.zip.ZipFile

/** The settings screen from the user centre's 系统设置, and the account pages it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * When no intent is given, an explicit Intent to A is built, so the activity still has one to
     * read extras from.
     */
    private inline fun <reified A : Activity> start(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(org.robolectric.RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    /** Taps [view] on the settings screen and returns the page it opens, started as Android would. */
    private inline fun <reified A : Activity> open(from: Activity, view: View): A {
        view.performClick()
        var next: Intent? = null
        // The click may start the next page only after a server reply, so the recorded Intent is
        // polled. nextStartedActivity removes each Intent it returns, so next ?: keeps the first
        // one found; a later poll would otherwise replace it with null.
        waitFor { next = next ?: shadowOf(from).nextStartedActivity; next != null }
        // Fails, showing both class names, if the tap opened some other page.
        assertEquals(A::class.java.name, next!!.component!!.className)
        return start(next)
    }

    /**
     * Hosts a new UserCenterFragment in a bare FragmentActivity. commitNow runs the transaction at
     * once, so the fragment's views exist before the test taps them.
     */
    private fun userCenter(): UserCenterFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return UserCenterFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    @Test
    fun theUserCentreHeaderOpensPersonalInformationWhereTheNicknameIsChanged() {
        settingsLogIn(backend)
        val fragment = userCenter()
        fragment.binding.tvUserName.performClick()
        val info = start<PersonalInformationActivity>(shadowOf(fragment.requireActivity()).nextStartedActivity)
        // The field starts from the stored nickname, which is "user10001" for the account
        // settingsLogIn makes.
        assertEquals("user10001", info.binding.editNickname.text.toString())
        info.binding.editNickname.setText("小明")
        info.binding.btnSave.performClick()
        // Saving completes asynchronously, so the test waits on the local row; the next line
        // checks that the server copy matches.
        waitFor { AppDatabase.getInstance().userDao().getUser().nickName == "小明" }
        assertEquals("小明", runBlocking { HttpRequestManger.getInstance().getUserInfo().data.nickName })
    }

    @Test
    fun logOutDropsTheTokenAndUserAndTheUserCentreShowsNotLoggedIn() {
        settingsLogIn(backend)
        val shown = userCentre()
        // Waiting for the logged-in name first means the later "未登录" can only come from logging
        // out.
        waitFor { shown.binding.tvUserName.text.toString() == "user10001" }
        val settings = start<SystemSettingActivity>()
        settings.binding.tvLogout.performClick()
        // The token and the user row are expected to be gone right after the click, with no wait.
        assertEquals("", Config.getToken())
        assertNull(AppDatabase.getInstance().userDao().findUserInfo())
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK means the task under the new MainActivity is cleared rather
        // than returned to.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The new MainActivity is built from that same Intent, so its user centre shows the
        // logged-out state.
        assertEquals("未登录", userCentre(Robolectric.buildActivity(MainActivity::class.java, next).setup().get()).binding.tvUserName.text.toString())
    }

    @Test
    fun accountPageMasksThePhoneAndStartsTheChangeWithTheOldNumber() {
        settingsLogIn(backend)
        val settings = start<SystemSettingActivity>()
        val account = open<AccountManageActivity>(settings, settings.binding.tvAccountManage)
        // The bound number keeps its first three and last four digits.
        assertEquals("138****0000", account.binding.tvAccountBindPhone.text.toString())
        val change = open<AccountChangePhoneActivity>(account, account.binding.tvChangePhone)
        // change_type 1 marks checking the old number. The bind step later opens with 2.
        assertEquals(1, change.intent.getIntExtra("change_type", 0))
        assertEquals("13800000000", change.intent.getStringExtra("phone"))
    }

    @Test
    fun changingThePhoneChecksTheOldNumberThenBindsAnElevenDigitNewOne() {
        settingsLogIn(backend)
        val old = start<AccountChangePhoneActivity>(Intent(org.robolectric.RuntimeEnvironment.getApplication(), AccountChangePhoneActivity::class.java)
            .putExtra("phone", "13800000000").putExtra("change_type", 1))
        old.binding.tvGetCode.performClick()
        waitFor { backend.smsCode("13800000000") != null }
        // For a wrong code, a result arrives in submitCodeLiveData, but no next page starts.
        old.binding.editCode.setText("0000")
        old.binding.btnSubmit.performClick()
        waitFor { old.viewModel.submitCodeLiveData.value != null }
        assertNull(shadowOf(old).nextStartedActivity)
        old.binding.editCode.setText(backend.smsCode("13800000000"))
        // The server's real code opens the page for the new number.
        val newPhone = open<AccountChangeNewPhoneActivity>(old, old.binding.btnSubmit)

        val button = newPhone.binding.btnAccountGetVerificationCode
        newPhone.binding.editNewPhone.setText("1390000")
        // Seven digits leave the code button disabled. Eleven digits enable it.
        assertFalse(button.isEnabled)
        newPhone.binding.editNewPhone.setText("23456789012")
        assertTrue(button.isEnabled)
        // Asking for a code for this eleven-digit number leaves verificationCodeLiveData null, so
        // an enabled button alone does not mean a code is requested.
        newPhone.binding.actionHandler!!.requestVerificationCode()
        assertNull(newPhone.viewModel.verificationCodeLiveData.value)
        // The clear icon empties the field before a valid number is typed.
        newPhone.binding.ivAccountClearEditText.performClick()
        assertEquals("", newPhone.binding.editNewPhone.text.toString())
        newPhone.binding.editNewPhone.setText("13900000000")
        val bind = open<AccountChangePhoneActivity>(newPhone, button)
        assertEquals(2, bind.intent.getIntExtra("change_type", 0))
        bind.binding.editCode.setText(backend.smsCode("13900000000"))
        bind.binding.btnSubmit.performClick()
        waitFor { bind.isFinishing }
        // The new number must reach both the local user row and the server's user info.
        assertEquals("13900000000", AppDatabase.getInstance().userDao().getUser().phone)
        assertEquals("13900000000", runBlocking { HttpRequestManger.getInstance().getUserInfo().data.phone })
    }

    @Test
    fun cancellingTheAccountIsSubmittedThenFoundAndWithdrawn() {
        settingsLogIn(backend)
        val settings = start<SystemSettingActivity>()
        val submit = open<CancelAccountSubmitActivity>(settings, settings.binding.tvCancelAccount)
        // Submitting opens the submitted page and finishes the submit page.
        val submitted = open<CancelAccountSubmittedActivity>(submit, submit.binding.btnSubmit)
        assertTrue(submit.isFinishing)
        // The retrieve check now finds the request under way.
        open<CancelAccountSubmittedActivity>(settings, settings.binding.tvCancelAccount)
        // Withdrawing finishes the page. The same settings entry then leads back to the submit
        // page, so the entry's target follows the server's state.
        submitted.binding.btnCancelCancellation.performClick()
        waitFor { submitted.isFinishing }
        open<CancelAccountSubmitActivity>(settings, settings.binding.tvCancelAccount)
    }

    @Test
    fun aboutPageShowsTheVersionAndUploadsWhatTheAppLogged() {
        val user = settingsLogIn(backend)
        val settings = openUserCentreEntry<SystemSettingActivity>("系统设置")
        val about = open<AboutAppActivity>(settings, settings.binding.tvAboutApp)
        assertEquals("版本号 1.0.0", about.binding.tvVersion.text.toString())
        // The app's own log output, written as it ran, is what gets zipped and sent.
        waitFor { File(APP_LOG_PATH).listFiles().orEmpty().any { it.extension == "txt" && it.length() > 0 } }
        about.binding.tvUploadLog.performClick()
        waitFor { payLatestToast() == "日志上传成功" }
        // The archive is expected under APP_LOG_PATH, named after the user's id, holding at least
        // one non-empty .txt entry. use closes the ZipFile afterwards.
        ZipFile(File(APP_LOG_PATH, user.userId + ".zip")).use { zip ->
            assertTrue(zip.entries().toList().any { it.name.endsWith(".txt") && it.size > 0 })
        }
    }
}
