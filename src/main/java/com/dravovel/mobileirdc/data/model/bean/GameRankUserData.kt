/*
 * Carries a single integer rank and no other fields.
 */
package com.dravovel.mobileirdc.data.model.bean

class GameRankUserData(val rank: Int)
