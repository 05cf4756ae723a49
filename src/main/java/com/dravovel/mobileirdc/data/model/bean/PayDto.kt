/*
 * Carries a single resignData string, declared non-null.
 */
package com.dravovel.mobileirdc.data.model.bean

class PayDto(val resignData: String)
