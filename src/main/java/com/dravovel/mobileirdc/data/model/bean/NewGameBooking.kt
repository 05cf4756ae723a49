/*
 * A game booking; orderStatus is the only field that can change.
 */
package com.dravovel.mobileirdc.data.model.bean

class NewGameBooking(val name: String?, val virtualNum: Int, val onLineTime: String?, val logo: String?, var orderStatus: Int, val gameId: Int, val id: Int)
