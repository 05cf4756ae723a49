package com.dravovel.mobileirdc.data.model.bean

/** A game evaluation (GAME_EVALUATE*): its id and whether the user praised it (1 praised, 2 not). */
open class GameEvaluateBean(val id: Int, val isPraise: Int)
