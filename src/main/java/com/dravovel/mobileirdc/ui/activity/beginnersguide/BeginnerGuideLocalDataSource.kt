/*
 * Replaces the stored beginner-guide games with a selection on the IO dispatcher, deleting the old
 * rows before inserting the new ones and returning them. A selection of exactly four ids is stored
 * as given; any other count is topped up with unchosen defaults and cut to four.
 */
package com.dravovel.mobileirdc.ui.activity.beginnersguide

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeginnerGuideLocalDataSource(private val appDatabase: AppDatabase) {
    private val defaultBeginnerGuideGame = mutableListOf<Int>(299,189,303,505)
    suspend fun saveBeginnerGuideGame(selectGameList:MutableList<SpareadGame>): List<BeginnerGuideGameData> =
        withContext(Dispatchers.IO) {
            val dao = appDatabase.beginnerGuideGameDao()
            // The ids keep the selection's order, and that order decides which four survive the
            // cut.
            val newGameIds = selectGameList.map { it.id }.toMutableList()

            if(newGameIds.size != 4){
                // A copy, so later calls on this instance still start from all four defaults.
                val defaults = defaultBeginnerGuideGame.toMutableList()

                //移除选择有重复的id
                newGameIds.forEach {
                    if(defaults.contains(it)){
                        defaults.remove(it)
                    }
                }

                //添加默认上到4个
                newGameIds.addAll(defaults)

                dao.delete()
                // The list always has at least four ids here, because a default is dropped only
                // when it matches a pick. For example, picking 189 and 7 gives 189, 7, 299, 303.
                val newBeginnerGuideGame = newGameIds.subList(0,4).map {
                    BeginnerGuideGameData(gameId = it)
                }
                dao.insert(newBeginnerGuideGame)
                return@withContext newBeginnerGuideGame
            }



            dao.delete()
            val newBeginnerGuideGame = newGameIds.map {
                BeginnerGuideGameData(gameId = it)
            }
            dao.insert(newBeginnerGuideGame)
            newBeginnerGuideGame
        }
}
