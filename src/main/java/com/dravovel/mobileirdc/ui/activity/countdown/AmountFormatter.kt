/*
 * Rounds a double's exact binary value half-up to two decimals, as a BigDecimal.
 */
package com.dravovel.mobileirdc.ui.activity.countdown

import java.math.BigDecimal
import java.math.RoundingMode

object AmountFormatter {
    fun format(amount: Double): BigDecimal {
        return BigDecimal(amount)
            .setScale(2, RoundingMode.HALF_UP)
    }
}
