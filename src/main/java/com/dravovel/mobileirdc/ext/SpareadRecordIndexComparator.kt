/*
 * Orders spread records by descending index, because it compares the right record's index against
 * the left's. Equal indexes give zero.
 */
package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import java.util.Comparator

class SpareadRecordIndexComparator : Comparator<SpareadRecordListData.SpareadRecord> {
    override fun compare(
        lhs: SpareadRecordListData.SpareadRecord,
        rhs: SpareadRecordListData.SpareadRecord
    ): Int {
        return rhs.index.compareTo(lhs.index)
    }
}
