/*
 * Room access to current_connect_config, where reads and deletes use only the row with id 0.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig

@Dao
interface CurrentConnectConfigDao {

    @Query("select * from current_connect_config where id = 0")
    fun getCurrentConnectConfig(): CurrentConnectConfig?

    @Query("delete from current_connect_config where id = 0")
    suspend fun delete()

    /**
     * Unlike update below, which changes only a row already stored under the same key, REPLACE
     * also adds a row that is missing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(currentConnectConfig: CurrentConnectConfig)

    @Update
    fun update(currentConnectConfig: CurrentConnectConfig)
}
