package com.dravovel.mobileirdc.ui.view.jview

import com.dravovel.mobileirdc.data.model.bean.JVkeyBean

/** A key of a layout, as the key-name binding reads it (its scan code): the layout's key bean. */
typealias CustomRoundView = JVkeyBean
