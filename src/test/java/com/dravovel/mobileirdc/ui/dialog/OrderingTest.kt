/*
 * Tests the comparators directly on plain lists. The two server comparators order by pingValue
 * ascending. The two file comparators order by lastModified descending, and AdapterFileComparator
 * also puts null after a real file.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.ui.activity.PingValueComparator
import com.dravovel.mobileirdc.ui.fragment.main.home.ServerPingComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** K2: servers by ping, lowest first; M4/M5: keyboard files newest first. */
class OrderingTest {
    /**
     * TemporaryFolder creates real files for each test and removes them afterwards, so
     * setLastModified has files to act on.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun serversSortByPing() {
        val servers = listOf(80L, 20L, 50L).map { ServerListBean().apply { pingValue = it } }
        assertEquals(listOf(20L, 50L, 80L), servers.sortedWith(PingValueComparator).map { it.pingValue })
        assertEquals(listOf(20L, 50L, 80L), servers.sortedWith(ServerPingComparator).map { it.pingValue })
    }

    @Test
    fun filesSortNewestFirstAndNullLast() {
        val old = folder.newFile("old").apply { setLastModified(1_000_000L) }
        val new = folder.newFile("new").apply { setLastModified(2_000_000L) }
        assertEquals(listOf(new, old), listOf(old, new).sortedWith(AdapterFileComparator))
        assertEquals(listOf(new, old), listOf(old, new).sortedWith(UploadFileComparator))
        // A positive result means null sorts after old, at the end of the list.
        assertTrue(AdapterFileComparator.compare(null, old) > 0)
    }
}
