package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Query

/**
 * 小号表
 */
@Dao
interface AssistantAccountDao {

    @Query("DELETE FROM assistant_account WHERE id = :id")
    fun deleteAssistantAccount(id: Long)
}
