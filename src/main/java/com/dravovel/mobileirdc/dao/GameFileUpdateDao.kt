/*
 * Room DAO for the GAME_FILE_UPDATE table, read and deleted by game_id; insert replaces a row it
 * conflicts with and returns that row's id.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData

/**
 * 游戏文件更新提示记录表
 */
@Dao
interface GameFileUpdateDao {

    @Update
    fun update(data: GameFileUpdateData)

    /**
     * Returns null when no row has this game_id.
     */
    @Query("SELECT * FROM GAME_FILE_UPDATE  WHERE game_id= :gameId ")
    fun getByGameId(gameId: Int): GameFileUpdateData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: GameFileUpdateData): Long

    @Query("DELETE  FROM GAME_FILE_UPDATE where game_id=:gameId")
    fun deleteByGameId(gameId: Int)

    /**
     * Removes every row.
     */
    @Query("DELETE  FROM GAME_FILE_UPDATE")
    fun delete()
}
