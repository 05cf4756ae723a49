package com.dravovel.mobileirdc.ui.activity.game.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.openUserCentreEntry
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.CollectFragment
import com.dravovel.mobileirdc.ui.activity.DiscoveryRoomActivity
import com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudGameFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL

/** Issue 17: the catalogue jobs as a logged-in user reaches them. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server
    private var baseUrl = ""

    /** A form POST to the backend stand-in, with the stored token; the answer's data. */
    private fun post(path: String, vararg params: Pair<String, Any>): Map<*, *> {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.setRequestProperty("token", Config.getToken())
        connection.outputStream.use { out -> out.write(params.joinToString("&") { "${it.first}=${it.second}" }.toByteArray()) }
        val answer = Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)
        assertEquals(0.0, answer["code"])
        return answer["data"] as? Map<*, *> ?: emptyMap<Any, Any>()
    }

    /** Logs in by SMS code on the stand-in and stores the token and user as the app does. */
    @Before
    fun logIn() {
        baseUrl = com.dravovel.mobileirdc.network.api.AppUrls.baseUrlOverride!!
        Config.setToken("")
        post("/api/v1/cloud_pc/sms_send", "phone" to "13800000017")
        val login = post("/api/v1/cloud_pc/app/login_phone", "phone" to "13800000017", "code" to backend.smsCode("13800000017")!!)
        Config.setToken(login["token"] as String)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = login["user_id"] as String))
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun homePage(activity: MainActivity): CloudGameFragment {
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        waitFor { home.childFragmentManager.fragments.any { it is CloudGameFragment && it.spareadId == 1 && it.binding.moduleList.childCount == 4 } }
        return home.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().first { it.spareadId == 1 }
    }

    /** F3: 预约 on the booking module books the game on the stand-in, and the game then shows 已预约. */
    @Test
    fun bookedGameShowsBooked() {
        val page = homePage(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        findText(page.binding.moduleList, "预约")!!.performClick()
        waitFor { findText(page.binding.moduleList, "已预约") != null }
        assertEquals(1, AppDatabase.getInstance().bookingDao().getByGameId(505)!!.status)
        // The stand-in holds the booking: a second one is refused.
        waitFor { runCatching { post("/api/v2/cloud_pc/app/game/game_preorder", "game_id" to 505) }.isFailure }
    }

    /** F6: 我的收藏 in the user centre lists the collected games; a deleted one leaves the list. */
    @Test
    fun deletedCollectionLeavesTheList() {
        post("/api/v2/cloud_pc/app/game/game_collect_add", "game_id" to 299)
        post("/api/v2/cloud_pc/app/game/game_collect_add", "game_id" to 189)
        val activity = openUserCentreEntry<CollectGameAndRoomActivity>("我的收藏")
        val list = { activity.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().first().requireView() as ViewGroup }
        waitFor { activity.supportFragmentManager.fragments.any { it is CollectFragment && it.view != null } && list().childCount == 2 }
        assertEquals("星海远征", list().getChildAt(0).findViewById<TextView>(R.id.tv_collect_name).text.toString())
        list().getChildAt(0).findViewById<View>(R.id.tv_collect_cancel).performClick()
        waitFor { list().childCount == 1 }
        assertEquals("赛道狂飙", list().getChildAt(0).findViewById<TextView>(R.id.tv_collect_name).text.toString())
    }

    /** F4/F5: a game tapped on the home page opens its detail with its media (the first video playing) and comments; a comment
     *  is published with its sensitive word masked; a second like undoes the first; a reply is masked as well. */
    @Test
    fun gameDetailShowsMediaAndComments() {
        val page = homePage(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // 星海远征 in the ranking (the second module).
        val title = findText(page.binding.moduleList.getChildAt(1), "星海远征")!!
        generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView && it.parent !== page.binding.moduleList }.performClick()
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup()
        val detail = controller.get()
        val media = { detail.supportFragmentManager.fragments.filterIsInstance<GameDetailFragment>().first().bannerAdapter }
        waitFor { media()?.getVideoAt(0) != null }
        assertEquals(2, media()!!.getVideoAt(0)!!.currentState)
        assertEquals("/media/299.mp4", media()!!.getVideoAt(0)!!.url)
        // F11: the game's DLCs, 更新说明 showing a DLC's release notes; F12: 来源 shows the source bubble, a tap on it closes it.
        val info = detail.supportFragmentManager.fragments.filterIsInstance<GameDetailFragment>().first()
        waitFor { info.binding.recyclerDlc.childCount == 2 }
        val notes = info.binding.recyclerDlc.getChildAt(0).findViewById<TextView>(R.id.release_content_area)
        info.binding.recyclerDlc.getChildAt(0).findViewById<View>(R.id.release_show_button).performClick()
        assertEquals(View.VISIBLE to "新增三个星域与旗舰。", notes.visibility to notes.text.toString())
        info.binding.recyclerDlc.getChildAt(1).findViewById<View>(R.id.select_area).performClick()
        waitFor { (0..1).map { info.binding.recyclerDlc.getChildAt(it).isSelected } == listOf(false, true) }
        info.binding.tvGameSource.performClick()
        val bubble = detail.window.decorView.findViewById<TextView>(R.id.source_info)
        assertEquals("本游戏由发行商正版授权，云端运行。", bubble.text.toString())
        bubble.performClick()
        assertEquals(null, detail.window.decorView.findViewById<View>(R.id.source_info))

        val comments = detail.supportFragmentManager.fragments.filterIsInstance<GameCommentFragment>().first()
        comments.binding.tvPublishComment.performClick()
        val publishIntent = shadowOf(detail).nextStartedActivity
        val publish = Robolectric.buildActivity(PublishCommentActivity::class.java, publishIntent).setup().get()
        publish.binding.etComment.setText("这游戏有外挂吗")
        // Leaving with text asks first; 继续编辑 stays.
        publish.binding.ivBack.performClick()
        val keepEditing = publish.window.decorView.findViewById<TextView>(R.id.btn_user_card)
        assertEquals("继续编辑", keepEditing.text.toString())
        keepEditing.performClick()
        assertEquals(false, publish.isFinishing)
        publish.binding.tvPublish.performClick()
        waitFor { publish.isFinishing }
        controller.pause().resume()
        waitFor { comments.adapter.data.size == 1 }
        assertEquals("这游戏有**吗", comments.adapter.data[0].comment.comment)
        val praise = { comments.binding.recyclerComment.getChildAt(0).findViewById<TextView>(R.id.item_comment_praise_tv) }
        waitFor { comments.binding.recyclerComment.childCount == 1 }
        praise().performClick()
        waitFor { comments.adapter.data[0].isPraise == 1 }
        assertEquals("已赞 1", praise().text.toString())
        praise().performClick()
        waitFor { comments.adapter.data[0].isPraise == 2 }
        assertEquals(0, comments.adapter.data[0].praiseNum)
        // A tap on the comment opens it with its replies; a reply is masked too.
        comments.binding.recyclerComment.getChildAt(0).performClick()
        val thread = Robolectric.buildActivity(GameEvaluateActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitFor { thread.binding.tvEvaluate.text.toString() == "这游戏有**吗" }
        thread.binding.etReply.setText("别当骗子")
        thread.binding.tvReply.performClick()
        waitFor { thread.binding.tvReplies.text.toString().endsWith("：别当**") }
        // Closing the page is logged.
        detail.binding.ivBack.performClick()
        waitFor { backend.logEvents.any { it["log_act"] == "close_game_detail" } }
    }

    /** F7: 发现 in the user centre shows the current activities, the rooms visited lately and the rooms the user collected. */
    @Test
    fun discoveryShowsActivitiesAndRooms() {
        post("/api/v1/cloud_pc/app/collect_room", "room_id" to 102, "collect" to true)
        val activity = openUserCentreEntry<DiscoveryRoomActivity>("发现")
        waitFor { activity.findViewById<TextView>(R.id.tv_collect_rooms).text.toString() == "收藏的房间：102" }
        waitFor { activity.findViewById<TextView>(R.id.tv_recent_rooms).text.toString() == "最近访问：101、102" }
        waitFor { activity.activityAdapter.data.map { it.name } == listOf("周末开黑赛") }
    }
}
