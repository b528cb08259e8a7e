/*
 * Checks two sets of rules. First, each event type number from 1 to 6 parses to an enum that
 * echoes that number as its status, and whose message matches the event name the server's sensor
 * report gives. Any other number falls back to NULL. Second, the payment helper reports paid only
 * for an Alipay status of 9000, or for a WeChat Pay response with error code 0. The shared paid
 * field carries each answer back from the pay callback.
 */
package com.talmerel.home.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.sdk.app.PayTask;
import com.talmerel.home.enums.AnnunciatorEventEnum;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.utils.PayUtils;
import com.talmerel.home.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import server.SensorHandlers;

/** The rules the sensor and payment jobs rest on: event types, and which payment answers count as paid. */
public class SensorRulesTest extends SensorAppTest {

    @Test
    public void eventTypesParseToTheirEnumAndTheServerNamesThemAlike() {
        // The server's report needs a sensor id to name each event type against.
        long id = sensor(SMOKE, "Smoke");
        for (int type = 1; type <= 6; type++) {
            AnnunciatorEventEnum e = AnnunciatorEventEnum.parse(type);
            assertEquals(Integer.valueOf(type), e.getStatus());
            assertEquals(e.getMessage(), SensorHandlers.report(id, type, null).get("eventTypeName").getAsString());
        }
        // null, 0 and 7 lie outside 1..6, so each falls back to NULL.
        for (Integer unknown : new Integer[]{null, 0, 7}) {
            assertEquals(AnnunciatorEventEnum.NULL, AnnunciatorEventEnum.parse(unknown));
        }
        assertNull(AnnunciatorEventEnum.NULL.getStatus());
        assertEquals(Arrays.asList(AnnunciatorEventEnum.NULL, AnnunciatorEventEnum.H02, AnnunciatorEventEnum.H04,
                AnnunciatorEventEnum.H06), AnnunciatorEventEnum.getAlarmList());
        assertEquals(AnnunciatorEventEnum.NULL, AnnunciatorEventEnum.getList().get(0));
    }

    /**
     * Boxed so that null can mean no answer yet; the callback sets true or false.
     */
    private Boolean paid;

    private void pay(int source) {
        CreatePayOrderRequest request = new CreatePayOrderRequest();
        request.setSource(source);
        CreatePayOrderResponse order = new CreatePayOrderResponse();
        order.setOrderInfoStr("out_trade_no=1");
        order.setPrepayId("{\"partnerId\":\"1\",\"prepayId\":\"wx1\",\"packageValue\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        // Cleared before every order, so an answer left from the previous order cannot satisfy the
        // next wait or assert.
        paid = null;
        PayUtils.getInstance().pay(request, order, result -> paid = result);
    }

    @Test
    public void onlyAlipay9000AndAWeChatPayResponseWithoutErrorCountAsPaid() {
        openMain();
        // Only 9000 should give true; the status is the assert message, so a failure names its
        // case.
        for (String status : new String[]{"9000", "8000", "6001", "4000"}) {
            PayTask.setNextResultStatus(status);
            pay(1);
            waitUntil("Alipay's answer", () -> paid != null);
            assertEquals(status, status.equals("9000"), paid);
        }
        // WeChat Pay answers arrive through this activity's onResp, so the test feeds responses to
        // it directly.
        WXPayEntryActivity weChat = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        for (int errCode : new int[]{0, -1, -2}) {
            pay(2);
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            weChat.onResp(resp);
            assertEquals(errCode == 0, paid);
        }
        pay(2);
        // An answer that is not a PayResp leaves paid at null: the callback is never called for
        // it.
        weChat.onResp(new SendAuth.Resp());
        assertNull(paid);
    }
}
