package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcel
import android.os.Parcelable

/** A game of the catalogue (GAME_BASE_PATH/{id}); parcelable, as the selected game is cached under "SELECT_CLOUD_GAME". */
class SpareadGame(val id: Int, val name: String?, val logo: String?, val gamePlatformType: Int, val phoneGameConfigType: Int, val androidApkName: String?) : Parcelable {
    /** 1: the game may be started in that login mode (assistant_path, account_path, no_account_path). */
    var assistantSwitch: Int = 0
    var accountSwitch: Int = 0
    var noAccountSwitch: Int = 0

    /** 4: the game can be started now. */
    var status: Int = 0

    /** The short introduction and the detail logo, shown by the free-trial rows. */
    var gameIntroduction1: String? = null
    var logoDetail: String = ""

    /** The players' score ("8.7"), and the area tag: 1 高配, 2 VIP (the tag rows). */
    var score: String? = null
    var highConfigAreaFlag: Int = 0

    /** The game detail's media banner: pictures and videos (mp4), each video under the logoDetail picture as cover. */
    var logoDetail2: List<LogoDetail2>? = null

    class LogoDetail2(val url: String?)

    /** Where the game comes from, shown in the detail's source bubble. */
    var sourceInfo: String? = null

    /** The game's keyboard and gamepad layouts; 0 when it has none (the settings panel's operation modes). */
    var keyBoardId: Int = 0
    var handle_id: Int = 0

    /** 1 with a storageUrl: the game's store (its pre-sale page) is open. */
    var storagEnter: Int = 0
    var storageUrl: String? = null

    /** A cloud mobile game's download (MobileGameDownloadInfo) as JSON. */
    var androidApkDownloadUrl: String? = null
    /** The in-game guide's pages as JSON lists of HelpInfoBean: the game's strategy, and its operation tutorial. */
    var config_url: String? = null
    var peration: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(name); dest.writeString(logo)
        dest.writeInt(gamePlatformType); dest.writeInt(phoneGameConfigType); dest.writeString(androidApkName)
        dest.writeInt(assistantSwitch); dest.writeInt(accountSwitch); dest.writeInt(noAccountSwitch); dest.writeInt(status)
        dest.writeInt(keyBoardId); dest.writeInt(handle_id); dest.writeString(config_url); dest.writeString(peration)
        dest.writeString(androidApkDownloadUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpareadGame> {
            override fun createFromParcel(p: Parcel) =
                SpareadGame(p.readInt(), p.readString(), p.readString(), p.readInt(), p.readInt(), p.readString()).apply {
                    assistantSwitch = p.readInt(); accountSwitch = p.readInt(); noAccountSwitch = p.readInt(); status = p.readInt()
                    keyBoardId = p.readInt(); handle_id = p.readInt(); config_url = p.readString(); peration = p.readString()
                    androidApkDownloadUrl = p.readString()
                }
            override fun newArray(size: Int) = arrayOfNulls<SpareadGame>(size)
        }
    }
}
