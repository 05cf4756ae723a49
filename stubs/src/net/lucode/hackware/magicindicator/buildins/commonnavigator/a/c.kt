// Stand-in for MagicIndicator's IPagerIndicator (minified a.c, not served): a view told where the
// selected title lies (left/right in the navigator) so it can draw under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a

interface c {
    fun a(left: Int, right: Int)
}
