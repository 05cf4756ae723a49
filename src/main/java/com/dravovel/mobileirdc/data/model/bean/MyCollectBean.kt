/*
 * A collected entry: its own id, the game id and name.
 */
package com.dravovel.mobileirdc.data.model.bean

class MyCollectBean(val id: Int, val gameId: Int, val name: String?)
