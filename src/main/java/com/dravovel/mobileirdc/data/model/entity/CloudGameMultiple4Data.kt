package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** A home module shown as a list: the module and its games (records) in order. */
class CloudGameMultiple4Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>,
)
