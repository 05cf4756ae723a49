/*
 * Carries a single integer state value and no other fields.
 */
package com.dravovel.mobileirdc.data.model.bean

class NewCdKeyState(val state: Int)
