package com.dravovel.mobileirdc.data.model.bean

/** A cloud game's key layout and its type (1: keyboard, other: gamepad). */
class CloudKeyboardConfig(val config: List<JVkeyBean>, val type: Int)
