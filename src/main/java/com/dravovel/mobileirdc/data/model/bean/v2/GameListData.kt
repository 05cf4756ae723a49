/*
 * Holds a nullable list of SpareadGame, which is null when the data lacks it.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

class GameListData(val games: List<SpareadGame>?)
