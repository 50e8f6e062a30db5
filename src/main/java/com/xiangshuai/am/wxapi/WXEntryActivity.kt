package com.xiangshuai.am.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norronor.app.base.service.WXService
import com.norronor.app.ui.user.login.SignInActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers the app's requests here. An agreed sign-in (WXService.wxLogin) hands its auth
 * code on to SignInActivity (onNewIntent "key_code"); other answers only close this screen.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, WXService.wxAppId, false).handleIntent(intent, this)
        // Closes right after handing the intent over, whatever the answer, so this screen is never
        // left on the stack.
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Cancelled or denied sign-ins, and answers that are not auth answers, forward nothing.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // CLEAR_TOP with SINGLE_TOP removes screens above an existing SignInActivity and hands
            // it the code through onNewIntent instead of making a new one.
            startActivity(Intent(this, SignInActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("key_code", resp.code))
        }
    }
}
