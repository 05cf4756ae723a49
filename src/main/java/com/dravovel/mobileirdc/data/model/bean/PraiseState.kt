/*
 * Defines two Int status codes: 1 for success and 2 for failed.
 */
package com.dravovel.mobileirdc.data.model.bean

object PraiseState {
    const val praiseStateSuccess: Int = 1
    const val praiseStateFailed: Int = 2
}
