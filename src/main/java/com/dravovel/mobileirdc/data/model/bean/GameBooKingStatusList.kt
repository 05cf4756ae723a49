/*
 * Carries a single integer status value and no other fields.
 */
package com.dravovel.mobileirdc.data.model.bean

class GameBooKingStatusList(val status: Int)
