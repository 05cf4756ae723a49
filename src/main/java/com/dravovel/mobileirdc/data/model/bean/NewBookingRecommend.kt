/*
 * A recommended game: its integer id and a nullable name.
 */
package com.dravovel.mobileirdc.data.model.bean

class NewBookingRecommend(val gameId: Int, val name: String?)
