package com.dravovel.mobileirdc.data.model.bean.v2

import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean

/** An advert shown among a tab's records; adInfo keeps the advert it was made from. */
class SpareadRecordWithAD(
    createdAt: String?, updatedAt: String?, game: SpareadGame, gameId: Int, name: String?, logo: String?,
    jumpUrl: String?, type: Int, id: Int, index: Int, sparead: Sparead?, spareadId: Int, spareadModelId: Int,
    spareadModule: SpareadModule?, status: Int, gameIntroduction: String?, logoDetail: String?, showH: Int,
) : SpareadRecordListData.SpareadRecord(
    createdAt, updatedAt, game, gameId, name, logo, jumpUrl, type, id, index, sparead, spareadId, spareadModelId,
    spareadModule, status, gameIntroduction, logoDetail, showH,
) {
    var adInfo: PayEntranceAppBean? = null
}
