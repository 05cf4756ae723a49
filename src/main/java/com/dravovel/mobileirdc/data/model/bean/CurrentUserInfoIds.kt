/*
 * Holds one compile-time Int constant, currentUserInfoId, set to zero.
 */
package com.dravovel.mobileirdc.data.model.bean

object CurrentUserInfoIds {
    const val currentUserInfoId = 0
}
