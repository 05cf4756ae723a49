package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** A help-centre question row; its one child holds the answer. Questions start folded. */
class HelpCenterQuestionNode(override val childNode: MutableList<BaseNode>?, val title: String?) : BaseExpandNode() {
    init {
        isExpanded = false
    }
}

/** A help-centre answer row. */
class HelpCenterAnswerNode(val content: String?) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}

/** The questions of one help-centre section: question rows (type 1) that unfold their answer rows (type 2). */
class HelpCenterFaqAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(HelpCenterFirstNodeProvider())
        addNodeProvider(HelpCenterSecondNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int = if (data[position] is HelpCenterQuestionNode) 1 else 2
}
