package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Loads the cloud game's details and caches them as the selected cloud game, then runs [then] (not when none came back or the
 * request failed).
 **/

fun AppViewModel.requestCloudGameDetail(cloudGameId: Int, then: () -> Unit = {}) {
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        val spareadGame =
            HttpRequestManger.getInstance().getSpareadGame(cloudGameId).data
        // The string template prints null when no details came back.
        LogUtils.d("requestCloudGameDetail ${spareadGame?.name}")

        // When no game details come back, the SELECT_CLOUD_GAME call is skipped entirely.
        spareadGame?.let {
            CacheDoubleStaticUtils.put(
                "SELECT_CLOUD_GAME", it
            )
            then()
        }
    }
}

/** The in-game guide's arrows: the session game's details loaded and cached again ([userId] is not sent). */
fun AppViewModel.getMobileDevicesDetails(userId: String, cloudGameId: Int) = requestCloudGameDetail(cloudGameId)
