package com.dravovel.mobileirdc.data.model.bean.v2

/** A game of the catalogue (GAME_BASE_PATH/{id}). */
class SpareadGame(val id: Int, val name: String?, val logo: String?, val gamePlatformType: Int, val phoneGameConfigType: Int, val androidApkName: String?)
