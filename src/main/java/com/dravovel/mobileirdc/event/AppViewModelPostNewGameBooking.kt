package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/** Books the game for the stored user, as GameListForTypeViewModel.postNewGameBooking does (the user's id as contact); a booked game is stored as booked. */
private suspend fun AppViewModel.bookGame(gameId: Int, gameName: String, gamePreorderId: Int): Boolean {
    val userId = AppDatabase.getInstance().userDao().getUserInfo().userId
    val booked = HttpRequestManger.getInstance().submitGamePreorder(gameId, gameName, userId, gamePreorderId, userId, "1").code == 0
    if (booked) AppDatabase.getInstance().bookingDao().insert(GameBookingStatusBean(gameId, 1))
    return booked
}

/** The booking module's 预约: [onBooked] runs once the game is booked. */
fun AppViewModel.postNewGameBooking(gameId: Int, gameName: String, gamePreorderId: Int, onBooked: () -> Unit) {
    rxLifeScope.launch({ if (bookGame(gameId, gameName, gamePreorderId)) onBooked() }, { LogUtils.e(it) })
}
