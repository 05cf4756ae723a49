/*
 * Tests AssistantManagementActivity, reached from the user centre after signIn. The add dialog
 * binds an account that must then appear both on the server and in the list, and the row's delete
 * button empties the list and the local database. With an empty login-mode catalogue, the dialog
 * must open with no game preselected and no toast. The dialog is a fragment, found by its tag once
 * the click's transaction has run on the main looper.
 */
package com.dravovel.mobileirdc.ui.activity.assistant

import android.view.View
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.openUserCentreEntry
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** F10: the game-account assistant (上号助手 in the user centre): its list, its quick binding and deleting an account. */
@RunWith(RobolectricTestRunner::class)
class CatalogueAssistantTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun anAccountBoundThroughTheDialogReachesTheServerAndTheListAndDeletingRemovesIt() {
        signIn(backend.server)
        val dao = AppDatabase.getInstance().assistantAccountDao()
        // Removes rows that may remain in the database, so the list count starts at zero.
        dao.getAll().forEach { dao.deleteAssistantAccount(it.id) }
        val activity = openUserCentreEntry<AssistantManagementActivity>("上号助手")
        val list = activity.binding.accountList

        activity.binding.addAccount.performClick()
        // Commits the dialog fragment transaction so that findFragmentByTag can find the dialog.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AccountAddDialog") as AccountAddDialog
        // The first game the server offers for binding is preselected.
        waitFor { dialog.mDatabind.gameName.text.toString() == "赛道狂飙" }
        dialog.mDatabind.accountInput.setText("player1")
        dialog.mDatabind.passwordInput.setText("secret")
        // Save is enabled once both an account and a password are filled in.
        assertTrue(dialog.mDatabind.save.isEnabled)
        dialog.mDatabind.save.performClick()

        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("赛道狂飙" to "player1"), backend.server.assistantAccounts.map { it["game_name"] to it["game_account"] })
        // Lays the list out so the row's view holder exists; findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("player1", row.findViewById<TextView>(R.id.game_account).text.toString())

        row.findViewById<View>(R.id.delete).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        // Deleting removes the account from the local DAO as well as from the list.
        assertTrue(dao.getAll().isEmpty())
    }

    /** F10: with no game offered for binding, the quick binding opens with none preselected and no error shown. */
    @Test
    fun theQuickBindingOpensWhenNoGameIsOffered() {
        signIn(backend.server)
        // JsonObject.add replaces any existing member, so the catalogue now offers an empty
        // loginModeSwitches object.
        backend.server.catalogue.add("loginModeSwitches", JsonObject())
        val activity = openUserCentreEntry<AssistantManagementActivity>("上号助手")
        activity.binding.addAccount.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("AccountAddDialog") as AccountAddDialog
        waitFor { dialog.mViewModel.getGameListResult().value != null }
        // Runs whatever the result's observers posted, so a toast raised for an empty game list
        // would be visible to the next check.
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getLatestToast())
        assertEquals("", dialog.mDatabind.gameName.text.toString())
    }
}
