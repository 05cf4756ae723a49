/*
 * Shows a list of screen options with one row highlighted as selected, and gates each tap on the
 * item type and the stored user info. bindItem colours each row from selPosition and attaches a
 * click handler. That handler either calls selectItem or reports the blocked tap to the listener.
 * selectItem moves the selection, rebinds the old row and recolours the tapped row in place before
 * calling onSelect.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.databinding.ItemScreenSettingForVipListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem

/**
 * <p>分辨率设置Adapter
 */
class ScreenSettingForVipAdapter(
    context: Context,
    private var selectLimitListener: SelectLimitListener,
    items: ObservableArrayList<ScreenSettingForVipItem>
) :
    BaseBindAdapter<ScreenSettingForVipItem, ItemScreenSettingForVipListBinding>(context, items) {
    /**
     * 被选择适配器的索引
     */
    private var selPosition = 0
    /**
     * Holds the previous selection only so that row can be rebound, and stays -1 until the first
     * tap.
     */
    private var lastSelPosition = -1

    private fun selectItem(
        holder: RecyclerView.ViewHolder, binding: ItemScreenSettingForVipListBinding,
        item: ScreenSettingForVipItem, position: Int
    ) {
        holder.itemView.isSelected = true
        lastSelPosition = selPosition
        // The selection is stored as the holder's layout position at tap time, but the listener
        // receives the position captured at bind time.
        selPosition = holder.layoutPosition
        // Rebinds the previously selected row so bindItem clears its highlight; the clicked row is
        // updated directly here instead.
        notifyItemChanged(lastSelPosition)
        binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        selectLimitListener.onSelect(item, position)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder, binding: ItemScreenSettingForVipListBinding,
        item: ScreenSettingForVipItem, position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        // The dark colour is reset on every bind because a recycled view may still carry the white
        // selected colour.
        binding.tvTitle.setTextColor(Color.parseColor("#223146"))
        if (position == selPosition) {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        }
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        // The user info is read during each bind, and the click handler uses that snapshot rather
        // than re-reading it on tap.
        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
        holder.itemView.setOnClickListener {
            // Type 2 is allowed if freeTime is nonzero or vipTime is positive, and type 3 only if
            // freeTime is nonzero; for example, freeTime 0 and vipTime 5 selects a type 2 row but
            // sends a type 3 row to onFreeLimit.
            if (item.type == 2) {
                if (userInfo.freeTime != 0L || userInfo.vipTime > 0) {
                    selectItem(holder, binding, item, position)
                } else {
                    selectLimitListener.onVipRequired(item, position)
                }
            } else {
                if (item.type == 3) {
                    if (userInfo.freeTime == 0L) {
                        selectLimitListener.onFreeLimit(item, position)
                    } else {
                        selectItem(holder, binding, item, position)
                    }
                } else {
                    selectItem(holder, binding, item, position)
                }
            }
        }
    }

    /**
     * 设置被选择的指标
     */
    fun setSelPosition(selPosition: Int) {
        // This changes only the field, so rows show the new selection only after they are rebound.
        this.selPosition = selPosition
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_screen_setting_for_vip_list
    }

    /**
     * onSelect fires after the selection has moved; onVipRequired and onFreeLimit fire instead,
     * leaving the selection unchanged.
     */
    interface SelectLimitListener {
        fun onSelect(item: ScreenSettingForVipItem, position: Int)
        fun onVipRequired(item: ScreenSettingForVipItem, position: Int)
        fun onFreeLimit(item: ScreenSettingForVipItem, position: Int)
    }

}
