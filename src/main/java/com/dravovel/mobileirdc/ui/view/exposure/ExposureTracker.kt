package com.dravovel.mobileirdc.ui.view.exposure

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

    /** The home tab (sparead id) now shown. */
    var currentPage = -1
        private set

    fun trackPage(spareadId: Int) {
        currentPage = spareadId
    }

    fun isExposed(id: Int) = synchronized(exposed) { id in exposed }

    fun markExposed(id: Int) {
        synchronized(exposed) { exposed.add(id) }
    }
}
