/*
 * Describes one game entry that Gson fills from the JSON keys named in its annotations; every
 * field is nullable and starts as null.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Declared open, so other classes may extend it.
 */
open class GameItem {
    @SerializedName("degreeHeat")        // ✅ 必须保留：JSON 字段名
    val degreeHeat: String? = null

    @SerializedName("gameIcon")
    val gameIcon: String? = null

    @SerializedName("gameId")
    val gameId: Int? = null

    @SerializedName("gameInfo")
    val gameInfo: String? = null

    @SerializedName("gameName")
    val gameName: String? = null

    @SerializedName("index")
    val index: Int? = null

    @SerializedName("score")
    val score: String? = null
}
