/*
 * Orders files newest first by modification time, treating a null file as zero.
 */
package com.dravovel.mobileirdc.ui.dialog

import java.io.File

object AdapterFileComparator : Comparator<File> {
    override fun compare(o1: File?, o2: File?): Int {
        return (o2?.lastModified() ?: 0L).compareTo(o1?.lastModified() ?: 0L)
    }
}
