package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.MenuItemBean
import com.dravovel.mobileirdc.databinding.ItemUserMenuListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class UserCenterMenuAdapter(context: Context, items: ObservableArrayList<MenuItemBean>) :
    BaseBindAdapter<MenuItemBean, ItemUserMenuListBinding>(context, items) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_user_menu_list
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemUserMenuListBinding,
        item: MenuItemBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        // The listener is set again on each bind, so it reports the item and position from the
        // latest bind.
        holder.itemView.setOnClickListener{
            onItemClickListener?.onItemClick(item, position)
        }

    }

}
