package com.dravovel.mobileirdc.data.model.bean

/**
 * One key of a virtual keyboard or gamepad layout, as saved to and read from its JSON. Margins and
 * sizes are percentages of the activity's width (top margin: of its height).
 */
class JVkeyBean {
    var leftMargin = 0f
    var topMargin = 0f
    var width = 0f
    var height = 0f
    var scanCode = 0
    var keyType = 0
    var rockType = 0
    var size = 6
    var isLongPress = false
    var isFling = false
    var isContinuous = false
    var continuousFrequency = 0.10f
    var keyboardDescription: String? = null
}
