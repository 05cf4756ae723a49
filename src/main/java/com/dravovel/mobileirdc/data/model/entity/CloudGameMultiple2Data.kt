package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** A home module shown as a two-column grid: the module and its games (records) in order. */
class CloudGameMultiple2Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: MutableList<SpareadRecordListData.SpareadRecord>,
)
