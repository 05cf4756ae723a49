/*
 * Binds a home-feed row of cloud games into a data-bound layout. The row has an optional title, a
 * "more" link and a nested two-column grid of up to six records. Each `convert` call stores the
 * row's data and rebuilds the grid's layout manager and child adapter. Taps on grid items and
 * their start buttons, the "more" link and show tracking all go out through the listener passed to
 * the constructor. `trackGameShow` reports whichever data `convert` stored most recently.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame2Binding
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple2ChildAdapterItemDecoration

/**
 * describe: 云游戏
 */
class CloudGameMultiple2ItemBinder(private val mCloudGameMultiple2ItemBinderClickListener: OnItemBinderClickListener) :
    QuickDataBindingItemBinder<CloudGameMultiple2Data, ItemCloudGame2Binding>() {

    /**
     * Overwritten on every `convert` call, so it holds the most recently bound row's data;
     * `trackGameShow` reads it and sees null before any bind.
     */
    var cloudGameMultiple2Data: CloudGameMultiple2Data? = null
    private var childAdapter: CloudGameMultiple2ChildAdapter? = null


    private fun setupRecyclerView(recyclerView: RecyclerView,list:MutableList<SpareadRecordListData.SpareadRecord>) {
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        // A recycled row can be rebound, so this check keeps decorations from stacking up on
        // repeated binds.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(CloudGameMultiple2ChildAdapterItemDecoration())
        }

        recyclerView.layoutManager = GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false)
        // 最多取前6个，不足6个时使用全部
        val result: Result<MutableList<SpareadRecordListData.SpareadRecord>> = runCatching {
            // `subList(0, 6)` throws when the list has fewer than six records; `runCatching`
            // catches that. For example, 9 records yield the first 6, while 4 records fall back to
            // all 4.
            list.subList(0,6)
        }
        val shownRecords = result.getOrElse { list }
        val gridAdapter = CloudGameMultiple2ChildAdapter(shownRecords)
        gridAdapter.animationEnable = false
        //点击单个item
        gridAdapter.setOnItemClickListener { adapter, view, position ->
            val childRecord: SpareadRecordListData.SpareadRecord =
                adapter.data[position] as SpareadRecordListData.SpareadRecord
            mCloudGameMultiple2ItemBinderClickListener.onItemClick(childRecord)
        }
        gridAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cd_start_game) {
                // The start callback fires only for records whose game status equals 4; taps on
                // any other status are ignored.
                if (((adapter.data[position] as SpareadRecordListData.SpareadRecord).game.status == 4)) {
                    val spareadRecord = adapter.data[position] as SpareadRecordListData.SpareadRecord
                    mCloudGameMultiple2ItemBinderClickListener.onStartGame(spareadRecord,position)
                }
            }
        }
        // Replaced on every bind, so it refers only to the grid built last.
        childAdapter = gridAdapter
        recyclerView.adapter = gridAdapter
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame2Binding>,
        data: CloudGameMultiple2Data
    ) {
        cloudGameMultiple2Data = data
        val binding = holder.dataBinding
        binding.setData(data)

        // 添加标题
        if(data.spareadModule.nameSwitch == 2){
            binding.tvTypeName.text = data.spareadModule.name
            binding.tvTypeName.visibility = View.VISIBLE
        }else{
            binding.tvTypeName.visibility = View.GONE
        }
        binding.tvTypeName.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))

        //More
        binding.layoutMore.setOnClickListener {
            mCloudGameMultiple2ItemBinderClickListener.onMoreClick(data)
        }
        // "More" appears only with more than four records, for example 5 records show both the
        // link and five grid cells.
        if(data.spareadModuleGame.size <= 4){
            binding.layoutMore.visibility = View.GONE
        }else{
            binding.layoutMore.visibility = View.VISIBLE
        }


        setupRecyclerView(binding.recyclerView,data.spareadModuleGame)
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame2Binding {
        // `attachToParent` is false because the RecyclerView attaches item views itself.
        return ItemCloudGame2Binding.inflate(layoutInflater, parent, false)
    }

    fun trackGameShow() {
        LogUtils.dTag("game_show","CloudGameMultiple2ItemBinder展示:${cloudGameMultiple2Data?.spareadModule}---${cloudGameMultiple2Data?.spareadModuleGame}")
        val gameIds = mutableListOf<Int>()
        val gameNames = mutableListOf<String>()
        // Both IDs keep the values of the last record iterated. They stay 0 when no data is bound
        // or the list is empty.
        var spareadId: Int = 0
        var spareadModuleId: Int = 0
        // Iterates every record, including those beyond the six shown in the grid. Null names
        // become empty strings so the ID and name lists stay the same length.
        cloudGameMultiple2Data?.spareadModuleGame?.forEach {
            spareadId = it.spareadId
            spareadModuleId = it.spareadModelId
            gameIds.add(it.game.id)
            gameNames.add(it.game.name ?: "")
        }
        // Called even when nothing is bound, passing zeros and empty lists.
        mCloudGameMultiple2ItemBinderClickListener.onGamesShown(spareadId,spareadModuleId,gameIds, gameNames)
    }

    /**
     * Callbacks through which the binder reports taps, game starts and shown games to its owner.
     */
    interface OnItemBinderClickListener {
        fun onItemClick(spareadRecord: SpareadRecordListData.SpareadRecord)
        fun onStartGame(spareadRecord: SpareadRecordListData.SpareadRecord,position:Int)
        fun onGamesShown(spareadId:Int,spareadModuleId:Int,currentGameList:MutableList<Int>, currentGameNameList:MutableList<String>)
        fun onMoreClick(data: CloudGameMultiple2Data)
    }
}
