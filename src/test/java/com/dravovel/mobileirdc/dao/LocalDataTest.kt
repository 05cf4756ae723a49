package com.dravovel.mobileirdc.dao

import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData
import com.dravovel.mobileirdc.ui.activity.beginnersguide.BeginnerGuideLocalDataSource
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.fragment.main.home.UserInfoDaoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** B9, K3, F9, E10, K15: the local tables, through the database the app opens. */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        db = AppDatabase.getInstance()
        db.clearAllTables()
    }

    private fun config(serverName: String) = CurrentConnectConfig(
        7, "c", 2, 1, 3, serverName, "10.0.0.1:80", "bak", "wss://a", "wss://b", true, 42, false,
        "host", false, "", "local", "server", 1, "", 0, DispatchData(null, "disp", null), null
    )

    /** B9: the user is kept in row 0 only, and logout empties it. */
    @Test
    fun userIsCachedInRowZero() {
        val dao = UserInfoDaoProvider()
        assertNull(dao.findUserInfo())
        dao.insert(UserInfoData(userInfoDataId = 1, userId = "other"))
        assertNull(dao.findUserInfo())
        dao.insert(UserInfoData(userId = "u1", freeTime = 60, card = "[]"))
        dao.insert(UserInfoData(userId = "u2", vipTime = 5))
        val user = dao.getUserInfo()
        assertEquals("u2", user.userId)
        assertEquals(0L, user.freeTime)
        assertEquals(5L, user.vipTime)
        AppDatabase.getInstance().clearAllTables()
        assertNull(dao.findUserInfo())
    }

    /** K3: the current connection round-trips in row 0; update writes nothing while it is absent. */
    @Test
    fun currentConnectionPersistsInRowZero() {
        val dao = db.currentConnectConfigDao()
        dao.update(config("s1"))
        assertNull(dao.getCurrentConnectConfig())
        dao.insert(config("s1").apply { id = 5 })
        assertNull(dao.getCurrentConnectConfig())
        dao.insert(config("s1").apply { disPatchType = 2 })
        dao.update(config("s2"))
        val stored = dao.getCurrentConnectConfig()!!
        assertEquals("s2", stored.serverName)
        assertEquals(0, stored.disPatchType)
        assertEquals(42, stored.cloudGameId)
        assertEquals(true, stored.isCloudGame)
        assertEquals(DispatchData(null, "disp", null), stored.dispatchData)
        assertNull(stored.coturn)
    }

    /** F9: a game's login mode is remembered, and a new choice replaces it. */
    @Test
    fun loginModeIsRememberedPerGame() {
        val dao = db.gameLoginModeDao()
        dao.insertMode(GameLoginModeData("12", "account_path"))
        dao.insertMode(GameLoginModeData("12", "assistant_path"))
        dao.insertMode(GameLoginModeData("13", "no_account_path"))
        assertEquals("assistant_path", dao.getByGameId("12")?.loginModeType)
        dao.deleteByGameId("12")
        assertNull(dao.getByGameId("12"))
        assertEquals("no_account_path", dao.getByGameId("13")?.loginModeType)
    }

    /** E10: the booking record the card is styled from; updateStatus creates no record. */
    @Test
    fun bookingStatusUpdatesOnlyExistingGames() {
        val dao = db.bookingDao()
        dao.insert(listOf(GameBookingStatusBean(1, 0, 10, "6月1日"), GameBookingStatusBean(2, 0, 20, null)))
        dao.updateStatus(1, 1200, 1)
        dao.updateStatus(3, 5, 1)
        assertEquals(GameBookingStatusBean(1, 1, 1200, "6月1日"), dao.getByGameId(1))
        assertEquals(0, dao.getByGameId(2)?.status)
        assertEquals(2, dao.getAll().size)
    }

    /** K15: the active speed-up game, and updateState reports 0 for an unknown game. */
    @Test
    fun speedStateMarksTheActiveGame() {
        val dao = db.mobileGameSpeedDao()
        dao.insert(MobileGameSpeedData(8, 0))
        dao.insert(MobileGameSpeedData(9, 0))
        assertEquals(1, dao.updateState(9, 1))
        assertEquals(0, dao.updateState(10, 1))
        assertEquals(9, dao.getActive()?.speedGameId)
        assertEquals(2, dao.resetAllStates())
        assertNull(dao.getActive())
    }

    /** E5: the beginner's free-trial set is always four games, picks first, then unused defaults. */
    @Test
    fun beginnerGuidePadsPicksToFour() = runBlocking {
        val source = BeginnerGuideLocalDataSource(db)
        fun games(vararg ids: Int) = ids.map { SpareadGame(it, null, null, 1, 0, null) }.toMutableList()
        assertEquals(listOf(189, 7, 299, 303), source.saveBeginnerGuideGame(games(189, 7)).map { it.gameId })
        assertEquals(listOf(1, 2, 3, 4), source.saveBeginnerGuideGame(games(1, 2, 3, 4, 5)).map { it.gameId })
        assertEquals(listOf(1, 2, 3, 4), db.beginnerGuideGameDao().getAll()!!.map { it.gameId })
        // Defaults picked before are offered again to a later save on the same source.
        assertEquals(listOf(299, 303, 189, 505), source.saveBeginnerGuideGame(games(299, 303)).map { it.gameId })
    }
}
