package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

/** An entry of the in-game guide's menu: its title, and its type (1 the game's strategy, 2 the operation tutorial). */
class HelpMenuBean(val title: String, val type: Int)
