package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.GameStateBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** A home ranking module: the module and its ranking tabs (TOP_RANKING_LIST). */
class TopRankingData(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val topRankingData: List<GameStateBean.TopRankingItem>,
)
