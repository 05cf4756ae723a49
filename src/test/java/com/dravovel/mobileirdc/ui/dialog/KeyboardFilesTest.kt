/*
 * Tests keyboard layouts saved as files. The first test writes two layouts with
 * saveCustomKeyboardConfig2File and sets their modification times. It then lists them into
 * SaveKeyboardConfigAdapter through AdapterFileComparator and deletes one through
 * FileDeleteListener. The second test fills SaveKeyboardConfigForGameDialog and taps its upload
 * button before any categories have arrived. It then checks the toast, the saved file and the
 * uploads that BackendRule's server recorded.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.pay.payLatestToast
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.saveCustomKeyboardConfig2File
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** M4: layouts saved to files list newest first in the save dialog and can be deleted. */
@RunWith(RobolectricTestRunner::class)
class KeyboardFilesTest {
    @get:Rule val backendRule = BackendRule()

    @Test
    fun savedLayoutsListNewestFirstAndADeletedOneGoes() {
        // The second layout is a one-key JSON array and the first is empty; the test only needs
        // two distinct files.
        val gamepad = "[{\"scanCode\":25,\"keyType\":1}]"
        // runBlocking holds the test until both saves finish, so the files exist before their
        // times are set.
        runBlocking {
            saveCustomKeyboardConfig2File("赛车", "[]")
            saveCustomKeyboardConfig2File("星海(手柄)", gamepad)
        }
        // Both files are written almost at once, so their real timestamps could tie. The explicit
        // times make 星海(手柄) (2_000_000 ms) newer than 赛车 (1_000_000 ms), so it must be listed
        // first.
        File(Config.getCustomKeyboardPath() + "赛车").setLastModified(1_000_000L)
        File(Config.getCustomKeyboardPath() + "星海(手柄)").setLastModified(2_000_000L)

        // The save dialog's list is newest first; its delete removes the file and the row.
        val adapter = SaveKeyboardConfigAdapter()
        adapter.setList(FileUtils.listFilesInDir(Config.getCustomKeyboardPath(), AdapterFileComparator))
        assertEquals(listOf("星海(手柄)", "赛车"), adapter.data.map { it.name })
        // Position 0 is the newest row. The listener deletes that file on disk and drops its row,
        // which leaves only 赛车.
        FileDeleteListener.onItemChildClick(adapter, View(RuntimeEnvironment.getApplication()), 0)
        assertEquals(listOf("赛车"), adapter.data.map { it.name })
        assertFalse(File(Config.getCustomKeyboardPath() + "星海(手柄)").exists())
    }

    /** 上传 in the game's save dialog before its categories came: the layout is saved, the upload is told failed and none is sent. */
    @Test
    fun uploadBeforeTheCategoriesCameFailsWithoutSending() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = SaveKeyboardConfigForGameDialog.create(activity, "[]", KeyboardViewModel(), activity, object : SaveKeyboardConfigForGameDialog.SaveKeyListener {
            override fun onSave() {}
        }, 1)
        dialog.findViewById<EditText>(R.id.edit_keyboard_name).setText("赛车")
        dialog.findViewById<View>(R.id.tv_upload).performClick()
        assertEquals("上传失败", payLatestToast())
        assertTrue(File(Config.getCustomKeyboardPath() + "赛车").exists())
        // The server's record of keyboard uploads is empty, so the failure was reported without
        // any upload request reaching it.
        assertTrue(backendRule.server.keyboardUploads.isEmpty())
    }
}
