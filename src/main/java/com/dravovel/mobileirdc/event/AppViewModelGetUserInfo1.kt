/*
 * Stores the user info held by the Ref into CacheDoubleStaticUtils under the key user_info_data.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import kotlin.jvm.internal.Ref

private suspend fun AppViewModel.getUserInfo1(userInfo: Ref.ObjectRef<UserInfoData?>) {
    CacheDoubleStaticUtils.put("user_info_data", userInfo.element)
}
