/*
 * Reports a recommended game for a new booking as a log event carrying its id and name; the empty
 * handler drops failures, and clearing the view model cancels the report.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

fun AppViewModel.sendNewBookingRecommendGame(gameId: Int, gameName: String) {
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        val data: HashMap<String, Any> =
            hashMapOf<String, Any>(
                "game_id" to gameId,
                "game_name" to gameName
            )
        HttpRequestManger.getInstance().reportLog("new_booking_recommend_game", 1, data)
    }
}
