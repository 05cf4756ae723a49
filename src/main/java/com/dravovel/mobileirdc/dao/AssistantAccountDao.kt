package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData

/**
 * 小号表
 */
@Dao
interface AssistantAccountDao {

    @Query("DELETE FROM assistant_account WHERE id = :id")
    fun deleteAssistantAccount(id: Long)

    /** A saved account; its id is made by the table. */
    @Insert
    fun insert(data: AssistantAccountData)

    /** The accounts, last used first (the management list). */
    @Query("SELECT * FROM assistant_account ORDER BY useTime DESC")
    fun getAll(): List<AssistantAccountData>
}
