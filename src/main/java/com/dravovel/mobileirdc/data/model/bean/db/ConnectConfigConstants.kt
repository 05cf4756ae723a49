package com.dravovel.mobileirdc.data.model.bean.db

/**
 * 当前使用的配置主键ID
 */
const val CURRENT_CONNECT_CONFIG_ID : Int = 0
