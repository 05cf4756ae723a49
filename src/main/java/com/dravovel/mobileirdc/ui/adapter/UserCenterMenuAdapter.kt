/*
 * Renders user-center menu entries into item_user_menu_list rows via BaseBindAdapter and forwards
 * row clicks to the adapter's item listener. Only an entry whose type is "toMessage" can show a
 * badge. Its count is read from MessageBadge at bind time, so the badge changes only when the row
 * is bound again.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.MenuItemBean
import com.dravovel.mobileirdc.databinding.ItemUserMenuListBinding
import com.dravovel.mobileirdc.ext.MessageBadge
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
        // 消息 carries the unread-message count as its badge.
        val unread = if (item.type == "toMessage") MessageBadge.getCount() else 0
        // Visibility and text are both set on every bind, so a recycled row never keeps another
        // entry's badge; a count of zero or less hides it.
        binding.tvMenuBadge.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.tvMenuBadge.text = unread.toString()
        holder.itemView.setOnClickListener{
            onItemClickListener?.onItemClick(item, position)
        }

    }

}
