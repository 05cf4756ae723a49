/*
 * Holds one read-only integer amount, with no logic attached.
 */
package com.dravovel.mobileirdc.data.model.bean

class UserRechargeAmount(val amount: Int)
