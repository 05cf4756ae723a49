package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import com.dravovel.mobileirdc.ui.dialog.GameSourcePop

/** The archive page's tips: the same text bubble at the tapped view as the game-source tips. */
typealias ArchiveTipsPop = GameSourcePop
