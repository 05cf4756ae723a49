package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.GameItem

/** What the home ranking module reports: a game chosen, and the games it shows. */
interface GameClickListener {
    fun onGameClick(gameItem: GameItem)

    fun onGamesShown(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList: MutableList<String>)
}
