/*
 * Binds the home-page ranking module: convert fills the optional title row, hands one shared list
 * of ranking tabs to both the MagicIndicator setup and the ViewPager2 adapter, and keeps the bound
 * data. reportGameShow later reads that kept data, flattens every tab's games into ids and names,
 * and sends them with the module ids held in the companion object.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ObservableArrayList
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameStateBean.TopRankingItem
import com.dravovel.mobileirdc.data.model.entity.TopRankingData
import com.dravovel.mobileirdc.ext.GameClickListener
import com.dravovel.mobileirdc.ext.initTopRanking
import com.dravovel.mobileirdc.ui.adapter.TopRankingContentAdapter
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 首页排行榜
 */
class TopRankingItemBinder(private val gameClickListener: GameClickListener) :
    BaseItemBinder<TopRankingData, BaseViewHolder>() {
    /**
     * Set only by convert and read by reportGameShow, so a report describes the last bound item
     * and sends empty lists if convert has not run yet.
     */
    var topRankingData: TopRankingData? = null

    override fun convert(holder: BaseViewHolder, item: TopRankingData) {
        topRankingData = item
        val magicTopRankingMenuList = holder.getView<MagicIndicator>(R.id.top_ranking_menu_list)
        val topRankingArea = holder.getView<LinearLayoutCompat>(R.id.top_ranking_area)
        val topRankingTv = holder.getView<AppCompatTextView>(R.id.top_ranking)
        // Only nameSwitch 2 shows the title row; any other value hides it.
        if (item.spareadModule.nameSwitch == 2){
            topRankingTv.text = item.spareadModule.name
            topRankingArea.visibility = View.VISIBLE
        }else{
            topRankingArea.visibility = View.GONE
        }
        val viewPagerContent =
            holder.getView<ViewPager2>(R.id.viewpager_top_ranking_content)
        // Swiping is turned off, so the user cannot change pages by dragging the pager.
        viewPagerContent.isUserInputEnabled = false
        // The same list object goes to initTopRanking and to the adapter, so the tab menu and the
        // pages are built from the same entries.
        val topRankingMenuList: ObservableArrayList<TopRankingItem> = ObservableArrayList()
        topRankingMenuList.addAll(item.topRankingData)
        viewPagerContent.initTopRanking(context, magicTopRankingMenuList, topRankingMenuList)
        viewPagerContent.adapter =
            TopRankingContentAdapter(context, topRankingMenuList, gameClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_top_ranking, parent, false)
        )
    }

    /**
     * Companion state is shared by all instances; spareadId stays 0 until setSpareadId is called.
     */
    companion object SpareadIdHolder {
        private var spareadId: Int = 0
        const val moduleId = 100002
        fun getSpareadId(): Int {
            return spareadId
        }

        fun setSpareadId(id: Int) {
            this.spareadId = id
        }
    }

    fun reportGameShow() {
        LogUtils.dTag("game_show", "TopRankingItemBinder展示:${topRankingData?.spareadModule}--${topRankingData?.topRankingData}")
        val gameIds = mutableListOf<Int>()
        val gameNames = mutableListOf<String>()
        topRankingData?.topRankingData?.forEach {item ->
            item.gameList?.forEach {
                // Ids and names are skipped independently, so the two lists can differ in length:
                // a game with id 5 and no name adds 5 to gameIds only.
                if(it.gameId!=null) gameIds.add(it.gameId!!)
                if(it.gameName!=null) gameNames.add(it.gameName!!)
            }
        }
        gameClickListener.onGamesShown(spareadId, moduleId, gameIds, gameNames)
    }
}
