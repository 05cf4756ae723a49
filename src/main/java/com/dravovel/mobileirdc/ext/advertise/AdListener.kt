package com.dravovel.mobileirdc.ext.advertise

/**
 * 广告加载回调：[AdProvider.loadAd] 的监听（调用方未使用其成员）
 */
interface AdListener
