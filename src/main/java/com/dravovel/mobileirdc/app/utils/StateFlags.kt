/*
 * Packs three on/off states into bits 0 to 2 of an Int through encodeState, and toFlagList reads
 * them back in the same bit order.
 */
package com.dravovel.mobileirdc.app.utils

object StateFlags {

    //位标志，设置是否已启动
    const val STATE_STARTED = 1 shl 0 // 00000001

    //位标志，设置是否已渲染首帧
    const val STATE_FIRST_FRAME_RENDER = 1 shl 1 // 00000010

    //位标志，设置是否已上报信息
    const val STATE_REPORT_INFO = 1 shl 2 // 00000100

    // 解析 state 为布尔值列表
    fun toFlagList(state: Int): ArrayList<Boolean>{
       // The list always has three entries in bit order, so index 0 is the started flag; bits
       // above 2 are ignored, so state 13 (binary 1101) gives true, false, true.
       val flagList =  arrayListOf<Boolean>(false,false,false)
        // 提取 state 中的标志
        if (state and (1 shl 0) == 1 shl 0) flagList.set(0,true)// 检查第 1 位
        if (state and (1 shl 1) == 1 shl 1) flagList.set(1,true)// 检查第 2 位
        if (state and (1 shl 2) == 1 shl 2) flagList.set(2,true)// 检查第 3 位
        return flagList
    }

    // 组合布尔值为 state
    fun encodeState(
        started: Boolean,
        firstFrameRender: Boolean,
        reportInfo: Boolean
    ): Int {
        var state = 0
        if (started) state = state or STATE_STARTED
        if (firstFrameRender) state = state or STATE_FIRST_FRAME_RENDER
        if (reportInfo) state = state or STATE_REPORT_INFO
        return state
    }

}
