/*
 * Suspends until the shared HttpRequestManger's getMyCustomKeyboards request completes and returns
 * its BaseResult as is, for the category screen; the search variant makes the identical request.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun fetchMyCollectKeyboardsForCategory(): BaseResult<List<CollectCustomKeyboard>> {
    return HttpRequestManger.getInstance().getMyCustomKeyboards()
}
