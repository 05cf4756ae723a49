/*
 * Receives WeChat's callback intent, hands it to the SDK and finishes at once. A successful
 * sign-in response puts its auth code into the shared AppViewModel's tokenLiveData, where the
 * quick-login page can observe it.
 */
package com.dravovel.tiantian.wxapi

import android.app.Activity
import android.os.Bundle
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat answers the quick-login page's sign-in request here; the auth code goes to that page through AppViewModel. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "").handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Other response types and any result other than OK are dropped without notice.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            (application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java).tokenLiveData.value = resp.code
        }
    }
}
