/*
 * Room access to booking_status_data, looked up by game_id: it inserts one row or many, reads
 * rows, updates status and virtual_num in place, and deletes one game or all.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean

@Dao
interface GameBookingStatusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookingStatusBean: GameBookingStatusBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookingStatusBean: List<GameBookingStatusBean>)

    @Query("delete from booking_status_data where game_id = :gameId")
    fun delete(gameId: Int)

    /**
     * Returns null when no row has this game_id.
     */
    @Query("select * from booking_status_data where game_id = :gameId")
    fun getByGameId(gameId: Int): GameBookingStatusBean?

    @Query("select * from booking_status_data")
    fun getAll(): List<GameBookingStatusBean>

    @Query("delete from booking_status_data")
    fun delete()

    /**
     * Changes only rows that already exist for gameId, so with none stored nothing is written.
     */
    @Query("UPDATE booking_status_data SET status = :status  , virtual_num = :num WHERE game_id = :gameId")
    fun updateStatus(gameId: Int, num: Int, status: Int)
}
