package com.talmerel.home.wxapi;

import com.talmerel.home.utils.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat calls back here after a payment started by PayUtils; the outcome goes to the waiting
 * listener through PayUtils.wxpayResult. Receives the intent as WXEntryActivity does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Replaces onResp completely, so here only payment results are passed on and authorisation
        // results are not posted.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtils.getInstance().wxpayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        finish();
    }
}
