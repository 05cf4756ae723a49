/*
 * Holds one read-only integer, total, with no behaviour.
 */
package com.dravovel.mobileirdc.data.model.bean

class SignData(val total: Int)
