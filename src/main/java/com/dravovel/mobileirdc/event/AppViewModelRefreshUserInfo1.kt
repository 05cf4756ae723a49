/*
 * Caches the Ref's element under user_info_data, the key getUserInfo1 also writes, so later calls
 * overwrite.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import kotlin.jvm.internal.Ref

private suspend fun AppViewModel.refreshUserInfo1(userInfo: Ref.ObjectRef<UserInfoData?>) {
    CacheDoubleStaticUtils.put("user_info_data", userInfo.element)
}
