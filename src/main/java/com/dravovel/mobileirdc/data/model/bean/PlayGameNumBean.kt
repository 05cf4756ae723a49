/*
 * Pairs a game id with an integer num.
 */
package com.dravovel.mobileirdc.data.model.bean

class PlayGameNumBean(val gameId: Int, val num: Int)
