// Stand-in for MagicIndicator's FragmentContainerHelper (not served): drives the attached indicators when pages are
// switched without a pager.
package net.lucode.hackware.magicindicator

class FragmentContainerHelper {
    private val indicators = mutableListOf<MagicIndicator>()
    private var selected = -1

    fun attachMagicIndicator(magicIndicator: MagicIndicator) {
        indicators.add(magicIndicator)
        if (selected >= 0) magicIndicator.onPageSelected(selected)
    }

    fun handlePageSelected(index: Int) = handlePageSelected(index, true)

    fun handlePageSelected(index: Int, smooth: Boolean) {
        if (selected == index) return
        selected = index
        indicators.forEach { it.onPageSelected(index) }
    }
}
