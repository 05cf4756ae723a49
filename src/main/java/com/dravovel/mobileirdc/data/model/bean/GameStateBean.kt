package com.dravovel.mobileirdc.data.model.bean

class GameStateBean(val code: Int, val data: List<TopRankingItem>?) {
    class TopRankingItem(val gameId: Int, val name: String?)
}
