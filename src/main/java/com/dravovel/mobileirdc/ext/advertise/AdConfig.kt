package com.dravovel.mobileirdc.ext.advertise

/**
 * 广告配置接口
 */
interface AdConfig {
}
