/*
 * Forwards the action code unchanged to sendLogEvent under the fixed event name
 * question_collection_bottom_dialog.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 问卷收集弹窗事件上传
 */
suspend fun sendQuestionCollectionBottomDialogLog(action: Int) {
    HttpRequestManger.getInstance().sendLogEvent(
        "question_collection_bottom_dialog",
        action
    )
}
