/*
 * Robolectric tests for the share dialog, opened from a game's detail page and from the user
 * centre's 邀请好友 entry. Each test checks three things: the clipboard text or the pair recorded in
 * ShareAction.lastShared, the latest toast, and the share event the backend logged. That event is
 * posted asynchronously, so the tests poll for it. setUp must run first because
 * ShareAction.lastShared is static and would otherwise carry one test's share into the next.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.entry
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.userCentre
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.game.details.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.details.GameDetailFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** N1, N2: the share dialog on a game's detail page and from the user centre's 邀请好友. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @get:Rule val backendRule = BackendRule()
    /**
     * A getter, so each use reads the server the rule holds for the current test.
     */
    private val backend get() = backendRule.server

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        // Clearing the static record lets weChatShareNeedsWeChat assert that nothing was shared,
        // and makes each later `lastShared!!` read this test's share only.
        ShareAction.lastShared = null
    }

    /** Opens game 299's detail page and taps 分享; returns the page. */
    private fun openShareDialog(): GameDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDetailActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, 299)
        // setup() takes the activity through create, start and resume, so its detail fragment is
        // attached when the next line looks it up.
        val page = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        val detail = page.supportFragmentManager.fragments.filterIsInstance<GameDetailFragment>().first()
        // Waits until the detail request has filled in the game name, so 分享 is tapped on a loaded
        // page.
        waitFor { detail.binding.tvGameName.text.isNotEmpty() }
        detail.binding.ivShare.performClick()
        return page
    }

    /**
     * Searches the whole decor view, where the share dialog's buttons are found. findViewById
     * gives null for an absent id, so tapping a button that is not shown throws instead of passing
     * quietly.
     */
    private fun tap(page: GameDetailActivity, id: Int) = page.window.decorView.findViewById<View>(id).performClick()

    /** N1: a logged-in user's copied link is the game's share page inviting on his behalf, and the copy is logged. */
    @Test
    fun copiedGameLinkInvitesForTheUser() {
        // Signs in through the request manager directly: it asks for an SMS code, then logs in
        // with the code the backend recorded for that number; `!!` fails the test if no code was
        // recorded.
        val login = runBlocking {
            HttpRequestManger.getInstance().sendSms("13900000019", 1)
            HttpRequestManger.getInstance().loginByPhone("13900000019", backend.smsCode("13900000019")!!, "device-1").data
        }
        Config.setToken(login.token)
        // The stored user row supplies the id the copied link carries as invited_user_id.
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = login.user_id))
        val page = openShareDialog()
        tap(page, R.id.image_copy_url)
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.share.example/xh5Android/index.html#/game/shareDetail?game_id=299&invited_user_id=${login.user_id}",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", payLatestToast())
        // The share log is sent on another thread, so the test waits for it before reading the
        // last share event.
        waitFor { backend.logEvents.any { it["log_act"] == "share" } }
        assertEquals(mapOf("shareMedia" to "copy", "sharePage" to "game_detail"), backend.logEvents.last { it["log_act"] == "share" }["data"])
        // The copy button can no longer be found, so the dialog closed after copying.
        assertNull(page.window.decorView.findViewById<View>(R.id.image_copy_url))
    }

    /** N1: 邀请好友 in the user centre shares the invite page on the user's behalf (the stand-in cancels) and logs the choice. */
    @Test
    fun inviteFriendsFromTheUserCentreSharesTheInvitePage() {
        signIn(backend)
        val centre = userCentre()
        // The main screen has stored the signed-in user, whose id the invite carries.
        waitFor { AppDatabase.getInstance().userInfoDao().findUserInfo() != null }
        val userId = AppDatabase.getInstance().userInfoDao().findUserInfo()!!.userId
        // Registers com.tencent.mm with the shadow package manager so the share target counts as
        // installed; without it the tap only gives 请先安装微信, as weChatShareNeedsWeChat shows.
        shadowOf(centre.requireActivity().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        centre.entry("邀请好友").performClick()
        centre.requireActivity().window.decorView.findViewById<View>(R.id.image_wei_xin_friend).performClick()
        // lastShared is a pair of the chosen platform and the shared web page; `!!` fails if no
        // share was started.
        val (platform, web) = ShareAction.lastShared!!
        assertEquals(SHARE_MEDIA.WEIXIN, platform)
        assertEquals(ShareHelper.inviteFriendsUrl + "?userid=$userId", web!!.url)
        assertEquals("取消分享", payLatestToast())
        waitFor { backend.logEvents.any { it["log_act"] == "share" } }
        // shareMedia holds the platform's name as sent, here WEIXIN, and sharePage names the user
        // centre as the source.
        assertEquals(mapOf("shareMedia" to "WEIXIN", "sharePage" to "user_center"), backend.logEvents.last { it["log_act"] == "share" }["data"])
    }

    /** N2: WeChat sharing needs WeChat on the device; with it, the game's page is shared there (the stand-in cancels). */
    @Test
    fun weChatShareNeedsWeChat() {
        var page = openShareDialog()
        // Before the package is installed, the tap toasts 请先安装微信 and starts no share.
        tap(page, R.id.image_wei_xin_friend)
        assertEquals("请先安装微信", payLatestToast())
        assertNull(ShareAction.lastShared)

        // The same package is installed on the page's package manager, after which the moments
        // button goes on to share.
        shadowOf(page.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        tap(page, R.id.image_wei_xin_moments)
        val (platform, web) = ShareAction.lastShared!!
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, platform)
        // Nobody is logged in: the game's own detail page.
        assertEquals("https://h5.share.example/h5Game/index.html#/game/game_detail/299?share=from_app", web!!.url)
        assertEquals("取消分享", payLatestToast())
    }
}
