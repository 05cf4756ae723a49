package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** The free-trial module (CloudGameBeginnerGuideBinder): its games. */
class CloudGameBeginnerGuideData(val beginnerGuideData: List<SpareadGame>)
