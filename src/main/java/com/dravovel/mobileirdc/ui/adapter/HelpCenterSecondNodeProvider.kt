/*
 * Draws second-level answer rows with view type 2 under the help-center questions. Each row shows
 * the node's content text in a regular-weight font.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R

/**
 * 二级 item 的 Provider
 * Second level item provider
 */
class HelpCenterSecondNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.help_center_item_node_second

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of this view type must be HelpCenterAnswerNode, otherwise the cast throws.
        val entity = item as HelpCenterAnswerNode
        helper.setText(R.id.tv_content, entity.content)
        helper.getView<TextView>(R.id.tv_content).run {
            // Uses a normal style, unlike the bold question titles.
            typeface= Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }
    }


}
