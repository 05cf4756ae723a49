package com.dravovel.mobileirdc.data.model.bean.v2

/** The home tabs (SPREAD_LIST). */
class SpareadData(val list: List<Sparead>?) {
    class Sparead(val id: Int, val name: String?, val index: Int)
}
