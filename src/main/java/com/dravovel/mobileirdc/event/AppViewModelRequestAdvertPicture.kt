package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Stores the first advert picture returned for the current user type; a failed request stores nothing.
 **/

fun AppViewModel.requestAdvertPicture() {
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {

        // With no stored user, the request falls back to user type 0.
        val userType = AppDatabase.getInstance().userDao().findUserInfo()?.userType ?: 0

        HttpRequestManger.getInstance().getAdvertPictures(userType).data.run {
            if (isNotEmpty()) {
                // Only the first advert is saved; an empty list leaves the stored adverts as they
                // are.
                firstOrNull()?.let {
                    AppDatabase.getInstance().advertDao().insert(it)
                }
            }
        }
    }
}
