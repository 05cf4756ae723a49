/*
 * Gson maps a paged withdrawal-record response onto these classes: a top-level envelope with code,
 * msg and info, whose data holds a total count and a list of records. Every field is nullable with
 * a null default, so a key missing from the JSON leaves null rather than failing. Several record
 * fields carry Kotlin names that differ from their JSON keys.
 */
package com.dravovel.mobileirdc.ui.activity.withdrawal.bean

import com.google.gson.annotations.SerializedName

class WithdrawalRecordResponse {
    @SerializedName("code")
    val code: Int? = null

    @SerializedName("msg")
    val msg: String? = null

    @SerializedName("info")
    val info: String? = null

    @SerializedName("data")
    val data: RecordPage? = null

    class RecordPage {
        @SerializedName("count")
        val count: Int? = null

        @SerializedName("list")
        val list: List<WithdrawalRecord>? = null

        class WithdrawalRecord {
            @SerializedName("id")
            val id: Int? = null

            /**
             * The amount arrives as a string under the key num, while fund and fee below are
             * parsed as numbers.
             */
            @SerializedName("num")
            var withdrawalAmount: String? = null

            @SerializedName("create_time")
            var withdrawalDate: String? = null

            @SerializedName("status")
            var withdrawalStatus: String? = null

            @SerializedName("method")
            var source: String? = null

            @SerializedName("order_num")
            var orderNumber: String? = null

            /**
             * Gson matches this mixed-case key UserId exactly, unlike the snake_case keys around
             * it.
             */
            @SerializedName("UserId")
            val userId: String? = null

            @SerializedName("platform")
            val platform: String? = null

            @SerializedName("fund")
            val fund: Double? = null

            @SerializedName("fee")
            val fee: Double? = null

            @SerializedName("open_id")
            val openId: String? = null

            @SerializedName("update_time")
            val updateTime: String? = null
        }
    }
}
