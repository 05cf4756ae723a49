/*
 * Binds each help-center group to a row with its title and a nested list of questions. On every
 * bind it builds a new HelpCenterFaqAdapter and turns the item's questions into question nodes,
 * each holding one answer node. It adds a vertical divider once per row view and fills the nested
 * RecyclerView with that node list.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.ui.adapter.HelpCenterAnswerNode
import com.dravovel.mobileirdc.ui.adapter.HelpCenterFaqAdapter
import com.dravovel.mobileirdc.ui.adapter.HelpCenterQuestionNode

class HelpCenterAdapter :
    BaseQuickAdapter<HelperDataInfo, BaseViewHolder>(R.layout.item_help_center, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: HelperDataInfo) {
        holder.setText(com.dravovel.tiantian.R.id.text_title, item.title)

        val recyclerView = holder.getView<RecyclerView>(com.dravovel.tiantian.R.id.recycler_view)
        // A fresh adapter on each bind, so a recycled row never shows the previous item's
        // questions.
        val faqAdapter = HelpCenterFaqAdapter()

        // Each entry of item.question yields one question node whose only child is an answer node;
        // two entries give two question nodes with one child each.
        val dataList = arrayListOf<BaseNode>().also { dataList ->
            item.question.forEach {
                dataList.add(HelpCenterQuestionNode(arrayListOf<BaseNode>(HelpCenterAnswerNode(it.a)), it.q))
            }
        }

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val verticalDivider =
            ContextCompat.getDrawable(context, R.drawable.help_center_divider_recyclerview)
        // If the custom drawable cannot be loaded, the decoration keeps its default divider.
        if (verticalDivider != null) {
            dividerItemDecoration.setDrawable(verticalDivider)
        }
        // Added once: a recycled row keeps the divider it already has.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(dividerItemDecoration)
        // The layout manager and adapter are replaced on every bind, dropping any left from an
        // earlier item.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = faqAdapter

        faqAdapter.setList(dataList)

    }
}
