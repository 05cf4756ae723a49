// Stand-in for MagicIndicator's FragmentContainerHelper (minified b, not served): drives the
// attached indicators when pages are switched without a pager (d = attach, i/j = select).
package net.lucode.hackware.magicindicator

class b {
    private val indicators = mutableListOf<MagicIndicator>()
    private var selected = -1

    fun d(magicIndicator: MagicIndicator) {
        indicators.add(magicIndicator)
        if (selected >= 0) magicIndicator.c(selected)
    }

    fun i(index: Int) = j(index, true)

    fun j(index: Int, smooth: Boolean) {
        if (selected == index) return
        selected = index
        indicators.forEach { it.c(index) }
    }
}
