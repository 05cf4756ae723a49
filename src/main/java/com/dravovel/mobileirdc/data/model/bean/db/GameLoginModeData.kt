package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The login mode last chosen for a game: no_account_path, assistant_path, account_path or
 * default_path.
 */
@Entity(tableName = "GAME_LOGIN_MODE")
data class GameLoginModeData(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: String = "",
    @ColumnInfo(name = "login_mode_type") var loginModeType: String = "",
)
