/*
 * Dialog telling the user they have not operated for a long time, with a transparent,
 * non-full-screen window. initListeners puts a ClickHandler into the data binding so that layout
 * clicks reach onClick.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogLongTimeNoOperationBinding
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 长时间未操作提示
 */
class LongTimeNoOperationDialog : BaseVmDialog<AssistantViewModel, DialogLongTimeNoOperationBinding>() {

    override fun getBackgroundColor() = R.color.transparent

    override fun isFullScreen() = false

    override fun getLayoutId()= R.layout.dialog_long_time_no_operation

    override fun initListeners() {
          mDatabind.apply{ setHandler(ClickHandler()) }
    }

    inner class ClickHandler{
        @SensorsDataInstrumented
        fun onClick(v: View) {
            // Only the confirm view closes the dialog. Other ids do nothing, but every click still
            // goes to SensorsDataAutoTrackHelper for tracking.
            when(v.id){
                R.id.confirm -> dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
