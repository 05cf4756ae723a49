package com.dravovel.mobileirdc.ui.view.jview

import com.dravovel.mobileirdc.ext.RandomUtils

/** The labels of a layout's keys by scan code. */
object KeyTextUtils {
    /** The key's name (A, B, LB, START ...); empty for a code without one. */
    @JvmStatic
    fun getKeyName(scanCode: Int): String = RandomUtils.getButtonName(scanCode)

    /** The name of a key without one: its code. */
    @JvmStatic
    fun getDefaultKeyName(scanCode: Int): String = scanCode.toString()
}
