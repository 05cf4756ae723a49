/*
 * Shows the standby-time options as a single-choice list and passes the user's choice to a
 * SelectLimitListener. Each bind sets the row's selected state from selectedPosition, reads the
 * stored user info and attaches a click handler. The handler either asks the listener to deal with
 * a missing entitlement or calls applySelection. applySelection moves the selection and rebinds
 * the previously selected row.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.databinding.ItemStandbyTimeListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem

class StandbyTimeAdapter(context: Context, private var selectLimitListener: SelectLimitListener, items: ObservableArrayList<ScreenSettingForVipItem>)
    : BaseBindAdapter<ScreenSettingForVipItem, ItemStandbyTimeListBinding>(context, items) {

    /**
     * 选中的位置
     */
    private var selectedPosition = 0
    /**
     * Holds the row that was selected before the latest click, so that row can be rebound and
     * shown as unselected.
     */
    private var lastPosition = -1
    interface SelectLimitListener {
        /**
         * 选中item后通知
         */
        fun onItemSelected(item: ScreenSettingForVipItem, position: Int)

        /**
         * 选中无权限的vip项目时通知
         */
        fun onVipRequired(item: ScreenSettingForVipItem, position: Int)

        /**
         * 选中需要剩余时长的项目而时长为0时通知
         */
        fun onFreeTimeRequired(item: ScreenSettingForVipItem, position: Int)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, binding: ItemStandbyTimeListBinding, item: ScreenSettingForVipItem, position: Int) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        // The user info is read once per bind, so the click checks use the values read at that
        // bind.
        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // 按条目类型检查用户权限，其他类型直接选中
                when (item.type) {
                    2 -> {
                        // Type 2 can be chosen while freeTime is not zero or vipTime is positive.
                        // For example, freeTime 0 with vipTime 0 goes to onVipRequired.
                        if (userInfo.freeTime == 0L && userInfo.vipTime <= 0) {
                            selectLimitListener.onVipRequired(item, position) //非vip
                        } else {
                            applySelection(holder, binding, item, position)
                        }
                    }
                    3 -> {
                        // Type 3 depends only on freeTime, so zero goes to onFreeTimeRequired
                        // whatever vipTime is.
                        if (userInfo.freeTime == 0L) {
                            selectLimitListener.onFreeTimeRequired(item, position)
                        } else {
                            applySelection(holder, binding, item, position)
                        }
                    }
                    else -> applySelection(holder, binding, item, position)
                }
            }
        })
    }

    /**
     * 设置选中的位置
     */
    fun setSelectedPosition(selPosition: Int) {
        // This does not notify the adapter, so the rows show the new value only once they are
        // rebound.
        this.selectedPosition = selPosition
    }


    /**
     * 应用选择
     */
    private fun applySelection(holder: RecyclerView.ViewHolder,
                               binding: ItemStandbyTimeListBinding,
                               item: ScreenSettingForVipItem,
                               position: Int) {
        holder.itemView.isSelected = true
        lastPosition = selectedPosition
        selectedPosition = holder.layoutPosition
        // For example, if row 0 was selected and row 3 is clicked, lastPosition becomes 0 and
        // selectedPosition becomes 3. Row 0 then rebinds as unselected.
        notifyItemChanged(lastPosition)
        selectLimitListener.onItemSelected(item, position)

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_standby_time_list
    }
}
