/*
 * Lays out a horizontal tab bar of machine entries and highlights one selected tab by its title
 * color. Each tab's width is a share of the screen width. Selection lives only in selectIndex.
 * resetData moves it back to the first tab before it replaces the list. setSelectIndex changes it
 * and notifies the old and new positions with a payload, and the onBindViewHolder override then
 * repaints those titles.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean

class HomeTabLayoutAdapter : BaseQuickAdapter<MachineDataBean, BaseViewHolder>(R.layout.item_home_tab_bar, ArrayList()) {

    /**
     * Position of the highlighted tab. It is not range-checked against the list here.
     */
    private var selectIndex: Int = DEFAULT_SELECT

    companion object {
        const val DEFAULT_SELECT = 0

        const val SCREEN_MAX_SIZE = 4
    }


    override fun convert(holder: BaseViewHolder, item: MachineDataBean) {
        val frameLayout = holder.getView<ViewGroup>(R.id.layout)
        val layoutParams = frameLayout.layoutParams

        val tabCount: Int = data.size

        // Up to four tabs split the screen width less 19dp on each side; with more than four, each
        // tab keeps a quarter of it. For example, on a 1080px screen at 3x density: (1080 - 2*57)
        // / 4 = 241px. tabCount is at least 1, since convert only runs for an item.
        if (tabCount > SCREEN_MAX_SIZE) {
            layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(19f) * 2) / SCREEN_MAX_SIZE
        } else {
            layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(19f) * 2) / tabCount
        }
        frameLayout.layoutParams = layoutParams

        holder.setText(R.id.title, item.name)
        if (holder.layoutPosition == selectIndex) {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, com.dravovel.mobileirdc.R.color.color_f5ac16))
        } else {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_3c))
        }
    }


    /**
     * This runs for both full and payload binds, so the title color is set again after super. That
     * covers the partial updates sent by setSelectIndex.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (holder.layoutPosition == selectIndex) {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_f5ac16))
        } else {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_3c))
        }
    }

    fun getSelectIndex(): Int = selectIndex


    fun resetData(list: List<MachineDataBean>?) {
        selectIndex = DEFAULT_SELECT
        setList(list)
    }


    /**
     * An unchanged index does nothing. Otherwise the old position is notified first, then the new
     * one, each with its own index as payload.
     */
    fun setSelectIndex(index: Int) {
        if (index != selectIndex) {
            val previousSelectIndex: Int = selectIndex
            selectIndex = index
            notifyItemChanged(previousSelectIndex, previousSelectIndex)
            notifyItemChanged(selectIndex, selectIndex)
        }
    }


}
