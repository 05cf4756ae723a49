package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** When a game's file-update notice was last shown. An id of 0 lets the database choose one. */
@Entity(tableName = "game_file_update")
data class GameFileUpdateData(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long = 0,
    @ColumnInfo(name = "game_id") var gameId: Int? = null,
    @ColumnInfo(name = "show_time") var showTime: String? = null,
)
