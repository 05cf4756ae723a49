package com.dravovel.mobileirdc.ui.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/** The line under the selected ranking tab of the home page's ranking module. */
class TopRankingMenuIndicator(context: Context) : LinePagerIndicator(context)
