/*
 * Holds string constants used as keys. Each const val is inlined where it is used, so a changed
 * value takes effect only in code recompiled against it.
 */
package com.dravovel.mobileirdc.ui.dialog

/**
 * Dialog utility keys
 */
object DialogKeys {
    const val DIALOG_HEIGHT = "dialog_height"
    const val USER_ID = "userid"
    const val TOKEN = "token"
    const val USER_TYPE = "user_type"
    const val ID = "id"
    const val CARD_IDS = "card_ids"
    const val EXTRA_URL = "extra_url"
    const val USER = "user"
    const val HEAD = "head"
    const val TITLE = "title"
    const val CHANNEL_ID = "channel_id"
    const val PAY_ENTRANCE_APP_DATA = "PAY_ENTRANCE_APP_DATA"
    const val POSITION = "position"
    const val AD_ID = "adId"
    const val AD_POSITION = "ad_position"
    const val AD_CLICK = "ad_click"
    const val AD_SHOW = "ad_show"
    const val POSITION_ID = "position_id"
    const val AD_ID_PARAM = "ad_id"
    const val GAME_ID = "game_id"
    const val IS_CLOUD_GAME = "isCloudGame"
    /**
     * Holds the same string as GAME_ID, so either name reaches the same entry.
     */
    const val GAME_ID_ALT = "game_id"
}
