package com.dravovel.mobileirdc.data.model.bean

/** The user's cloud save of a game: null when there is none. */
class UserSaveFileStatus(val storeInfo: StoreInfo?) {
    /** The save's game and when it was last written (yyyy-MM-dd'T'HH:mm:ss). */
    class StoreInfo(val gameId: Int, val updateTime: String)
}
