package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/** One set meal (product) to pay for: its id, name, price in yuan and the coins it brings. */
class PaySetMealBean(
    val id: Int,
    @SerializedName("product_name") val productName: String,
    @SerializedName("product_price") val productPrice: String,
    @SerializedName("coin_count") val coinCount: Int = 0
)
