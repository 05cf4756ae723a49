/*
 * Tests the mobile-game download path. From the main screen's PC-games page, tapping start on a
 * grid game with a mobile version opens the download tips dialog. Its download button fetches an
 * XAPK, whose APK goes out as an install intent and whose obb is written under external storage. A
 * second test runs XApkInstallTask directly on a hand-made zip with no obb and collects the states
 * its listener reports. The `all` helper walks a view tree depth-first; it is used to find both
 * the nested grid and the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.testing.pcGamesPage
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple2ChildAdapter
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.dravovel.mobileirdc.app.utils.XApkInstallListener
import com.dravovel.mobileirdc.app.utils.XApkInstallState
import com.dravovel.mobileirdc.app.utils.XApkInstallTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** K21: 开始 on a game with a mobile version offers its download; 下载 fetches the XAPK and installs its APK, obb in place. */
@RunWith(RobolectricTestRunner::class)
class MobileGameDownloadTest {
    @get:Rule val backendRule = BackendRule()

    /**
     * Returns every view of the type in the subtree: the root first, then each child's results in
     * order. A view that is not a group ends the recursion.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> = (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun startOnAMobileGameDownloadsAndInstallsIt() {
        signIn(backendRule.server)
        // Both storage permissions are granted before the screen starts, so nothing in the flow
        // has to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = pcGamesPage(main)
        // The 人气推荐 grid's second game, 赛道狂飙, has a mobile version.
        val grid = { all(page.binding.moduleList, RecyclerView::class.java).firstOrNull { it.adapter is CloudGameMultiple2ChildAdapter } }
        // Each poll scrolls to the last module so the lower modules get bound. Polling stops once
        // the grid holds at least two children, since the second one is tapped.
        waitFor { page.binding.moduleList.scrollToPosition(page.binding.moduleList.adapter!!.itemCount - 1); (grid()?.childCount ?: 0) > 1 }
        grid()!!.getChildAt(1).findViewById<View>(R.id.cd_start_game).performClick()
        val tips = { all(main.window.decorView, MobileGameDownloadTipsDialog::class.java).firstOrNull() }
        waitFor { tips() != null }
        assertEquals("赛道狂飙", tips()!!.findViewById<TextView>(R.id.game_name).text.toString())
        tips()!!.findViewById<View>(R.id.download).performClick()
        // Peeking leaves the intent in the queue for the next line to take.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The URI is passed as the failure message, so a mismatch shows what was started.
        assertTrue(install.data.toString(), install.data.toString().endsWith("com.example.racing.apk"))
        val obb = File(Environment.getExternalStorageDirectory(), "Android/obb/com.example.racing/main.com.example.racing.obb")
        assertEquals("obb of com.example.racing", obb.readText())
        // No request reached the machine server, so the mobile game did not start a cloud session.
        assertTrue(backendRule.server.machine.requests.isEmpty())
    }

    /** An XAPK with no obb files (no Android folder) still installs its APK. */
    @Test
    fun anXapkWithoutObbFilesInstallsItsApk() {
        // The zip holds an APK and a manifest.json, each a single byte, and no Android folder.
        val zip = File(RuntimeEnvironment.getApplication().cacheDir, "plain.xapk")
        ZipOutputStream(zip.outputStream()).use { out ->
            listOf("com.example.plain.apk", "manifest.json").forEach { out.putNextEntry(ZipEntry(it)); out.write(1); out.closeEntry() }
        }
        val states = CopyOnWriteArrayList<XApkInstallState>()
        XApkInstallTask(zip, "com.example.plain", object : XApkInstallListener {
            override fun onStateChanged(state: XApkInstallState) { states.add(state) }
        }).execute()
        // Either terminal state ends the wait; the last state recorded must then be success.
        waitFor { states.any { it == XApkInstallState.INSTALL_SUCCESS || it == XApkInstallState.INSTALL_FAILED } }
        assertEquals(XApkInstallState.INSTALL_SUCCESS, states.last())
    }
}
