/*
 * Receives WeChat's result intents: each intent, whether it arrives at launch or through
 * onNewIntent, goes to the shared IWXAPI. The activity finishes after a response, after a request,
 * or when the intent is not handled. Only a successful authorisation is passed on.
 */
package com.talmerel.home.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talmerel.home.event.EventTag;
import com.talmerel.home.utils.WxUtils;
import com.dalbezo.eventbus.EventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls back here after an authorisation (WxUtils.wxBind); a granted one is posted to the
 * login screens under EVENT_TAG_WX_RESP.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WxUtils.getInstance().getWxApi();
        // With no API, or for an intent it does not handle, there is nothing to wait for.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied authorisations post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            EventBus.getDefault().post(EventTag.EVENT_TAG_WX_RESP, new WxResp(authResp.code, authResp.state));
        }
        finish();
    }
}
