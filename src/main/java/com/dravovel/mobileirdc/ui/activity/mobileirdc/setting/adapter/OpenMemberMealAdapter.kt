/*
 * Lists member meal products as a single-choice list whose first row starts selected, since
 * selectedPosition begins at 0. Each bind marks a row selected when its layout position matches
 * that field. A tap marks the tapped view directly and rebinds the previous row so its selection
 * clears. It then forwards the item and its bind-time position to onItemClickListener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemOpenMemberMealListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ProductListResponse

/**
 * 开通会员套餐
 */
class OpenMemberMealAdapter(context: Context, items: ObservableArrayList<ProductListResponse.ProductItem>) :
    BaseBindAdapter<ProductListResponse.ProductItem, ItemOpenMemberMealListBinding>(
        context,
        items
    ) {
    private var selectedPosition = 0 // 选择的位置
    private var lastSelectedPosition = -1

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemOpenMemberMealListBinding,
        item: ProductListResponse.ProductItem,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.setItem(item)
        // Set on every bind because recycled views keep the selected state of whatever row they
        // showed before.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            lastSelectedPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(lastSelectedPosition) // 通知之前选择的项取消选择
            // onItemClickListener may be null; the selection still changes without it.
            onItemClickListener?.onItemClick(item, position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_open_member_meal_list
    }
}
