/*
 * Switches a ranking tab title between bold and plain type as its selection changes, after the
 * base class has done its own selection handling.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A ranking tab's title: bold while selected. */
class TopRankingTitleView(context: Context) : SimplePagerTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // Deselection restores the plain default face.
        typeface = Typeface.DEFAULT
    }
}
