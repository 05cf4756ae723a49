package com.dravovel.mobileirdc.data.model.bean

/** The ranking answer (TOP_RANKING_LIST): one entry per ranking tab, each with its games in rank order. */
class GameStateBean(val code: Int, val data: List<TopRankingItem>?) {
    class TopRankingItem(val id: Int, val name: String?, val gameList: List<GameItem>?)
}
