/*
 * Holds one game record as Gson decodes it from JSON, with each property bound to a JSON key by
 * @SerializedName, so property names can change but the annotation strings must keep matching the
 * payload. The Game key fills a nested GameInfo object with the game's own settings and text.
 * Every property is a nullable var that starts as null, so a missing key or an explicit JSON null
 * leaves it null and each reader must null-check.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances through the implicit no-argument constructor, so the null initializers run
 * before any field is filled.
 */
class GameRecord {
    @SerializedName("ID") var id: Int? = null
    /**
     * CreatedAt and UpdatedAt stay raw strings with no date parsing here, so sorting or formatting
     * them needs a parse first.
     */
    @SerializedName("CreatedAt") var createdAt: String? = null
    @SerializedName("UpdatedAt") var updatedAt: String? = null
    @SerializedName("UserId") var userId: String? = null
    /**
     * Int? fields take JSON numbers, and Gson also reads a numeric string, but a fractional value
     * or non-numeric text makes the whole decode throw.
     */
    @SerializedName("Count") var count: Int? = null
    /**
     * gameId and game.id come from separate keys, and nothing here checks that they agree.
     */
    @SerializedName("GameId") var gameId: Int? = null
    /**
     * Null whenever the payload leaves out the Game object, even if GameId is present.
     */
    @SerializedName("Game") var game: GameInfo? = null
    @SerializedName("Source") var source: Int? = null
    @SerializedName("Mode") var mode: String? = null

