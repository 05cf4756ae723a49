package com.dravovel.mobileirdc.ui.activity.game

import androidx.appcompat.app.AppCompatActivity

/** Placeholder until the game-type/search pages are merged: the home page's link target. */
class GameSearchActivity : AppCompatActivity()
