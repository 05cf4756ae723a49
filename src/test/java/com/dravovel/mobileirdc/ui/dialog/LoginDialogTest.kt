/*
 * Drives the login sheet of MainActivity under Robolectric against the server that BackendRule
 * runs. It covers the quick-login page, phone-code login, WeChat login with phone binding, phone
 * verification for a logged-in user, and network and code failures. loggedOut clears the token and
 * the database, so each test starts logged out. The helpers open the sheet from the user centre,
 * move to the phone page and request an SMS code, while waitFor polls until background requests
 * and fragment transactions settle. Assertions read page bindings, toasts, started intents, the
 * token, the Room user table, the cache and the log events the server received.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.login.AutoLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.BindPhoneFragment
import com.dravovel.mobileirdc.ui.fragment.login.PhoneLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.VerifyPhoneFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import com.dravovel.tiantian.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** B1-B7, B9: the login sheet as MainActivity.showLoginDialog shows it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {
    @get:Rule val backendRule = BackendRule()
    /**
     * Being a getter, each use reads backendRule.server at that moment instead of a value captured
     * when the test object was built.
     */
    private val backend get() = backendRule.server
    /**
     * The number used for logging in and binding; b6 also uses a second number that another
     * account holds.
     */
    private val phone = "13800138000"

    @Before
    fun loggedOut() {
        // With no token and empty tables, openFromUserCentre can assert 未登录 and the sheet opens on
        // the quick-login page.
        Config.setToken("")
        AppDatabase.getInstance().clearAllTables()
    }

    /**
     * Searches only the direct children of the decor view, where the sheet is attached; null means
     * the sheet is closed.
     */
    private fun sheet(activity: FragmentActivity): LoginDialog? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<LoginDialog>().firstOrNull()
    }

    private inline fun <reified T : Fragment> page(activity: FragmentActivity): T {
        // Waits until some fragment of type T is visible, then returns the first fragment of that
        // type. The reified T lets the is-check work despite generic erasure.
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.isVisible } }
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    /** The text of the latest toast (the app's toasts show their text in a view of their own). */
    private fun toastText(): String? {
        // Walks the toast's view depth first and returns the text of the first TextView it finds,
        // because these toasts carry a custom view instead of a plain message.
        fun text(view: View?): String? = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it)) }
            else -> null
        }
        // Returns null when no toast has been shown or the latest toast has no view.
        return text(ShadowToast.getLatestToast()?.view)
    }

    /** The login events sent: code, login_type and login_result of each. */
    private fun loginLogs() = backend.logEvents.filter { it["log_act"] == "login" }
        .map { e -> listOf(e["code"]) + listOf("login_type", "login_result").map { (e["data"] as Map<*, *>)[it]?.toString() } }

    /** The user centre's header while nobody is logged in: it shows 未登录 and opens the sheet on the quick-login page. */
    private fun openFromUserCentre(
        activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ): MainActivity {
        // Tab 2 holds UserCenterFragment. Its binding can only be read once its view exists, which
        // is what the wait checks.
        activity.selectTab(2)
        waitFor { activity.supportFragmentManager.fragments.any { it is UserCenterFragment && it.view != null } }
        val centre = activity.supportFragmentManager.fragments.first { it is UserCenterFragment } as UserCenterFragment
        assertEquals("未登录", centre.binding.tvUserName.text.toString())
        // While logged out, tapping the name opens the sheet; page then waits for the quick-login
        // page to become visible.
        centre.binding.tvUserName.performClick()
        page<AutoLoginFragment>(activity)
        return activity
    }

    /** Ticks the agreement and goes to the phone page. */
    private fun phonePage(activity: MainActivity): PhoneLoginFragment {
        // The agreement box has to be ticked first; otherwise the phone button only shows a toast,
        // as b2 checks.
        page<AutoLoginFragment>(activity).binding.apply { tipsCheck.isChecked = true; btnPhoneLogin.performClick() }
        return page(activity)
    }

    /**
     * Returns the code the server issued for phone, or null if it issued none.
     */
    private fun requestCode(page: PhoneLoginFragment, phone: String): String? {
        page.binding.editPhone.setText(phone)
        page.binding.textCodeState.performClick()
        // Waiting for the view model's answer first makes sure the app's request has reached the
        // server before its code is read.
        waitFor { page.viewModel.verificationCodeLiveData.value != null }
        return backend.smsCode(phone)
    }

    @Test
    fun b1SheetOpensFromTheHomeSignEntryAndTheUserCentreAndClosesAndReopens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // While logged out, the home sign-in entry opens the same sheet as the user centre.
        home.binding.layoutHomeSignIn.performClick()
        page<AutoLoginFragment>(activity).binding.btnClose.performClick()
        // Closing removes both the sheet view and AutoLoginFragment, so reopening creates a new
        // page instead of showing the old one.
        assertNull(sheet(activity))
        assertTrue(activity.supportFragmentManager.fragments.none { it is AutoLoginFragment })

        // Opened again, the sheet shows a new quick-login page.
        openFromUserCentre(activity)
        assertTrue(sheet(activity) != null)
    }

    @Test
    fun b2QuickLoginHidesThirdPartyEntriesAndTheAgreementGatesThePhonePage() {
        val activity = openFromUserCentre()
        val quick = page<AutoLoginFragment>(activity)
        assertEquals(View.GONE, quick.binding.layoutWeixin.visibility)
        assertEquals(View.GONE, quick.binding.layoutQq.visibility)
        quick.binding.btnPhoneLogin.performClick()
        // With the agreement unticked, the tap only shows a toast and adds no phone page.
        waitFor { toastText() == "请先阅读并同意用户协议和隐私保护指引" }
        assertTrue(activity.supportFragmentManager.fragments.none { it is PhoneLoginFragment })
        quick.binding.tipsCheck.isChecked = true
        quick.binding.btnPhoneLogin.performClick()
        page<PhoneLoginFragment>(activity)
        assertFalse(quick.isVisible)
        // auto_login: the page shown (1), then used (2), not for the refused tap.
        waitFor { backend.logEvents.count { it["log_act"] == "auto_login" } == 2 }
        assertEquals(listOf("1", "2"), backend.logEvents.filter { it["log_act"] == "auto_login" }.map { it["code"] })
    }

    @Test
    fun b3b7b9ThePrintedCodeLogsInRestartsTheMainScreenAndTheUserCentreShowsTheUser() {
        val activity = openFromUserCentre()
        val page = phonePage(activity)
        // The !! fails the test at this point if the server issued no code.
        val code = requestCode(page, phone)!!
        // After a successful request, the code button counts down starting from 60 seconds.
        waitFor { page.binding.textCodeState.text.toString() == "60秒后重发" }
        page.binding.editCode.setText(code)
        assertTrue(page.binding.btnPhoneLogin.isEnabled)
        page.binding.btnPhoneLogin.performClick()

        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart intent carries source = 2; -1 is only the default, returned if the extra is
        // missing.
        assertEquals(2, restart.getIntExtra("source", -1))
        waitFor { toastText() == "登录成功" }
        assertTrue(Config.getToken().isNotEmpty())
        assertNull(sheet(activity))
        // B7: the attempt and its result; B9: the user is stored and cached.
        waitFor { loginLogs().size == 2 }
        // Compared as a set because the two events may arrive in either order. One is code 1 with
        // login_type 3 and no result; the other is code 2 with login_type 3 and login_result 1.
        assertEquals(setOf(listOf("1", "3", null), listOf("2", "3", "1")), loginLogs().toSet())
        val user = AppDatabase.getInstance().userInfoDao().findUserInfo()!!
        assertEquals(phone, user.phone)
        // The logged-in user is both stored in Room and cached under user_info_data, and the two
        // must be equal.
        assertEquals(user, CacheDoubleStaticUtils.getSerializable("user_info_data") as UserInfoData)

        // A fresh MainActivity built from the captured restart intent shows what the app displays
        // after login: the user centre shows the stored nickname.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        restarted.selectTab(2)
        waitFor { restarted.supportFragmentManager.fragments.any { it is UserCenterFragment && it.view != null } }
        val centre = restarted.supportFragmentManager.fragments.first { it is UserCenterFragment } as UserCenterFragment
        assertEquals(user.nickName, centre.binding.tvUserName.text.toString())
    }

    @Test
    fun b3b7AWrongCodeShowsTheErrorAndAnEmptyPhoneIsRefused() {
        val activity = openFromUserCentre()
        val page = phonePage(activity)
        // With an empty phone field the tap does nothing: the button stays enabled and no code
        // result arrives.
        page.binding.textCodeState.performClick()
        assertTrue(page.binding.textCodeState.isEnabled)
        assertNull(page.viewModel.verificationCodeLiveData.value)

        val code = requestCode(page, phone)!!
        // Uses whichever of 1234 and 4321 differs from the issued code, so the entered code is
        // wrong whatever the server sent.
        page.binding.editCode.setText(if (code == "1234") "4321" else "1234")
        page.binding.btnPhoneLogin.performClick()
        waitFor { page.binding.textLoginState.visibility == View.VISIBLE }
        assertEquals("验证码输入有误", page.binding.textLoginState.text.toString())
        assertEquals("", Config.getToken())
        assertNull(shadowOf(activity).peekNextStartedActivity())
        waitFor { loginLogs().size == 3 }
        // A wrong code gives three events: the attempt (1, 3), the failed result (2, 3, 2), and an
        // event with code 5 that carries neither field.
        assertEquals(setOf(listOf("1", "3", null), listOf("2", "3", "2"), listOf("5", null, null)), loginLogs().toSet())
    }

    /** The WeChat app answers the sign-in request with an auth code, as WXEntryActivity receives it. */
    private fun weChatAnswers(code: String) {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 is the WeChat SDK's success code, so onResp passes the auth code c1 or c2 on
        // to the login flow.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code })
    }

    @Test
    fun b4b5AWeChatUserWithoutAPhoneBindsOneAndIsThenKnown() {
        val activity = openFromUserCentre()
        weChatAnswers("c1")
        val bind = page<BindPhoneFragment>(activity)
        // A first WeChat login for a user with no phone lands on the bind page, whose arguments
        // carry the open_id the server built from c1 and an empty qid.
        assertEquals("""{"open_id":"wxopen-c1","qid":""}""", bind.arguments!!.getString(BindPhoneFragment.EXTRA_OPEN_ID))

        bind.binding.editPhone.setText(phone)
        // The first tap with a phone only reveals the code row; the tap after the code is filled
        // binds the phone and logs in.
        bind.binding.btnPhoneLogin.performClick()
        waitFor { bind.binding.layoutCode.visibility == View.VISIBLE }
        bind.binding.textCodeState.performClick()
        waitFor { backend.smsCode(phone) != null }
        bind.binding.editCode.setText(backend.smsCode(phone))
        bind.binding.btnPhoneLogin.performClick()
        waitFor { sheet(activity) == null }
        assertEquals(phone, AppDatabase.getInstance().userInfoDao().findUserInfo()!!.phone)

        // The same WeChat user now logs straight in.
        Config.setToken("")
        activity.showLoginDialog(true)
        page<AutoLoginFragment>(activity)
        weChatAnswers("c1")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(Config.getToken().isNotEmpty())
    }

    @Test
    fun b6VerifyingAPhoneRefusesOneAlreadyBoundAndBindsAFreeOne() {
        // A logged-in user, and another account that holds phone 13900139000.
        val activity = openFromUserCentre()
        val taken = "13900139000"
        // Logging in through the phone page with taken leaves the app logged in, with taken bound
        // to an account.
        val other = phonePage(activity)
        other.binding.editCode.setText(requestCode(other, taken))
        other.binding.btnPhoneLogin.performClick()
        waitFor { Config.getToken().isNotEmpty() }

        // With a token set, showLoginDialog(false) opens the verify-phone page instead of quick
        // login.
        activity.showLoginDialog(false)
        val verify = page<VerifyPhoneFragment>(activity)
        verify.binding.editPhone.setText(taken)
        verify.binding.textCodeState.performClick()
        waitFor { verify.binding.textPhoneErrorState.visibility == View.VISIBLE }
        assertEquals("手机号已在平台绑定，请重新输入", verify.binding.textPhoneErrorState.text.toString())

        verify.binding.editPhone.setText(phone)
        verify.binding.textCodeState.performClick()
        waitFor { backend.smsCode(phone) != null }
        verify.binding.editCode.setText(backend.smsCode(phone))
        verify.binding.btnPhoneLogin.performClick()
        waitFor { sheet(activity) == null }
        waitFor { toastText() == "绑定成功" }
        // A successful bind is logged as code 2 with login_type 4 and login_result 1.
        waitFor { loginLogs().contains(listOf("2", "4", "1")) }
    }

    /** B4: the bind page says so when the network fails during the bind. */
    @Test
    fun b4ABindThatMeetsANetworkFailureSaysSo() {
        val activity = openFromUserCentre()
        weChatAnswers("c1")
        val bind = page<BindPhoneFragment>(activity)
        // Pointing the base URL at port 1 on the loopback address makes later requests fail to
        // connect, after the bind page is already showing.
        AppUrls.baseUrlOverride = "http://127.0.0.1:1"
        bind.binding.editPhone.setText(phone)
        // This tap's request fails, so the page shows the network error instead of the code row.
        bind.binding.btnPhoneLogin.performClick()
        waitFor { bind.binding.textLoginState.visibility == View.VISIBLE }
        assertEquals("网络错误, 登录失败", bind.binding.textLoginState.text.toString())
    }

    /** B4: a WeChat code that the token endpoint refuses ends the login with a failed (null) result. */
    @Test
    fun b4ARefusedWeChatCodeEndsTheLoginWithAFailure() {
        val model = LoginViewModel()
        val results = mutableListOf<BaseResult<LoginData>?>()
        // observeForever needs no lifecycle owner, so values are collected without any screen.
        model.loginLiveData.observeForever { results += it }
        // The token endpoint refuses empty arguments, and the model then posts null instead of a
        // result object.
        model.getWeChatAccessToken("", "", "")
        waitFor { results.size == 1 }
        assertNull(results[0])
    }

    /** B4: when asking for a code on the bind page fails, the page says so and lets the user ask again. */
    @Test
    fun b4AFailedCodeRequestOnTheBindPageCanBeMadeAgain() {
        val activity = openFromUserCentre()
        weChatAnswers("c2")
        val bind = page<BindPhoneFragment>(activity)
        bind.binding.editPhone.setText(phone)
        bind.binding.btnPhoneLogin.performClick()
        waitFor { bind.binding.layoutCode.visibility == View.VISIBLE }
        // Stopping the server only after the code row is visible makes just the code request fail.
        backend.stop()
        bind.binding.textCodeState.performClick()
        waitFor { bind.binding.textLoginState.text.toString() == "获取验证码失败" }
        // Because the button is enabled and not counting down, the user can ask for a code again.
        assertTrue(bind.binding.textCodeState.isEnabled)
    }
}
