/*
 * Binds help menu rows and tracks one selected row by position, starting at row 0. A tap
 * highlights its row, records and redraws the previous selection so that row drops its highlight,
 * and forwards the tap only when the selection changed. selectPosition sets the selection without
 * redrawing any row.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemHelpCenterMenuListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class HelpCenterMenuAdapter(
    context: Context,
    items: ObservableArrayList<HelpMenuBean>
) : BaseBindAdapter<HelpMenuBean, ItemHelpCenterMenuListBinding>(context, items) {

    //当前选中的position
    var selPosition = 0
        private set

    //上一个选中的position
    private var lastSelPosition = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_help_center_menu_list
    }



    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemHelpCenterMenuListBinding,
        item: HelpMenuBean,
        position: Int,
    ) {
        super.bindItem(holder, binding, item, position)
        binding.setItem(item)

        //默认第一个被选中
        holder.itemView.isSelected = holder.layoutPosition == selPosition

        holder.itemView.setOnClickListener {
            //设置当前条目选中状态
            holder.itemView.isSelected = true
            // Example: with selection 0, tapping row 2 sets lastSelPosition 0 and selPosition 2,
            // redraws row 0 unselected, and calls the listener. Tapping row 2 again only redraws
            // row 2 and sends nothing.
            lastSelPosition = selPosition
            //设置当前选中条目的position
            selPosition = holder.layoutPosition

            //局部刷新上一个选中的条目
            notifyItemChanged(lastSelPosition)

            // The bind-time position is compared with the click-time layoutPosition, and the two
            // match unless rows moved without being rebound.
            if (onItemClickListener != null && lastSelPosition != position) {
                onItemClickListener!!.onItemClick(item, position)
            }
        }
    }

    /**
     * Only the field changes, so the caller must notify the adapter before rows show the new
     * selection.
     */
    fun selectPosition(selPosition: Int) {
        this.selPosition = selPosition
    }
}
