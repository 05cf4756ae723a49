/*
 * A nullable list of games, each with optional id, name and logo.
 */
package com.dravovel.mobileirdc.data.model.bean

class GameOftenPlayListData(val list: List<Data>?) {
    class Data(val gameId: Int?, val name: String?, val logoUrl: String?)
}
