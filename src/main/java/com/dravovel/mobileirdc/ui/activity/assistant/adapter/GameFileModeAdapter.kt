/*
 * Binds each GameFileModeBean to a file-list row and keeps one row selected. A click marks its
 * row, remembers the previous selection and redraws that old row, so the earlier highlight clears.
 * setSelPosition lets callers preset the selection.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemSelectFileListBinding
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class GameFileModeAdapter(context: Context, items: ObservableArrayList<GameFileModeBean>) :
    BaseBindAdapter<GameFileModeBean, ItemSelectFileListBinding>(context, items) {

    /**
     * -1 means no row is selected, so no bound row matches it.
     */
    private var selPosition = -1
    private var lastPosition = -1


    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemSelectFileListBinding,
        item: GameFileModeBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        // Set on every bind, so a recycled view drops a stale selected state.
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener {
            // The last item cannot be selected
            if (position != (items.size - 1)) {
                holder.itemView.isSelected = true
                lastPosition = selPosition
                selPosition = holder.layoutPosition
                // Only the old row is redrawn; the clicked row was already marked directly above.
                notifyItemChanged(lastPosition)
                onItemClickListener?.onItemClick(item, position)
            }
        }
    }

    /**
     * Nothing is redrawn here, so the new selection shows only when rows are next bound.
     */
    public fun setSelPosition(position: Int) {
        selPosition = position
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_select_file_list
    }
}
