package com.dravovel.mobileirdc.ui.adapter.item_binder.home

/** The id of the home tab (sparead) on screen, which the home logs report; the home page sets it when a tab is selected. */
object HomeSpareadIds {
    var current: Int = 0

    fun currentSpareadId(): Int = current
}
