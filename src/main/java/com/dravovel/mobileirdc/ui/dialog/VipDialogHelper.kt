/*
 * Keeps a once-a-day marker for the VIP dialog in shared preferences, and shows that dialog after
 * logging a "queue_show" event built from the current connection config. wasShownToday and
 * recordIndexShown read and write the same key, which holds today's yyyy-MM-dd string.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.dialog.common.CommonDialog
import java.text.SimpleDateFormat

object VipDialogHelper {

    /**
     * True only when the stored string equals today's formatted date; a missing key or any other
     * date gives false.
     */
    fun wasShownToday(): Boolean {
        return SPStaticUtils.contains("VIP_NOT_CURRENT_TIME_INDEX_KEY") &&
            SPStaticUtils.getString("VIP_NOT_CURRENT_TIME_INDEX_KEY", null) == TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
    }

    /**
     * Writes today's date under a different key, which wasShownToday does not read.
     */
    fun recordTimeShown() {
        SPStaticUtils.put("VIP_NOT_CURRENT_TIME_KEY", TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
    }

    fun recordIndexShown() {
        SPStaticUtils.put("VIP_NOT_CURRENT_TIME_INDEX_KEY", TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
    }

    fun showVipDialog(
        context: Context,
        dialogId: Int,
        logViewModel: LogViewModel,
        shareViewModel: AppViewModel,
        viewLifecycleOwner: LifecycleOwner,
        callback: CommonDialog.DialogCallback,
    ): androidx.appcompat.app.AlertDialog {
        // Set before building the map, so the source entry below always reads "5".
        shareViewModel.sourceLiveData.value = 5

        val config = AppDatabase.getDatabase().currentConnectConfigDao().getCurrentConnectConfig()
        val map = hashMapOf<String, Any>()
        map["element"] = "VIP特权弹窗"
        map["source"] = shareViewModel.sourceLiveData.value.toString()
        if (config != null) {
            map["game_id"] = config.cloudGameId
        }
        map["gameName"] = ""
        config?.let {
            // A non-cloud game maps to "1"; a cloud game on platform 3 maps to "3" and on platform
            // 1 to "2". Any other platform leaves gametype out.
            if (!it.isCloudGame) {
                map["gametype"] = "1"
            } else {
                if (it.gamePlatformType == 3) {
                    map["gametype"] = "3"
                } else if (it.gamePlatformType == 1) {
                    map["gametype"] = "2"
                }
            }
        }
        // A null config also yields "true".
        map["is_reconnection"] = (config?.dispatchData == null).toString()
        logViewModel.sendCustomLog("queue_show", map)

        return CommonDialog.show(context, dialogId, shareViewModel, viewLifecycleOwner, callback)
    }
}
