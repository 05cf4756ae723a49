package com.dravovel.mobileirdc.app.utils

/**
 * The key table for input sent over WebRTC: the app's own key code (the values of
 * KeyCodeMap.keyCommand) to the Windows virtual-key code sent, as a byte. It joins KeyCodeMap's two
 * tables through the Android key code; the Windows keys, which they lack, sit beside the other
 * modifiers (left 51-53 Ctrl/Shift/Win, right 87-90 Shift/Ctrl/Alt/Win) and take VK_LWIN/VK_RWIN.
 */
object KeyCommandMappingByWebRTC {

    private val table: Map<Int, Byte> by lazy {
        val map = HashMap<Int, Byte>()
        val own = KeyCodeMap.keyCommand
        for (i in 0 until own.size()) {
            KeyCodeMap.tencentKeyCommand[own.keyAt(i)]?.let { map[own.valueAt(i)] = it.toByte() }
        }
        map[53] = 91
        map[90] = 92
        map
    }

    fun getKeyCodeMap(): Map<Int, Byte> = table
}
