package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** A home selected-collection module: the module, its games (records) and its collections (COMPILATION_LIST). */
class GameCollectionData(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>,
    val gameCollectionDetails: List<SelectedCollectionBean>,
)
