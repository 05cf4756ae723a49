// Stand-in for MagicIndicator's IPagerIndicator (not served): a view told where the selected title lies (left/right
// in the navigator) so it can draw under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerIndicator {
    fun onSelectedTitleAt(left: Int, right: Int)
}
