/*
 * Fetches the top-ranking list, flagging whether the stored user has free time.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

suspend fun CloudGameViewModel.getTopRankingListByAsync2() =
    AppDatabase.getInstance().userInfoDao().getUserInfo().let {
        // The flag is 1 only when freeTime is above zero; a missing user or a freeTime of 0 gives
        // 0.
        HttpRequestManger.getInstance().getTopRankingList(CacheMode.NETWORK_SUCCESS_WRITE_CACHE,
            if ((it?.freeTime ?: 0L) > 0L) 1 else 0).data
    }
