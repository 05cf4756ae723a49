/*
 * Fetches the new-game booking list for the given userId, also sending the locally stored user's
 * own userId and member level, and returns the response data.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

suspend fun CloudGameViewModel.getNewGameBookingGameByAsync2(userId: Int) =
        AppDatabase.getInstance().userInfoDao().getUserInfo().let {
            // With no stored user, an empty string is sent as the stored userId; the response is
            // written to cache only when the network request succeeds.
            HttpRequestManger.getInstance().getNewGameBookingList(userId, it?.userId
                    ?: "", CacheMode.NETWORK_SUCCESS_WRITE_CACHE, VipStatus.getMemberLevel(it)).data
        }
