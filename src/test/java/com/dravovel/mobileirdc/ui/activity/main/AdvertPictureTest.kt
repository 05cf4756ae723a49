/*
 * Checks a MainActivity start when no advert is stored: it shows no AdvertFirstDialog but saves
 * the advert fetched from the server. The next start must then show that dialog exactly once. The
 * stored DAO row is what links the two activity instances.
 */
package com.dravovel.mobileirdc.ui.activity.main

import android.view.View
import android.view.ViewGroup
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.dialog.AdvertFirstDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** E7: the main screen fetches the advert picture for the next start, which shows it once. */
@RunWith(RobolectricTestRunner::class)
class AdvertPictureTest {
    @get:Rule val backendRule = BackendRule()

    /**
     * Collects every AdvertFirstDialog in the view tree, so a dialog attached twice counts twice
     * and fails the check for exactly one.
     */
    private fun dialogs(view: View): List<AdvertFirstDialog> = when (view) {
        is AdvertFirstDialog -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { dialogs(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theFirstStartStoresThePictureAndTheNextShowsIt() {
        AppDatabase.getInstance().advertDao().delete() // the database outlives earlier tests
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(0, dialogs(first.window.decorView).size)
        // The fetch is asynchronous, so waitFor holds until the stored url appears.
        waitFor { AppDatabase.getInstance().advertDao().getAdvert()?.url == "/img/advert.png" }
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(1, dialogs(next.window.decorView).size)
    }
}
