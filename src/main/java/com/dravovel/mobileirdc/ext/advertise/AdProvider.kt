package com.dravovel.mobileirdc.ext.advertise

import android.content.Context

/**
 * 广告provider接口
 */
interface AdProvider {

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     * 获取平台tag
     */
    fun getTag(): String

    /**
     * 设置广告配置
     */
    fun setConfig(listener: AdConfig)

    /**
     * 加载广告
     */
    fun loadAd(context: Context, posId: String, listener: AdListener)

    /**
     * 释放广告
     */
    fun release()
}
