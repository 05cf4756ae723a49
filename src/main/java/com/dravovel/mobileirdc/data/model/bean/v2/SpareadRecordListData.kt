package com.dravovel.mobileirdc.data.model.bean.v2

/** The records (games, ads) of one home tab, each in a module (SPREAD_RECORD_LIST). */
class SpareadRecordListData(val spareadRecords: List<SpareadRecord>?) {
    open class SpareadRecord(
        val createdAt: String?,
        val updatedAt: String?,
        val game: SpareadGame,
        val gameId: Int,
        val name: String?,
        val logo: String?,
        val jumpUrl: String?,
        val type: Int,
        val id: Int,
        val index: Int,
        val sparead: Sparead?,
        val spareadId: Int,
        val spareadModelId: Int,
        val spareadModule: SpareadModule?,
        val status: Int,
        val gameIntroduction: String?,
        val logoDetail: String?,
        val showH: Int,
    ) {
        /** The H5 page the record links to, reported with its exposure. */
        var showH5Url: String = ""

        /** The collection (COMPILATION_LIST) the game belongs to in a selected-collection module. */
        val compilationId: Int? = null

        class Sparead(
            val createdAt: String?, val updatedAt: String?, val id: Int, val index: Int, val name: String?,
            val status: Int, val icon: String?,
        )

        class SpareadModule(
            val id: Int, val createdAt: String?, val updatedAt: String?, val name: String?, val moduleType: Int,
            val icon: String?, val moreUrl: String?, val desc: String?, val nameSwitch: Int, val index: Int,
            val spareadId: Int, val status: Int,
        )
    }
}
