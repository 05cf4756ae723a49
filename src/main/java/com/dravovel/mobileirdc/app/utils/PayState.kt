/*
 * Persists a paid or unpaid flag under one SharedPreferences key via SPStaticUtils; getPayState
 * treats a missing key as unpaid.
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.SPStaticUtils

object PayState {

    private val PAID = 1
    private val UNPAID = 2

    /**
     * 保存支付成功的状态
     */
    fun savePaid() {
        SPStaticUtils.put("paystate", PAID)
    }

    /**
     * 保存未支付
     */
    fun saveUnpaid() {
        SPStaticUtils.put("paystate", UNPAID)
    }

    /**
     * 清除支付状态
     */
    fun clearPayState() {
        SPStaticUtils.remove("paystate")
    }

    /**
     * 获取是否支付成功
     */
    fun getPayState(): Int = SPStaticUtils.getInt("paystate", UNPAID)

    fun getPaid() = PAID

    fun getUnpaid() = UNPAID

}
