/*
 * Room access to mobile_game_speed_data, where getActive reads a row with state 1 and the update
 * methods return how many rows they changed.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData

@Dao
interface MobileGameSpeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: MobileGameSpeedData)

    @Query("delete from mobile_game_speed_data where speedGameId = :id")
    fun delete(id: Int)

    @Query("delete from mobile_game_speed_data")
    fun delete()

    /**
     * If more than one row has state 1, limit 1 picks one without a defined order.
     */
    @Query("select * from mobile_game_speed_data WHERE state = 1 limit 1")
    fun getActive(): MobileGameSpeedData?

    @Query("select * from mobile_game_speed_data WHERE speedGameId = :id limit 1")
    fun getBySpeedGameId(id: Int): MobileGameSpeedData?

    @Query("UPDATE mobile_game_speed_data SET state = :state WHERE speedGameId = :gameId")
    fun updateState(gameId: Int, state: Int): Int

    /**
     * Calling this before updateState(id, 1) leaves at most that row's state at 1.
     */
    @Query("UPDATE mobile_game_speed_data SET state = 0")
    fun resetAllStates(): Int
}
