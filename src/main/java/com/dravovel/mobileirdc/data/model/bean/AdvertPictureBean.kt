package com.dravovel.mobileirdc.data.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The stored advert picture ([url]); advert_data holds it in the single row idData 0. */
@Entity(tableName = "advert_data")
data class AdvertPictureBean(
    @PrimaryKey var idData: Int = 0,
    var url: String = "",
)
