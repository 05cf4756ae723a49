package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

fun AppViewModel.sendAutoLoginLog(id: Int) {
    // The response is unused, and clearing the view model cancels the send.
    viewModelScope.launch {
        HttpRequestManger.getInstance().sendLogEvent(
            "auto_login",
            id
        )
    }
}
