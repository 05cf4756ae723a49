/*
 * Sends log event "100" with report id 0, holding login state (a non-empty token), the caller's
 * source and fixed mod, tier and set ids.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger

 suspend fun openApp(
     source:Int
){
     val map = hashMapOf<String, Any>()
     map["isLogin"] = Config.getToken().isNotEmpty()
     map["source"]=source
     map["mod_id"] =100004
     map["tier_id"]=1
     map["set_id"]=1
     HttpRequestManger.instance.reportLog(
         "100",
         0,
         map,
     )
}
