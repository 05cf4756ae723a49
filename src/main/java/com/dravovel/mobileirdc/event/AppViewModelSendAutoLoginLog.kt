package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

fun AppViewModel.sendAutoLoginLog(id: Int) {
    // The response is unused, a failed send is dropped, and clearing the view model cancels the send.
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        HttpRequestManger.getInstance().sendLogEvent(
            "auto_login",
            id
        )
    }
}
