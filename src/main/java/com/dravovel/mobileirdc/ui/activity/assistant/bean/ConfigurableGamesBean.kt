package com.dravovel.mobileirdc.ui.activity.assistant.bean

/** The answer listing the games an account can be bound to. */
class ConfigurableGamesBean(val code: Int, val info: String?, val data: DataDTO?) {
    class DataDTO(val games: List<GamesDTO>?) {
        class GamesDTO(val id: Int, val name: String?, val logo: String?)
    }
}
