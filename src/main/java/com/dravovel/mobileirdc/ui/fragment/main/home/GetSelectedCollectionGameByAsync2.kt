/*
 * Loads the compilation list for the last module of type 12 in the given module list and returns
 * the response data.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

suspend fun CloudGameViewModel.getSelectedCollectionGameByAsync2(moduleList: java.util.ArrayList<SpareadRecordListData.SpareadRecord.SpareadModule>) =
    HttpRequestManger.getInstance()
        .getCompilationList(CacheMode.NETWORK_SUCCESS_WRITE_CACHE, moduleList.filter { module ->
            module.moduleType == 12
        }.let {
            // With no type-12 module, id 0 is requested; for example, types [3, 12, 12] with ids
            // [5, 8, 9] request id 9.
            if (it.isNotEmpty()) {
                it.last().id
            } else {
                0
            }
        }).data
