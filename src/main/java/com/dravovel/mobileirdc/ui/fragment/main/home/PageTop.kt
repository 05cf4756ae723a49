package com.dravovel.mobileirdc.ui.fragment.main.home

/**
 * What a home tab's page shows at its top: type 1 is a banner the toolbar may lie over
 * transparently; any other type keeps the toolbar opaque.
 */
class PageTop(val spareadId: Int, val type: Int)
