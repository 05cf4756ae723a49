/*
 * A card's integer id, its nullable name and an integer kind.
 */
package com.dravovel.mobileirdc.data.model.bean

class CardInfoBean(val id: Int, val name: String?, val kind: Int)
