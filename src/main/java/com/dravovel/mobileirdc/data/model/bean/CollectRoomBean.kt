/*
 * Holds a single room id, kept as a string.
 */
package com.dravovel.mobileirdc.data.model.bean

class CollectRoomBean(val roomid: String)
