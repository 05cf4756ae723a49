/*
 * Draws the first-level rows of a help-center node tree as question nodes with view type 1, and
 * expands or collapses them when tapped. A full bind sets the title and chooses the fold icon from
 * isExpanded. A bind with an Int payload of 1 only swaps the icon. onClick passes that same
 * payload when it collapses rows, so a collapsed row is redrawn through the lighter path.
 * Expanding one row collapses the others, so at most one question shows its answer.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.tiantian.R

class HelpCenterFirstNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = com.dravovel.mobileirdc.R.layout.help_center_item_node_first

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Any node of this view type must be a HelpCenterQuestionNode, otherwise the cast throws.
        val entity = item as HelpCenterQuestionNode
        helper.getView<TextView>(R.id.tv_title).run {
            text = entity.title
            typeface= Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        }
        // An expanded row shows the unfold icon, and a collapsed row shows the fold icon.
        if(entity.isExpanded){
            helper.setImageResource(com.dravovel.mobileirdc.R.id.iv_fold_status, com.dravovel.mobileirdc.R.mipmap.help_icon_unfold)
        }else{
            helper.setImageResource(com.dravovel.mobileirdc.R.id.iv_fold_status, com.dravovel.mobileirdc.R.mipmap.help_icon_fold)
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        // For a partial rebind, only a payload equal to 1 refreshes the icon, and other payloads
        // are ignored.
        for (payload in payloads) {
            if (payload is Int && payload == 1) {
                val entity = item as HelpCenterQuestionNode
                if(entity.isExpanded){
                    helper.setImageResource(com.dravovel.mobileirdc.R.id.iv_fold_status, com.dravovel.mobileirdc.R.mipmap.help_icon_unfold)
                }else{
                    helper.setImageResource(com.dravovel.mobileirdc.R.id.iv_fold_status, com.dravovel.mobileirdc.R.mipmap.help_icon_fold)
                }
            }
        }
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // The node is read again from the adapter's data at the clicked position, and only
        // expandable nodes react.
        val item = getAdapter()!!.data[position]
        if (item is BaseExpandNode) {
            if (item.isExpanded) {
                val nodeAdapter = getAdapter() as BaseNodeAdapter
                // Collapses with payload 1, so this row's icon is updated without a full rebind.
                nodeAdapter.collapse(position, false, true, 1)
            } else {
                val nodeAdapter = getAdapter() as BaseNodeAdapter
                // Expands this row and collapses every other expanded row with payload 1, so those
                // rows only flip their icons.
                nodeAdapter.expandAndCollapseOther(position, true, true, false, collapsePayload = 1)
            }
        }
    }

}
