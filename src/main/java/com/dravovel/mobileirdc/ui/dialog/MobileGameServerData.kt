/*
 * Describes a game server as read by Gson, with each JSON field name set by @SerializedName. The
 * hand-written equals and hashCode use the same four fields, so servers that differ only in
 * vpnSwitch are equal and hash alike.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.google.gson.annotations.SerializedName

/**
 * Mobile Game server data
 */
data class MobileGameServerData(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Type")
    val type: Int,
    @SerializedName("Alias")
    val alias: String,
    @SerializedName("vpn_switch")
    val vpnSwitch: Int = 1
) {
    // vpnSwitch takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MobileGameServerData
        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        return alias == other.alias
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31, so id ends up weighted by 29791 and type by 31.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + type
        result = 31 * result + alias.hashCode()
        return result
    }
}
