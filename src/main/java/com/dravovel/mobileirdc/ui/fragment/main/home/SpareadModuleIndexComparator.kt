/*
 * Sorts spread modules by three keys, each compared only when the earlier keys tie; null modules
 * and null fields read as 0.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

object SpareadModuleIndexComparator : Comparator<SpareadRecordListData.SpareadRecord.SpareadModule> {
    override fun compare(
        p0: SpareadRecordListData.SpareadRecord.SpareadModule?,
        p1: SpareadRecordListData.SpareadRecord.SpareadModule?
    ): Int {
        val p0Index = p0?.index ?: 0
        val p1Index = p1?.index ?: 0
        val p0moduleTypeIndex = p0?.moduleType ?: 0
        val p1moduleTypeIndex = p1?.moduleType ?: 0
        // 优先按自定义index排序倒序
        if (p0Index != p1Index) {
            // Indexes 2 and 5 give 3, placing the index-5 module first.
            return p1Index - p0Index
        }
        // 其次按moduleType排序正序
        if (p0moduleTypeIndex != p1moduleTypeIndex) {
            return p0moduleTypeIndex - p1moduleTypeIndex
        }
        // 最后按id排序正序
        val p0id = p0?.id ?: 0
        val p1id = p1?.id ?: 0
        // Equal index, moduleType and id, or two null modules, yield 0.
        return p0id - p1id
    }
}
