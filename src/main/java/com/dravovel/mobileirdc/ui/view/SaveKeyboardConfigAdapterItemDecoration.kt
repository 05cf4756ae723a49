package com.dravovel.mobileirdc.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing below each saved keyboard file of the save dialog (4 dp). */
class SaveKeyboardConfigAdapterItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (4 * view.resources.displayMetrics.density).toInt()
    }
}
