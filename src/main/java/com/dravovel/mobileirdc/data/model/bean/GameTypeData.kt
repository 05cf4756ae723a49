/*
 * A game type: an integer id and a nullable name.
 */
package com.dravovel.mobileirdc.data.model.bean

class GameTypeData(val id: Int, val name: String?)
