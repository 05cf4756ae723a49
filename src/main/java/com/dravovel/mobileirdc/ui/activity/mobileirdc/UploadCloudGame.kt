/*
 * Reads the user id and the game's stored login mode from the local database, then passes both
 * with the game id to getGameAddOften.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun MobileirdcViewModel.uploadCloudGameTask(gameId: Int) {
    // The !! throws if no user info is stored.
    val userId = AppDatabase.getInstance().userInfoDao().getUserInfo()!!.userId
    // Nothing is uploaded when the game has no stored login mode
    val loginModeType =
        AppDatabase.getInstance().gameLoginModeDao().getByGameId(gameId.toString())?.loginModeType ?: return
    HttpRequestManger.getInstance()
        .getGameAddOften(userId = userId, cloudGameId = gameId, loginModeType = loginModeType)
}
