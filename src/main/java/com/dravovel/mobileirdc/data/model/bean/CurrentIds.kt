/*
 * Holds one compile-time Int constant, currentId, fixed at zero.
 */
package com.dravovel.mobileirdc.data.model.bean

object CurrentIds {
    const val currentId: Int = 0
}
