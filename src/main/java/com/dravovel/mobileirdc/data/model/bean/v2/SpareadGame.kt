package com.dravovel.mobileirdc.data.model.bean.v2

/** A game of the catalogue (GAME_BASE_PATH/{id}). */
class SpareadGame(val id: Int, val name: String?, val logo: String?, val gamePlatformType: Int, val phoneGameConfigType: Int, val androidApkName: String?) {
    /** 1: the game may be started in that login mode (assistant_path, account_path, no_account_path). */
    var assistantSwitch: Int = 0
    var accountSwitch: Int = 0
    var noAccountSwitch: Int = 0

    /** 4: the game can be started now. */
    var status: Int = 0
}
