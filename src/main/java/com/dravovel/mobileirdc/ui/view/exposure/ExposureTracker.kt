package com.dravovel.mobileirdc.ui.view.exposure

import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeSpareadIds

/**
 * Remembers, for the app's run, which adverts/items have been shown and which home tab is on
 * screen, so each is reported once.
 */
class ExposureTracker private constructor() {

    companion object {
        private val instance = ExposureTracker()

        @JvmStatic
        fun getInstance() = instance
    }

    private val exposed = mutableSetOf<Int>()

    /** The home tab (sparead id) now shown, as the home logs report it. */
    fun trackPage(spareadId: Int) {
        HomeSpareadIds.current = spareadId
    }

    fun isExposed(id: Int) = synchronized(exposed) { id in exposed }

    fun markExposed(id: Int) {
        synchronized(exposed) { exposed.add(id) }
    }
}
