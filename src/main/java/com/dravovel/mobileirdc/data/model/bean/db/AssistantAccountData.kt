package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game account kept for the login assistant. */
@Entity(tableName = "assistant_account")
data class AssistantAccountData(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var gameId: String = "",
    var gameIcon: String = "",
    var gameName: String = "",
    var useTime: Long = 0,
    var gameAccount: String = "",
    var gamePassword: String = "",
)
