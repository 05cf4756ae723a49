/*
 * Shows DLC rows with one selected row tracked by index. Binding sets each row's selected state
 * from selPosition. Tapping a row moves the selection and redraws the old row. A second button
 * passes the row's release content view to an OnDlcShowListener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.DlcBean
import com.dravovel.mobileirdc.databinding.ItemDlcListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class DlcListAdapter(context: Context, items: ObservableArrayList<DlcBean>) :
    BaseBindAdapter<DlcBean, ItemDlcListBinding>(context, items) {

    private var selPosition = 0
    private var lastPosition = -1
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemDlcListBinding,
        item: DlcBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        // Reset on every bind, so a recycled holder drops the selected state of its previous row.
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        binding.selectArea.setOnClickListener {
            holder.itemView.isSelected = true
            lastPosition = selPosition
            selPosition = holder.layoutPosition
            // The tapped row was marked selected just above, so only the old row is redrawn;
            // moving from 0 to 3 rebinds row 0 only.
            notifyItemChanged(lastPosition)
            onItemClickListener?.onItemClick(item,position)
        }
        binding.releaseShowButton.setOnClickListener {
            onDlcShowListener?.onShow(binding.releaseContentArea,item)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dlc_list
    }

    private var onDlcShowListener: OnDlcShowListener ?= null
    fun setOnDlcShowListener(onDlcShowListener: OnDlcShowListener){
        this.onDlcShowListener = onDlcShowListener
    }

    fun setSelectedPosition(position:Int){
        selPosition = position
        notifyDataSetChanged()
    }
    interface OnDlcShowListener{
        fun onShow(view:View,dlcBean:DlcBean)
    }
}
