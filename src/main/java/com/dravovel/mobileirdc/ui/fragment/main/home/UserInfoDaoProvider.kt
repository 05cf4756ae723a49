/*
 * Fetches the UserInfoDao from AppDatabase.getInstance() on every call and keeps no reference
 * here.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.dao.UserInfoDao

fun UserInfoDaoProvider(): UserInfoDao = AppDatabase.getInstance().userInfoDao()
