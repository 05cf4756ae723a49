/*
 * Room access to the beginner_guide_game table: it inserts one row or many, looks rows up by
 * game_id or reads them all, and has a delete that empties the whole table.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData

@Dao
interface BeginnerGuideGameDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(game: BeginnerGuideGameData)

    @Query("delete from beginner_guide_game")
    fun delete()

    /**
     * Returns a list, so one game_id can match more than one row.
     */
    @Query("SELECT * FROM beginner_guide_game  WHERE game_id= :gameId")
    fun getByGameId(gameId: Int): List<BeginnerGuideGameData>?

    @Query("SELECT * FROM beginner_guide_game")
    fun getAll(): List<BeginnerGuideGameData>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(games: List<BeginnerGuideGameData>)
}
