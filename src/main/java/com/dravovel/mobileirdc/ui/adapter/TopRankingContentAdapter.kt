/*
 * Turns each ranking tab into one page that holds its own vertical list. bindItem builds a new
 * TopRankingGameAdapter over a copy of that tab's games, and a tapped game goes on to the
 * GameClickListener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameItem
import com.dravovel.mobileirdc.data.model.bean.GameStateBean.TopRankingItem
import com.dravovel.mobileirdc.databinding.ViewTopRankingContentBinding
import com.dravovel.mobileirdc.ext.GameClickListener
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

/** The pages of the home ranking module: one ranking tab's games each, a chosen game goes to the listener. */
class TopRankingContentAdapter(context: Context, items: ObservableArrayList<TopRankingItem>, private val gameClickListener: GameClickListener) :
    BaseBindAdapter<TopRankingItem, ViewTopRankingContentBinding>(context, items) {
    override fun getLayoutId(viewType: Int) = R.layout.view_top_ranking_content

    override fun bindItem(holder: RecyclerView.ViewHolder, binding: ViewTopRankingContentBinding, item: TopRankingItem, position: Int) {
        // The layout manager and adapter are replaced on every bind, so a recycled page view shows
        // only the current tab's games.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A null game list gives an empty page. The games go into a new ObservableArrayList, so
        // adding to or removing from item.gameList later does not change this page.
        binding.recyclerView.adapter = TopRankingGameAdapter(context, ObservableArrayList<GameItem>().apply { addAll(item.gameList.orEmpty()) }).apply {
            setOnItemClickListener(object : OnItemClickListener<GameItem> {
                // The position within the ranking is dropped; only the game goes on.
                override fun onItemClick(item: GameItem, position: Int) = gameClickListener.onGameClick(item)
            })
        }
    }
}
