/*
 * Room access to GAME_LOGIN_MODE, read and deleted per game_id string, with a clear of the whole
 * table.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData

/**
 * 游戏登录模式缓存表
 * 指定游戏上次选择的登录模式
 */
@Dao
interface GameLoginModeDao {

    /**
     * Returns null when no mode is stored for gameId, which is a String here.
     */
    @Query("SELECT * FROM GAME_LOGIN_MODE  WHERE game_id= :gameId ")
    fun getByGameId(gameId: String): GameLoginModeData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMode(data: GameLoginModeData): Long

    @Query("DELETE  FROM GAME_LOGIN_MODE where game_id=:gameId")
    fun deleteByGameId(gameId: String)

    @Query("DELETE  FROM GAME_LOGIN_MODE")
    fun delete()

}
