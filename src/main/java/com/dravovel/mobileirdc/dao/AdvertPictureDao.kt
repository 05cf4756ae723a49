/*
 * Room access to the advert_data table, where reads and deletes touch only the row with idData 0.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean

@Dao
interface AdvertPictureDao {

    /**
     * REPLACE overwrites a row whose key clashes instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(advert: AdvertPictureBean)

    @Query("select * from advert_data where idData = 0")
    fun getAdvert(): AdvertPictureBean?

    @Query("delete from advert_data where idData = 0")
    fun delete()
}
