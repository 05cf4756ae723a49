/*
 * Holds a card's id, kind, status and name; gameIds defaults to empty.
 */
package com.dravovel.mobileirdc.data.model.bean

class UseCardData(val id: Int, val kind: Int, val cardStatus: Int, val name: String?, val gameIds: String = "")
