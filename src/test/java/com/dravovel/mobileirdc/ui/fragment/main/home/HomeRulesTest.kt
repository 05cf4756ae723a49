/*
 * Runs under Robolectric to check the rules the home lists rest on: how modules and records are
 * ordered, how many games a two-column module shows, which ranking tabs and collections
 * CloudGameViewModel returns from a local BackendServer, how BookingCardStyler styles a card from
 * stored booking rows and the login token, and whether a rebound tag row clears its old score. The
 * module and record helpers build fixtures in which only id, type and index vary. Tests that use
 * AppDatabase clear its tables first. Tests that change Config's token or AppUrls.baseUrlOverride
 * set them back at the end.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame2Binding
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple2ItemBinder
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.BookingCardStyler
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.ext.SpareadRecordIndexComparator
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.adapter.CloudGameTagAdapter
import com.dravovel.mobileirdc.network.api.AppUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** The rules the home lists rest on: module and record order (E4), booking styling (E10). */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    /**
     * Only id, moduleType and index vary; the module's name is "m" plus its id, and every other
     * argument stays fixed.
     */
    private fun module(id: Int, moduleType: Int, index: Int) =
        SpareadRecord.SpareadModule(id, "", "", "m$id", moduleType, "", "", "", 2, index, 1, 0)

    /**
     * The wrapped SpareadGame shares the record's id, and index is the key the record comparator
     * sorts on.
     */
    private fun record(id: Int, index: Int) =
        SpareadRecord("", "", SpareadGame(id, "", "", 0, 0, ""), id, "", "", "", 1, id, index, null, 1, 0, null, 0, "", "", 0)

    @Test
    fun modulesByIndexDescThenTypeThenIdAndRecordsByIndexDesc() {
        // Worked order: index descending puts the three index-3 modules (ids 4, 3 and 2) before id
        // 5 (index 1). Among those three, type 1 (ids 4 and 2) comes before type 2 (id 3), and
        // within type 1 id 2 comes before id 4. The null entry goes last, which gives [2, 4, 3, 5,
        // null].
        val modules = listOf(module(5, 2, 1), module(4, 1, 3), module(3, 2, 3), module(2, 1, 3), null)
        // The lambda passes each pair to compare, including pairs that contain the null entry.
        val sorted = modules.sortedWith { a, b -> SpareadModuleIndexComparator.compare(a, b) }.map { it?.id }
        assertEquals(listOf(2, 4, 3, 5, null), sorted)
        // Indices 7, 4 and 1 sort descending, so the ids come out as 2, 3, 1.
        val records = listOf(record(1, 1), record(2, 7), record(3, 4)).sortedWith(SpareadRecordIndexComparator())
        assertEquals(listOf(2, 3, 1), records.map { it.id })
    }

    /** E3: a two-column module shows at most 6 games, with More only above 4. */
    @Test
    fun twoColumnModuleShowsAtMostSixGames() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val game = SpareadGame(1, "g", "", 1, 0, "")
        // Seven records of one game, all with index 0, with ids 1 to 7 and names g1 to g7.
        val records = (1..7).map { SpareadRecord("", "", game, it, "g$it", "", "", 1, it, 0, null, 1, 9, null, 0, "", "", 0) }
        // The callbacks are empty because the test only checks what gets bound.
        val binder = CloudGameMultiple2ItemBinder(object : CloudGameMultiple2ItemBinder.OnItemBinderClickListener {
            override fun onItemClick(spareadRecord: SpareadRecord) {}
            override fun onStartGame(spareadRecord: SpareadRecord, position: Int) {}
            override fun onGamesShown(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList: MutableList<String>) {}
            override fun onMoreClick(data: CloudGameMultiple2Data) {}
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = BaseBinderAdapter().addItemBinder(CloudGameMultiple2Data::class.java, binder).apply {
            // Two rows of type-2 modules: the first holds all seven records, the second only the
            // first four.
            setList(listOf(CloudGameMultiple2Data(module(9, 2, 1), records.toMutableList()), CloudGameMultiple2Data(module(8, 2, 1), records.take(4).toMutableList())))
        }
        activity.setContentView(list)
        // The width is exactly 720 and the height spec is 0 (unspecified), so every row is
        // measured and then bound when the list is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 720, list.measuredHeight)
        // Child 0 is the seven-record row and child 1 the four-record row.
        val seven = DataBindingUtil.getBinding<ItemCloudGame2Binding>(list.getChildAt(0))!!
        val four = DataBindingUtil.getBinding<ItemCloudGame2Binding>(list.getChildAt(1))!!
        // Seven records are cut to six, and More shows because seven is above four.
        assertEquals(6, seven.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, seven.layoutMore.visibility)
        // Four records all show, and More is gone because four is not above four.
        assertEquals(4, four.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, four.layoutMore.visibility)
    }

    /** E4: the ranking asks for the free-time tab only for a user with free time; the collections are the last type-12 module's. */
    @Test
    fun rankingFlagFollowsFreeTimeAndCollectionsComeFromTheLastType12Module() = runBlocking {
        val backend = BackendServer()
        // start returns the port, and the override sends the view model's requests to this server.
        AppUrls.baseUrlOverride = "http://127.0.0.1:" + backend.start()
        try {
            // With no user row stored, the ranking has only the two tabs.
            AppDatabase.getInstance().clearAllTables()
            val vm = CloudGameViewModel()
            assertEquals(listOf("热玩榜", "新游榜"), vm.getTopRankingListByAsync2()!!.map { it.name })
            // A freeTime of 0 still gives two tabs; the third tab appears only once freeTime is
            // 60.
            AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 0))
            assertEquals(2, vm.getTopRankingListByAsync2()!!.size)
            AppDatabase.getInstance().userInfoDao().insert(UserInfoData(freeTime = 60))
            assertEquals(listOf("热玩榜", "新游榜", "免费榜"), vm.getTopRankingListByAsync2()!!.map { it.name })
            // Two type-12 modules come before a type-4 module. The last type-12 module is id
            // 100003, and its collections have compilation ids 7 and 8.
            val modules = arrayListOf(module(7, 12, 1), module(100003, 12, 1), module(9, 4, 1))
            assertEquals(listOf(7, 8), vm.getSelectedCollectionGameByAsync2(modules)!!.map { it.compilationId })
            // In reverse order the last type-12 module is id 7, and that gives an empty list.
            assertEquals(emptyList<Any>(), vm.getSelectedCollectionGameByAsync2(arrayListOf(module(100003, 12, 1), module(7, 12, 1))))
        } finally {
            // Stopping the server and clearing the override keeps later tests away from a closed
            // port.
            backend.stop()
            AppUrls.baseUrlOverride = null
        }
    }

    @Test
    fun bookingCardFollowsTheStoredRecordAndTheLogin() {
        val context = RuntimeEnvironment.getApplication()
        Utils.init(context)
        AppDatabase.getInstance().clearAllTables()
        val tv = TextView(context)
        val cd = CardView(context)
        val number = TextView(context)
        // The ImageView gets LayoutParams up front, because applyStatus sets their width and the
        // assertions read it.
        val view = ImageView(context).apply { layoutParams = android.view.ViewGroup.LayoutParams(1, 1) }
        val dao = AppDatabase.getInstance().bookingDao()
        // Game 505 is stored as booked (1) with count 1200 and text "01-20"; game 506 is stored
        // unbooked (0) with count 3 and empty text.
        dao.insert(GameBookingStatusBean(505, 1, 1200, "01-20"))
        dao.insert(GameBookingStatusBean(506, 0, 3, ""))

        // With an empty token, even the booked game 505 shows the unbooked label and its card
        // stays clickable.
        Config.setToken("")
        BookingCardStyler.applyStatus(505, tv, cd, number, view, context)
        assertEquals("预约", tv.text.toString())
        assertTrue(cd.isClickable)

        // With a token the stored status applies. The number line is the text, "/", the label and
        // the count: "01-20" + "/已预约" + "1200".
        Config.setToken("t")
        BookingCardStyler.applyStatus(505, tv, cd, number, view, context)
        assertEquals("已预约", tv.text.toString())
        assertFalse(cd.isClickable)
        assertEquals("01-20/已预约1200", number.text.toString())
        val density = context.resources.displayMetrics.density
        // The width is 150dp converted with rounding; at density 1.0 that is 150 px.
        assertEquals((150 * density + 0.5f).toInt(), view.layoutParams.width)

        // The unbooked game 506 shows "敬请期待" instead of its count, and its image is 90dp wide.
        BookingCardStyler.applyStatus(506, tv, cd, number, view, context)
        assertEquals("预约", tv.text.toString())
        assertEquals("敬请期待", number.text.toString())
        assertEquals((90 * density + 0.5f).toInt(), view.layoutParams.width)
        Config.setToken("")
    }

    /** A tag row bound again, to a game without a score, keeps none of the score the row showed before. */
    @Test
    fun aTagRowReboundToAnUnratedGameShowsNoScore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = CloudGameTagAdapter(mutableListOf(SpareadGame(1, "g1", "", 1, 0, "").apply { score = "8.7" }))
        // With no item animator, a change rebinds the row in place, so child 0 is the current view
        // after setData.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null; this.adapter = adapter }
        activity.setContentView(list)
        // The lambda measures and lays out the list again after each data change, so the new data
        // gets bound.
        val layout = { list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 720, list.measuredHeight) }
        layout()
        assertEquals("8.7", list.getChildAt(0).findViewById<TextView>(R.id.game_rating).text.toString())
        adapter.setData(0, SpareadGame(2, "g2", "", 1, 0, ""))
        layout()
        // The rating text must be cleared on bind; otherwise the reused view would still show
        // "8.7".
        assertEquals("", list.getChildAt(0).findViewById<TextView>(R.id.game_rating).text.toString())
    }
}
