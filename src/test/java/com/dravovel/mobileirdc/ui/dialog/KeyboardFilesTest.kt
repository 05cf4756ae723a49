package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.model.entity.KeyboardListItem
import com.dravovel.mobileirdc.ui.activity.mobileirdc.loadLocalCustomKeyboards
import com.dravovel.mobileirdc.ui.activity.mobileirdc.saveCustomKeyboardConfig2File
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardCollectAndLocalAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** M4, M5, L5: layouts saved to files list newest first and can be deleted, load back from the local list, and sit in the picker by kind. */
@RunWith(RobolectricTestRunner::class)
class KeyboardFilesTest {
    @Test
    fun savedLayoutsListNewestFirstLoadBackAndADeletedOneGoes() {
        val gamepad = "[{\"scanCode\":25,\"keyType\":1}]"
        runBlocking {
            saveCustomKeyboardConfig2File("赛车", "[]")
            saveCustomKeyboardConfig2File("星海(手柄)", gamepad)
        }
        File(Config.getCustomKeyboardPath() + "赛车").setLastModified(1_000_000L)
        File(Config.getCustomKeyboardPath() + "星海(手柄)").setLastModified(2_000_000L)

        // M5: the local list marks the gamepad file, and it reads back as saved.
        val local = loadLocalCustomKeyboards().sortedBy { it.localKeyboardFile!!.name }
        assertEquals(listOf("星海(手柄)" to 2, "赛车" to 1), local.map { it.localKeyboardFile!!.name to it.keyboardType })
        assertEquals(gamepad, FileIOUtils.readFile2String(local[0].localKeyboardFile))

        // M4: the save dialog's list is newest first; its delete removes the file and the row.
        val adapter = SaveKeyboardConfigAdapter()
        adapter.setList(FileUtils.listFilesInDir(Config.getCustomKeyboardPath(), AdapterFileComparator))
        assertEquals(listOf("星海(手柄)", "赛车"), adapter.data.map { it.name })
        FileDeleteListener.onItemChildClick(adapter, View(RuntimeEnvironment.getApplication()), 0)
        assertEquals(listOf("赛车"), adapter.data.map { it.name })
        assertFalse(File(Config.getCustomKeyboardPath() + "星海(手柄)").exists())

        // L5: the picker keeps server, collected and local layouts apart by row type.
        val picker = SelectKeyboardCollectAndLocalAdapter()
        picker.setKeyboardList(mutableListOf(KeyboardListItem(ServerCustomKeyboard(1, "星海远征键位", false, "[]")),
            KeyboardListItem(CollectCustomKeyboard(2, "收藏键位")), loadLocalCustomKeyboards()[0]))
        assertEquals(listOf(3, 4, 5), (0 until picker.itemCount).map { picker.getItemViewType(it) })
        assertEquals(SelectKeyboardCollectAndLocalAdapter.DEFAULT_SELECT, picker.getSelectIndex())
    }
}
