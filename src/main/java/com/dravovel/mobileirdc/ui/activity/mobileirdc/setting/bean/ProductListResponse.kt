/*
 * Holds a product list response that Gson fills by reflection, matching each JSON key named in
 * SerializedName, so Kotlin property names can change freely but key strings must match the
 * server. Every field is nullable and starts as null, so a key that is missing from the JSON
 * leaves its field null instead of failing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import com.google.gson.annotations.SerializedName

/**
 * 商品列表响应数据类
 */
class ProductListResponse {
    @SerializedName("code")
    val code: Int? = null
    @SerializedName("msg")
    val msg: String? = null
    /**
     * Because this is typed Any, Gson builds whatever JSON shape arrives: objects become maps and
     * numbers become Double.
     */
    @SerializedName("info")
    val info: Any? = null
    /**
     * This is null when the key is absent and an empty list for an empty array, so callers must
     * handle both cases.
     */
    @SerializedName("data")
    val data: List<ProductItem>? = null

    /**
     * 商品项数据类
     */
    class ProductItem {
        @SerializedName("id")
        val id: Int? = null
        @SerializedName("created_time")
        val createdTime: String? = null
        @SerializedName("product_name")
        val productName: String? = null
        @SerializedName("coin_count")
        val coinCount: Int? = null
        @SerializedName("give_count")
        val giveCount: Int? = null
        @SerializedName("product_type")
        val productType: Int? = null
        /**
         * Prices stay as raw strings, so any numeric formatting or arithmetic is left to the
         * caller.
         */
        @SerializedName("product_price")
        val productPrice: String? = null
        @SerializedName("product_status")
        val productStatus: Int? = null
        @SerializedName("product_sort")
        val productSort: Int? = null
        @SerializedName("describe")
        val describe: String? = null
        @SerializedName("ios_product_id")
        val iosProductId: String? = null
        @SerializedName("growth_value")
        val growthValue: Int? = null
        @SerializedName("discount")
        val discount: Int? = null
        @SerializedName("first_type")
        val firstType: Int? = null
        @SerializedName("start_time")
        val startTime: String? = null
        @SerializedName("end_time")
        val endTime: String? = null
        @SerializedName("corner_mark")
        val cornerMark: String? = null
        @SerializedName("delay_day")
        val delayDay: Int? = null
        @SerializedName("free_hour")
        val freeHour: Int? = null
        @SerializedName("original_price")
        val originalPrice: String? = null
        @SerializedName("gold_coin")
        val goldCoin: Int? = null
        @SerializedName("vip_kind")
        val vipKind: Int? = null
    }
}
