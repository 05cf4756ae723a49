package com.dravovel.mobileirdc.data.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game's booking state for the user: status 1 is booked. Kept in booking_status_data. */
@Entity(tableName = "booking_status_data")
data class GameBookingStatusBean(
    @PrimaryKey var game_id: Int = 0,
    var status: Int = 0,
    var virtual_num: Int = 0,
    var on_line_time: String? = null,
)
