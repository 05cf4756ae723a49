/*
 * Binds one home-page module: a title row shown only for a specific name switch, a nested list of
 * records and a "more" button, all of whose clicks go to the single listener passed in. Every bind
 * rebuilds the nested list's layout manager and child adapter from the module's records.
 * reportExposure works afterwards on whatever rows are attached to the outer list: it finds the
 * inner items actually on screen and reports their game ids, names and H5 urls once per module
 * through onExposure. It relies on convert having given each inner list a LinearLayoutManager and
 * a CloudGameMultiple4ChildAdapter.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame4Binding
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple4ChildAdapterItemDecoration

//首页 item
class CloudGameMultiple4ItemBinder(private val mCloudGameMultiple4ItemBinderClickListener: ClickListener) :
    QuickDataBindingItemBinder<CloudGameMultiple4Data, ItemCloudGame4Binding>() {

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame4Binding>,
        data: CloudGameMultiple4Data
    ) {
        val binding = holder.dataBinding
        binding.data = data
        // Only nameSwitch 2 shows the header; every other value hides both icon and title, so a
        // recycled holder never keeps the previous module's header.
        if (data.spareadModule.nameSwitch == 2) {
            binding.tvTypeName.text = data.spareadModule.name
            binding.icon.visibility = View.VISIBLE
            binding.tvTypeName.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
            binding.tvTypeName.visibility = View.GONE
        }
        binding.tvTypeName.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;",Typeface.BOLD)
        setupRecyclerView(binding.recyclerView, data.spareadModuleGame)
        binding.moreButton.setOnClickListener { mCloudGameMultiple4ItemBinderClickListener.onMoreClick(data) }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, list: List<SpareadRecordListData.SpareadRecord>) {
        recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Holders are reused across binds, so without this check each bind would stack another
            // decoration and spacing would grow.
            if (itemDecorationCount == 0) {
                addItemDecoration(CloudGameMultiple4ChildAdapterItemDecoration())
            }
            // LinearLayoutManager defaults to vertical; reportExposure depends on this type to
            // find visible positions.
            layoutManager = LinearLayoutManager(this@CloudGameMultiple4ItemBinder.context)
            adapter = CloudGameMultiple4ChildAdapter(list).apply {
                animationEnable = false
                // The position indexes the child adapter's data directly, so the cast holds only
                // while that data holds SpareadRecord items.
                setOnItemClickListener { adapter, _, position ->
                    mCloudGameMultiple4ItemBinderClickListener.onRecordClick(adapter.data[position] as SpareadRecordListData.SpareadRecord)
                }
            }
        }
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame4Binding {
        // attachToParent is false because RecyclerView attaches item views itself.
        return ItemCloudGame4Binding.inflate(layoutInflater, parent, false)
    }


    /**
     * 主动获取当前可见游戏并上报
     */
    fun reportExposure() {
        // Each list module now in the outer list is read, through its own holder's binding.
        val outer = adapter.recyclerViewOrNull ?: return
        for (child in (0 until outer.childCount).map { outer.getChildAt(it) }) {
            // Rows bound by other binders have other bindings and are skipped here.
            val rv = ((outer.getChildViewHolder(child) as? BinderDataBindingHolder<*>)?.dataBinding as? ItemCloudGame4Binding)?.recyclerView ?: continue
            val layoutManager = rv.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                val visiblePositions = mutableListOf<Int>()
                // With nothing laid out both finders return -1, giving the range -1..-1;
                // findViewByPosition(-1) is null, so the list stays empty.
                for (i in firstVisible..lastVisible) {
                    val view = layoutManager.findViewByPosition(i) ?: continue
                    // A view that is laid out but fully clipped off screen returns false and is
                    // not counted.
                    if (view.getGlobalVisibleRect(Rect())) {
                        visiblePositions.add(i)
                    }
                }

                // 获取当前 RecyclerView 的 adapter
                val adapter = rv.adapter as CloudGameMultiple4ChildAdapter
                val spareadRecordList = adapter.data
                // Both ids come from the first record; an empty list reports 0 for each.
                val spareadId = spareadRecordList.firstOrNull()?.spareadId ?: 0
                val spareadModelId = spareadRecordList.firstOrNull()?.spareadModelId ?: 0
                val gameIdList = mutableListOf<Int>()
                val gameNameList = mutableListOf<String>()
                val showH5UrlList = mutableListOf<String>()

                for (pos in visiblePositions) {
                    val item = spareadRecordList[pos]
                    gameIdList.add(item.game.id)
                    // A null name becomes an empty string so the three lists stay aligned index
                    // for index.
                    gameNameList.add(item.game.name ?: "")
                    showH5UrlList.add(item.showH5Url)
                }

                // 回调给外部
                mCloudGameMultiple4ItemBinderClickListener.onExposure(spareadId, spareadModelId, gameIdList, gameNameList, showH5UrlList)
            }
        }
    }

    /**
     * 事件监听
     */
    interface ClickListener {
        fun onRecordClick(spareadRecord: SpareadRecordListData.SpareadRecord)
        fun onMoreClick(data: CloudGameMultiple4Data)
        fun onRecordPositionClick(spareadRecord: SpareadRecordListData.SpareadRecord, position: Int)
        //可见游戏上报
        fun onExposure(spareadId : Int, spareadModuleId : Int, currentGameList : MutableList<Int>, currentGameNameList : MutableList<String>, currentShowUrlList : MutableList<String>)
    }


}
