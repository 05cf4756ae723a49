/*
 * Room access to user_info, where every read and the delete target only the row with
 * userInfoDataId 0.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

@Dao
interface UserInfoDao {

    /**
     * REPLACE overwrites a row with a clashing key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: UserInfoData)

    /**
     * Declared non-null, unlike findUserInfo, which returns null when the row is missing.
     */
    @Query("select * from user_info where userInfoDataId = 0")
    fun getUserInfo(): UserInfoData

    @Query("select * from user_info where userInfoDataId = 0")
    fun findUserInfo(): UserInfoData?

    /** The signed-in user (row 0), under the name most callers use. */
    @Query("select * from user_info where userInfoDataId = 0")
    fun getUser(): UserInfoData

    @Query("delete from user_info where userInfoDataId = 0")
    fun delete()
}
