package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import rxhttp.wrapper.parse.e_2

/**
 * The nested List<GameTypeData> argument survives erasure only because it sits in this superclass.
 */
class GameTypeListParser : e_2<BaseResultV2<List<GameTypeData>>>()
