/*
 * Shows a list of cloud-game operation modes with at most one highlighted row, whose index is kept
 * in selectedPosition. bindItem paints each row from that field. For the first two rows it enables
 * clicks only when the SpareadGame cached under "SELECT_CLOUD_GAME" has a nonzero keyBoardId (row
 * 0) or handle_id (row 1). A row tap goes through selectItem, which highlights the tapped view at
 * once, rebinds the old row so it loses its highlight, and reports to the SelectLimitListener. The
 * limit button reports to that same listener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeForCloudGameListBinding
import com.dravovel.mobileirdc.ext.setClickEnabled
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.CloudGameItem

class GameOperationModeForCloudGameAdapter(context: Context, items: ObservableArrayList<CloudGameItem>) :
    BaseBindAdapter<CloudGameItem, ItemGameOperationModeForCloudGameListBinding>(
        context,
        items
    ) {
    /**
     * -1 means no row is selected; bindItem compares each row against this value to choose between
     * white and dark text.
     */
    private var selectedPosition = -1 // 选择的位置
    private var lastSelectedPosition = -1
    /**
     * setSelectLimitListener must run before the user taps a row or the limit button, otherwise
     * reading this lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var selectLimitListener: SelectLimitListener

    fun setSelectLimitListener(selectLimitListener: SelectLimitListener) {
        this.selectLimitListener = selectLimitListener
    }

    private fun selectItem(
        binding: ItemGameOperationModeForCloudGameListBinding,
        holder: RecyclerView.ViewHolder,
        item: CloudGameItem,
        position: Int
    ) {
        // The new row is styled directly on its current view rather than notified; only the old
        // row is rebound. E.g. selected 2, tap row 4: last becomes 2, selected becomes 4, and row
        // 2 rebinds with dark text and isSelected false.
        holder.itemView.isSelected = true
        lastSelectedPosition = selectedPosition
        selectedPosition = holder.layoutPosition
        notifyItemChanged(lastSelectedPosition) // 通知之前选择的项取消选择
        binding.tvModeName.setTextColor(Color.parseColor("#FFFFFF"))
        selectLimitListener.onItemSelected(item, position)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemGameOperationModeForCloudGameListBinding,
        item: CloudGameItem,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.setItem(item)
        // Reset to the dark colour first because recycled views may still carry the white text of
        // a previously selected row.
        binding.tvModeName.setTextColor(Color.parseColor("#223146"))
        if (position == selectedPosition) {
            binding.tvModeName.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (position == 0) {
            val spareadGame: SpareadGame? =
                CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null)
            // A missing cached game and a keyBoardId of 0 both resolve to 0, so row 0 stays
            // unclickable until a game with a keyboard id is cached.
            if ((spareadGame?.keyBoardId ?: 0) == 0) {
                holder.itemView.setClickEnabled(false)
            } else {
                holder.itemView.setClickEnabled(true)
            }
        } else if (position == 1) {
            val spareadGame: SpareadGame? =
                CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null)
            // Same rule for row 1, keyed on handle_id instead of keyBoardId.
            if ((spareadGame?.handle_id ?: 0) == 0) {
                holder.itemView.setClickEnabled(false)
            } else {
                holder.itemView.setClickEnabled(true)
            }
        }
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        // The listener gets the position captured at bind time, while selectItem stores
        // holder.layoutPosition as the selection.
        holder.itemView.setOnClickListener {
            selectItem(binding, holder, item, position)
        }
        binding.btnLimit.setOnClickListener {
            selectLimitListener.onButtonClick()
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Only stores the index and notifies no row, so the highlight changes on screen after the
     * affected rows are next rebound.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_game_operation_mode_for_cloud_game_list
    }

    interface SelectLimitListener {
        /**
         * 选中
         * @param item CloudGameItem
         * @param position Int
         */
        fun onItemSelected(item: CloudGameItem, position: Int)

        /**
         * 点击
         */
        fun onButtonClick()
    }
}
