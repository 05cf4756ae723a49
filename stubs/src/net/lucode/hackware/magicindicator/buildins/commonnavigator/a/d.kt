// Stand-in for MagicIndicator's IPagerTitleView (minified a.d, not served): a = selected,
// b = deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a

interface d {
    fun a(index: Int, totalCount: Int)
    fun b(index: Int, totalCount: Int)
}
