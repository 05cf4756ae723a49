package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase

private suspend fun AppViewModel.postNewGameBooking1() {
    AppDatabase.getInstance().userDao().getUser().userId
}
