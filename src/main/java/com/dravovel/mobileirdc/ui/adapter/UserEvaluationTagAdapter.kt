/*
 * Shows feedback tags as single-choice cards: the card at selectedPosition gets the highlight
 * colour and every other card the neutral one. Selection starts at index 0, and selectPosition can
 * change it before binding. A click moves the selection, redraws the old row through
 * notifyItemChanged, highlights the clicked card at once, then notifies the listener and Sensors
 * analytics.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.databinding.ItemUserEvaluationBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UserEvaluationTagAdapter(context: Context, items: ObservableArrayList<GameFeedBackBean>) :
    BaseBindAdapter<GameFeedBackBean, ItemUserEvaluationBinding>(context, items) {

    private var selectedPosition = 0

    /**
     * Holds the last deselected index only for the notifyItemChanged call; -1 means no click has
     * happened yet.
     */
    private var previousPosition = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_user_evaluation
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemUserEvaluationBinding,
        item: GameFeedBackBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        // Each bind first resets the card to the neutral colour, so a recycled card that was
        // highlighted is cleared.
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f7))
        if (position == selectedPosition) {
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_f9dd4a
                )
            )
        }
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            previousPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            // Example: with tag 0 selected, a click on tag 2 sets previous to 0 and selected to 2,
            // then rebinds row 0, which turns neutral.
            notifyItemChanged(previousPosition)
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_f9dd4a
                )
            )
            if (listener != null) {
                listener!!.onItemClick(item, position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun selectPosition(selPosition: Int) {
        // Only stores the index and redraws nothing, so the new highlight shows on the next bind.
        selectedPosition = selPosition
    }

}