    /**
     * A nested class rather than an inner one, so it holds no reference to a GameRecord and Gson
     * can create it alone through its implicit no-argument constructor.
     */
    class GameInfo {
        /**
         * Any? accepts whatever JSON shape arrives: objects become maps, arrays become lists and
         * numbers become Double, so callers must check the runtime type before casting.
         */
        @SerializedName("AppTools") var appTools: Any? = null
        @SerializedName("no_reboot_dev") var noRebootDev: Int? = null
        @SerializedName("ios_qq_number") var iosQqNumber: String? = null
        @SerializedName("close_game_shell") var closeGameShell: String? = null
        @SerializedName("ios_qq_link") var iosQqLink: String? = null
        @SerializedName("config_url") var configUrl: String? = null
        @SerializedName("pc_qq_number") var pcQqNumber: String? = null
        @SerializedName("peration") var peration: String? = null
        @SerializedName("pc_qq_link") var pcQqLink: String? = null
        @SerializedName("handle_id_arr") var handleIdArr: String? = null
        @SerializedName("android_qq_number") var androidQqNumber: String? = null
        @SerializedName("storage") var storage: Int? = null
        @SerializedName("android_qq_link") var androidQqLink: String? = null
        @SerializedName("storag_enter") var storagEnter: Int? = null
        @SerializedName("watch_exe_file") var watchExeFile: String? = null
        @SerializedName("storage_url") var storageUrl: String? = null
        @SerializedName("run_bat_file") var runBatFile: String? = null
        @SerializedName("high_config_area_flag") var highConfigAreaFlag: Int? = null
        @SerializedName("display_model") var displayModel: Int? = null
        @SerializedName("android_apk_download_url") var androidApkDownloadUrl: String? = null
        @SerializedName("android_apk_name") var androidApkName: String? = null
        @SerializedName("platform_win") var platformWin: Int? = null
        @SerializedName("platform_android") var platformAndroid: Int? = null
        @SerializedName("platform_mac") var platformMac: Int? = null
        @SerializedName("platform_ott") var platformOtt: Int? = null
        @SerializedName("platform_web") var platformWeb: Int? = null
        @SerializedName("platform_ios") var platformIos: Int? = null
        @SerializedName("game_platform_type") var gamePlatformType: Int? = null
        @SerializedName("vpn_server_list") var vpnServerList: String? = null
        /**
         * Boolean? expects JSON true or false, and unlike the nearby Int? switch fields, a numeric
         * 0 or 1 here makes decoding fail.
         */
        @SerializedName("vpn_switch") var vpnSwitch: Boolean? = null
        @SerializedName("vpn_auto_switch") var vpnAutoSwitch: Boolean? = null
        @SerializedName("correlate_game_one") var correlateGameOne: Int? = null
        @SerializedName("correlate_game_two") var correlateGameTwo: Int? = null
        @SerializedName("bounce_switch") var bounceSwitch: Int? = null
        /**
         * Keys in this class mix capitalised names such as ID with snake_case names, and Gson
         * matches each annotation string exactly, including case.
         */
        @SerializedName("ID") var id: Int? = null
        @SerializedName("bounce_title") var bounceTitle: String? = null
        @SerializedName("CreatedAt") var createdAt: String? = null
        @SerializedName("bounce_text") var bounceText: String? = null
        @SerializedName("UpdatedAt") var updatedAt: String? = null
        /**
         * score is a String while score_num is an Int, so numeric work on score needs an explicit
         * parse.
         */
        @SerializedName("score") var score: String? = null
        /**
         * DeletedAt is Any? rather than String?, so a non-null value may be of any JSON type.
         */
        @SerializedName("DeletedAt") var deletedAt: Any? = null
        @SerializedName("assistant_switch") var assistantSwitch: Int? = null
        @SerializedName("config_id") var configId: Int? = null
        @SerializedName("no_account_switch") var noAccountSwitch: Int? = null
        @SerializedName("logo") var logo: String? = null
        @SerializedName("account_switch") var accountSwitch: Int? = null
        @SerializedName("name") var name: String? = null
        @SerializedName("no_account_path") var noAccountPath: String? = null
        @SerializedName("status") var status: Int? = null
        @SerializedName("account_path") var accountPath: String? = null
        @SerializedName("channel") var channel: String? = null
        @SerializedName("assistant_path") var assistantPath: String? = null
        @SerializedName("tecent_game_id") var tecentGameId: String? = null
        @SerializedName("no_account_sort") var noAccountSort: Int? = null
        @SerializedName("tecent_switch") var tecentSwitch: Int? = null
        @SerializedName("account_sort") var accountSort: Int? = null
        @SerializedName("config_type") var configType: Int? = null
        @SerializedName("assistant_sort") var assistantSort: Int? = null
        @SerializedName("game_introduction1") var gameIntroduction1: String? = null
        @SerializedName("is_cloud_pc") var isCloudPc: Int? = null
        @SerializedName("game_introduction2") var gameIntroduction2: String? = null
        @SerializedName("pic_vertical") var picVertical: String? = null
        @SerializedName("game_archive_paths") var gameArchivePaths: String? = null
        @SerializedName("screen_width") var screenWidth: Int? = null
        @SerializedName("logo_detail") var logoDetail: String? = null
        @SerializedName("screen_height") var screenHeight: Int? = null
        @SerializedName("logo_detail2") var logoDetail2: String? = null
        @SerializedName("open_assistant_archive") var openAssistantArchive: Int? = null
        @SerializedName("logo_detail3") var logoDetail3: String? = null
        @SerializedName("open_account_archive") var openAccountArchive: Int? = null
        @SerializedName("key_word") var keyWord: String? = null
        @SerializedName("open_no_account_archive") var openNoAccountArchive: Int? = null
        @SerializedName("game_path") var gamePath: String? = null
        @SerializedName("awards_image_url") var awardsImageUrl: String? = null
        @SerializedName("index") var index: Int? = null
        @SerializedName("recommand_rate") var recommandRate: Int? = null
        @SerializedName("key_board_id") var keyBoardId: Int? = null
        @SerializedName("score_num") var scoreNum: Int? = null
        @SerializedName("handle_id") var handleId: Int? = null
        @SerializedName("svip") var svip: String? = null
        @SerializedName("key_kind") var keyKind: Int? = null
        @SerializedName("app_channel") var appChannel: String? = null
        /**
         * GameTags and GameTypes are also Any?, so a JSON array arrives as a List whose object
         * elements are maps, not typed objects.
         */
        @SerializedName("GameTags") var gameTags: Any? = null
        @SerializedName("pusher_name") var pusherName: String? = null
        @SerializedName("GameTypes") var gameTypes: Any? = null
        @SerializedName("pusher_image") var pusherImage: String? = null
    }
}
