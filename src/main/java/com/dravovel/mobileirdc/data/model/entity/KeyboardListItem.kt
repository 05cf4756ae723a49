package com.dravovel.mobileirdc.data.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import java.io.File

/**
 * A row of the keyboard picker: the game's server layout (type 3), a collected layout (4) or a local file (5).
 * keyboardType tells a keyboard layout (1) from a gamepad layout (2).
 */
class KeyboardListItem private constructor(override val itemType: Int, val keyboardType: Int) : MultiItemEntity {
    var localKeyboardFile: File? = null
        private set
    var serverKeyboard: ServerCustomKeyboard? = null
        private set
    var collectKeyboard: CollectCustomKeyboard? = null
        private set

    constructor(file: File, keyboardType: Int = 1) : this(5, keyboardType) {
        localKeyboardFile = file
    }

    constructor(serverKeyboard: ServerCustomKeyboard) : this(3, 1) {
        this.serverKeyboard = serverKeyboard
    }

    constructor(collectKeyboard: CollectCustomKeyboard) : this(4, 1) {
        this.collectKeyboard = collectKeyboard
    }
}
