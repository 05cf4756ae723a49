/*
 * Binds a CloudGameBeginnerGuideData item into a card that has a fixed title, a hidden "more" area
 * and a nested two-column grid of its games. Clicks in the grid are passed to the listener.
 * convert stores the last bound data in cloudGameBeginnerGuideData, and notifyCurrentGameList
 * later reads it to report that data's game ids and names. If notifyCurrentGameList runs before
 * any convert, the listener receives empty lists.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.CloudGameBeginnerGuideData
import com.dravovel.mobileirdc.databinding.ItemCloudGame2Binding
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple2ChildAdapterItemDecoration

class CloudGameBeginnerGuideBinder(private val listener: OnCloudGameBeginnerGuideItemListener) :
    QuickDataBindingItemBinder<CloudGameBeginnerGuideData, ItemCloudGame2Binding>() {

    /**
     * Holds the data from the most recent convert call, and is null until the first bind.
     */
    var cloudGameBeginnerGuideData: CloudGameBeginnerGuideData? = null

    companion object {
        const val MODULE_ID=100001
        /**
         * Shared by every instance through the companion object. It is passed to onGameListUpdate
         * unchanged and is not assigned in this class.
         */
        var spareadId = 0
    }

    private fun setupChildRecycler(view: RecyclerView, list: MutableList<SpareadGame>) {
        view.setHasFixedSize(true)
        view.isNestedScrollingEnabled = false
        // Recycled views keep their decorations, so without this check each rebind would add one
        // more decoration and widen the item spacing.
        if (view.itemDecorationCount == 0) {
            view.addItemDecoration(CloudGameMultiple2ChildAdapterItemDecoration())
        }
        view.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        // A new child adapter is built on every bind over the copied list, so the grid always
        // shows the current item's games.
        val adapter = CloudGameMultipleBeginnerGuideChildAdapter(list)
        // The clicked game is looked up in the child adapter's own data by position.
        adapter.setOnItemClickListener { _, _, position ->
            listener.onGameItemClick(adapter.data[position])
        }
        view.adapter = adapter
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame2Binding>,
        data: CloudGameBeginnerGuideData
    ) {
        cloudGameBeginnerGuideData = data
        holder.dataBinding.tvTypeName.text="免费试玩"
        holder.dataBinding.tvTypeName.typeface= Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        // The "more" entry is hidden for this module.
        holder.dataBinding.layoutMore.visibility = View.GONE
        setupChildRecycler(
            holder.dataBinding.recyclerView,
            data.beginnerGuideData.toMutableList()
        )
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame2Binding {
        return ItemCloudGame2Binding.inflate(
            layoutInflater, parent, false
        )
    }

    interface OnCloudGameBeginnerGuideItemListener {
        fun onGameItemClick(spareadGame: SpareadGame)
        fun onGameListUpdate(spareadId:Int,spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList:MutableList<String>)
    }

    fun notifyCurrentGameList() {
        val gameList: MutableList<Int> = mutableListOf()
        val gameNameList: MutableList<String> = mutableListOf()
        // When nothing has been bound yet, data is null and both lists stay empty, but the
        // listener is still called.
        val data = cloudGameBeginnerGuideData?.beginnerGuideData
        data?.forEach {
            gameList.add(it.id)
            // A null name becomes an empty string, so the two lists stay the same length and
            // aligned by index. For example, games with ids 5 and 7 named "A" and null give [5, 7]
            // and ["A", ""].
            gameNameList.add(it.name ?: "")
        }
        listener.onGameListUpdate(spareadId,MODULE_ID, gameList,gameNameList)
    }

}
