package com.dravovel.mobileirdc.ui.activity.assistant.bean

/** The game an account is bound to: its id, name and icon. */
class GameSelectBean(val gameId: String, val gameName: String, val gameIcon: String)
