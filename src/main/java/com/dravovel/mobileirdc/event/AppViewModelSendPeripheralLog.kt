/*
 * Forwards caller-built peripheral connection data unchanged to reportLog under a fixed event
 * name; errors are swallowed and the report ends with the view model's scope.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

fun AppViewModel.sendPeripheralLog(data: HashMap<String, Any>) {
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        HttpRequestManger.getInstance().reportLog(
            "perpheral_connect ", 1, data
        )
    }
}
