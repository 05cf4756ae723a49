/*
 * Binds each GameItem of a ranking list into item_top_ranking_game_list rows through
 * BaseBindAdapter, which gets the layout from getLayoutId and calls bindItem for each row.
 * bindItem sets the data-binding item and shows or hides the rating area. It also wires a click
 * that goes to the item listener and is reported to Sensors analytics, then passes an online-user
 * count to the row's GameOnlineUserLayout.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameItem
import com.dravovel.mobileirdc.databinding.ItemTopRankingGameListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.view.GameOnlineUserLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 类描述：排行榜
 */

class TopRankingGameAdapter(context: Context, items: ObservableArrayList<GameItem>) :
    BaseBindAdapter<GameItem, ItemTopRankingGameListBinding>(context, items) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_top_ranking_game_list
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, binding: ItemTopRankingGameListBinding, item: GameItem, position: Int) {
        super.bindItem(holder, binding, item, position)
        binding.item = item
        // A null or empty game name hides the rating area and any other name shows it, so a
        // recycled row is reset either way.
        if (item.gameName.isNullOrEmpty()) {
            binding.gameRatingArea.visibility = View.GONE
        } else {
            binding.gameRatingArea.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(item, position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Falls back to a random count in 501..1000 when the heat value is missing or not a number
        val degreeHeatInt = runCatching { item.degreeHeat?.toInt() ?: ((1..500).random()) + 500 }.getOrDefault((1..500).random() + 500)
        // Example: degreeHeat "320" shows 320, while "abc" makes toInt throw and runCatching
        // returns a newly drawn random value.
        holder.itemView.findViewById<GameOnlineUserLayout>(R.id.layout_online_user).setOnlineNumber(
            num = degreeHeatInt
        )
    }

}
