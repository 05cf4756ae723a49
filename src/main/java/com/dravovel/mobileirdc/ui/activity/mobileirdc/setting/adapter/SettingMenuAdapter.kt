/*
 * Renders a single-selection menu in which a row is marked selected when its layout position
 * equals selPosition. Tapping a row moves the selection and rebinds the previously selected row so
 * its mark clears. It then forwards the tap to the base adapter's onItemClickListener.
 * setSelPosition only stores the index, so rows reflect it after their next bind.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemSettingMenuListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuItem

/**
 * <p>Adapter
 */
class SettingMenuAdapter(context: Context, items: ObservableArrayList<SettingMenuItem>) :
    BaseBindAdapter<SettingMenuItem, ItemSettingMenuListBinding>(context, items) {
    /**
     * 被选择适配器的索引
     */
    private var selPosition = 0
    private var lastSelPosition = -1
    fun getSelPosition(): Int {
        return selPosition
    }

    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemSettingMenuListBinding,
        item: SettingMenuItem,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            lastSelPosition = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(lastSelPosition)
            // Repeated taps on the current row are ignored; with selPosition 2, tapping row 2
            // gives lastSelPosition 2, which equals position, so no callback fires, while tapping
            // row 4 does fire it.
            if (onItemClickListener != null && lastSelPosition != position) {
                onItemClickListener!!.onItemClick(item, position)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_setting_menu_list
    }

}
