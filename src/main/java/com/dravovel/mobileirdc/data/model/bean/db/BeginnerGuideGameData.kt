package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game picked in the beginner guide. Several rows may share a game id. */
@Entity(tableName = "beginner_guide_game")
data class BeginnerGuideGameData(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "game_id") var gameId: Int = 0,
)
