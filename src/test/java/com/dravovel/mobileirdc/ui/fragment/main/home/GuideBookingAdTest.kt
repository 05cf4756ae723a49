package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.requestAdvertPicture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.crashesWhile
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.junit.Rule
import com.dravovel.mobileirdc.network.api.AppUrls

/** E4: the new-game booking list (the modules on the home tab: HomeFragmentTest); E7: the advert picture stored;
 * O3: the home pay entrance's exposure log. */
@RunWith(RobolectricTestRunner::class)
class GuideBookingAdTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Before
    fun start() {
        Config.setToken("")
        AppDatabase.getInstance().userInfoDao().delete()
    }

    /** E4: the booking list is asked for with the stored user's member level (svip while free time is left). */
    @Test
    fun bookingListFollowsTheMemberLevel() = runBlocking {
        assertEquals(listOf("迷城侦探"), CloudGameViewModel().loadNewGameBookings().map { it.name })
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "7", freeTime = 60))
        assertEquals(listOf("迷城侦探", "云端要塞"), CloudGameViewModel().loadNewGameBookings().map { it.name })
    }

    @Test
    fun firstAdvertPictureIsStored() {
        AppDatabase.getInstance().advertDao().delete()
        AppViewModel().requestAdvertPicture()
        waitFor { AppDatabase.getInstance().advertDao().getAdvert() != null }
    }

    /** O3: a logged-in home page loads its pay entrance (position 1) and logs its exposure once per app session. */
    @Test
    fun homePayEntranceLogsItsExposure() {
        signIn(backend)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The advert among the game lists (position 42, HomePromptsTest) may log its own exposure too.
        val shown = { backend.logEvents.filter { it["log_act"] == "ad_show" }.map { it["data"] as Map<*, *> }.filter { it["position"] != 42L } }
        waitFor { shown().isNotEmpty() }
        assertEquals(listOf(1, 14), shown().single().let { listOf(it["position"], it["id"]) }.map { (it as Number).toInt() })
    }

    /** E7: with the server out of reach the advert request fails quietly, no crash. */
    @Test
    fun anUnreachableServerIsNoCrashForTheAdvert() {
        AppUrls.baseUrlOverride = "http://127.0.0.1:1"
        assertEquals(emptyList<Throwable>(), crashesWhile { AppViewModel().requestAdvertPicture() })
    }
}
