package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A mobile game's speed-up switch; state 1 marks the active one. */
@Entity(tableName = "mobile_game_speed_data")
data class MobileGameSpeedData(
    @PrimaryKey var speedGameId: Int = 0,
    var state: Int = 0,
)
