/*
 * Holds the home tabs as Sparead entries: each has timestamps, a name, a position index, an id and
 * a status.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

/** The home tabs (SPREAD_LIST). */
class SpareadData(val spareads: List<Sparead>) {
    class Sparead(
        val createdAt: String?,
        val updatedAt: String?,
        val deletedAt: String?,
        val name: String?,
        val index: Int,
        val id: Int,
        val status: Int,
    )
}
