package com.dravovel.mobileirdc.data.model.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The signed-in user, as the user-info request returns it and as it is kept in user_info. The app
 * keeps one row, under userInfoDataId 0.
 */
@Entity(tableName = "user_info")
data class UserInfoData(
    @PrimaryKey var userInfoDataId: Int = CurrentUserInfoIds.currentUserInfoId,
    var userId: String = "",
    var phone: String = "",
    var nickName: String = "",
    var headImg: String = "",
    var userType: Int = 0,
    var freeTime: Long = 0,
    var vipTime: Long = 0,
    /** The first payment, as "yyyy-MM-dd'T'HH:mm:ss"; empty when the user never paid. */
    var firstPayTime: String = "",
    /** The user's cards, a JSON list. */
    var card: String = "",
    /** 1 once the user passed 实名认证. */
    var isRealName: Int = 0,
) : Serializable {
    /** Unread messages, from the user-info request; not stored. */
    @Ignore var noReadMsgCount: Int = 0

    /** The channel the user came from, from the user-info request; not stored. */
    @Ignore var channel: String = ""
}
