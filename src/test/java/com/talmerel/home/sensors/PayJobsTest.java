/*
 * Exercises the paid services on the sensor pages against the test server and its payment
 * handlers. A charge screen or renewal page is opened from a freshly bound sensor, whose id is
 * kept in gas so a test can later report alarms for it. pay goes through the purchase confirmation
 * and the payment app chooser, waits until the server holds an order and the creating-order tip
 * has gone, and returns that order. Each test then answers as the payment app, settles the order
 * with providerPaid, or stops with the server unavailable, and checks balances, records, order
 * rows and the sensor's expiry date on the server.
 */
package com.talmerel.home.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import com.alipay.sdk.app.PayTask;
import com.dalbezo.arch.fragment.TipsDialogFragment;
import com.google.gson.JsonObject;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.annunciator.doorcontact.DoorcontactRenewFragment;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.self.SmsChargeFragment;
import com.talmerel.home.fragment.self.VoiceChargeFragment;
import com.talmerel.home.fragment.self.chargeuse.ChargeUseFragment;
import com.talmerel.home.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.BthomeServer;
import server.PayHandlers;
import server.SensorHandlers;

/** Buying SMS and voice-call credits, renewing the door contact's service, paying with Alipay or WeChat Pay. */
public class PayJobsTest extends SensorAppTest {

    /** From the gas sensor's page: the tile's charge screen. */
    private long gas;

    /**
     * Binds a gas sensor, opens its page, clicks the row showing the tile's text and waits for the
     * given screen type.
     */
    private <T extends com.qmuiteam.qmui.arch.QMUIFragment> T openCharge(int tile, Class<T> screen) {
        gas = sensor(GAS, "Gas");
        UserGasFragment page = openSensor("Gas", UserGasFragment.class);
        clickItem(page.getBinder().rvDevicePage, str(tile));
        return waitFor(screen);
    }

    /** Confirms the purchase, picks the payment app (R.id.ll_alipay / ll_wechat) and pays: the order made. */
    private JsonObject pay(TipsDialogFragment screen, android.view.View confirm, int app) {
        click(confirm);
        // The purchase asks for a second confirmation in its own dialog before the payment app
        // chooser appears.
        click(latestDialog().findViewById(R.id.btn_confirm));
        Dialog choose = latestDialog();
        click(choose.findViewById(app));
        click(choose.findViewById(R.id.btn_pay));
        // the "creating the order" tip goes as the payment app is called
        String creating = str(R.string.tips_creating_order);
        // Both conditions are needed: the order row can exist while the tip is still up, and the
        // tip is only searched for while the screen reports its tips dialog showing.
        waitUntil("payment started", () -> PayHandlers.latestOrder(uid) != null
                && !(screen.isTipsShowing() && byText(latestDialog().getWindow().getDecorView(), creating) != null));
        return PayHandlers.latestOrder(uid);
    }

    /** WeChat answers the app's pay entry activity. */
    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh entry activity receives the response the way the payment app's callback would;
        // idle(100) lets the app act on it.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        idle(100);
    }

    @Test
    public void smsCreditsPaidWithAlipayAreAddedWhenAlipayConfirmsThePayment() {
        SmsChargeFragment charge = openCharge(R.string.f_user_gas_sms_notification, SmsChargeFragment.class);
        waitText(charge.getBinder().rvPrice, "100");
        // Sets the status PayTask returns for the next payment.
        PayTask.setNextResultStatus("9000");
        JsonObject order = pay(charge, charge.getBinder().btnConfirm, R.id.ll_alipay);
        // The credits depend on this provider confirmation, not on the app's PayTask result.
        PayHandlers.providerPaid(order.get("orderNo").getAsString());
        waitText(charge.getBinder().tvRest, "100");
        assertEquals(100, BthomeServer.account(MOBILE).get("smsNoticeRest").getAsInt());

        // an alarm spends one SMS on the contact; the records show the purchase and the use
        SensorHandlers.report(gas, 2, null);
        clickText(str(R.string.f_sms_charge_record));
        ChargeUseFragment records = waitFor(ChargeUseFragment.class);
        // The purchase record reads "100 SMS"; the use tab below shows the contact's number and 99
        // left, 100 less the one alarm.
        waitText(records.getView(), str(R.string.charge_record_s, "100 SMS"));
        click(waitText(records.getBinder().tabLayout, str(R.string.v_voice_charge_used_log)));
        waitText(records.getView(), "13900000009");
        waitText(records.getView(), str(R.string.sms_surplus_d, 99));
    }

    @Test
    public void voiceCreditsCancelledInWeChatStayUnpaid() {
        VoiceChargeFragment charge = openCharge(R.string.f_user_gas_voice_notification, VoiceChargeFragment.class);
        waitText(charge.getBinder().rvPrice, "50");
        JsonObject order = pay(charge, charge.getBinder().btnConfirm, R.id.ll_wechat);
        // A user cancel from WeChat makes the app show its payment-failed tip.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertNotNull(byText(latestDialog().getWindow().getDecorView(), str(R.string.tips_pay_fail)));
        // Three idle seconds let any delayed work run before checking that the order status, the
        // balance and the shown rest all stayed 0.
        idle(3000);
        assertEquals(0, PayHandlers.latestOrder(uid).get("orderStatus").getAsInt());
        assertEquals(0, BthomeServer.account(MOBILE).get("voiceNoticeRest").getAsInt());
        assertEquals("0", text(charge.getBinder().tvRest));
    }

    /** With the server down as the renewal page opens: once it is back, paying asks for the price again
     * instead of failing, and the renewal is ordered for that price. */
    @Test
    public void aDoorContactRenewalOpenedWhileTheServerIsDownIsPaidOnceItIsBack() {
        long id = sensor(DOOR, "Front door");
        UserDoorcontactFragment page = openSensor("Front door", UserDoorcontactFragment.class);
        waitText(page.getBinder().rvDevicePage, str(R.string.f_user_doorcontact_renew_title));
        // Down before the click, so every load of the renewal page fails.
        BthomeServer.unavailable(true);
        clickItem(page.getBinder().rvDevicePage, str(R.string.f_user_doorcontact_renew_title));
        DoorcontactRenewFragment renew = waitFor(DoorcontactRenewFragment.class);
        // An empty view with no loading text means the loads have failed, not that they are still
        // running.
        waitUntil("the page's loads failed", () -> renew.getBinder().emptyView.isShown()
                && byText(renew.getBinder().emptyView, str(R.string.common_tips_dialog_loading)) == null);
        BthomeServer.unavailable(false);
        // With the server back, paying first loads the price (30.0) instead of failing on the
        // missing one.
        click(renew.getBinder().btnPay);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitText(renew.getBinder().tvPrice, "30.0");
        // pay clicks btnPay once more, now with a price, to start the real purchase.
        JsonObject order = pay(renew, renew.getBinder().btnPay, R.id.ll_wechat);
        // The order names the renewed sensor and carries the price shown.
        assertEquals(id, order.get("actionObjId").getAsLong());
        assertEquals(30.0, order.get("totalMoney").getAsDouble(), 0);
    }

    @Test
    public void confirmingVoiceCreditsBeforeAnyPriceHasLoadedOrdersNothing() {
        gas = sensor(GAS, "Gas");
        UserGasFragment page = openSensor("Gas", UserGasFragment.class);
        waitText(page.getBinder().rvDevicePage, str(R.string.f_user_gas_voice_notification));
        // the server goes down as the charge screen opens: no balance, no prices
        BthomeServer.unavailable(true);
        clickItem(page.getBinder().rvDevicePage, str(R.string.f_user_gas_voice_notification));
        VoiceChargeFragment charge = waitFor(VoiceChargeFragment.class);
        // Two toasts: the balance request and the price request both failed.
        waitUntil("the balance and the prices failed", () -> ShadowToast.shownToastCount() >= 2);
        Dialog shown = latestDialog();
        click(charge.getBinder().btnConfirm);
        // no purchase dialog opens
        assertSame(shown, latestDialog());
    }

    @Test
    public void aDoorContactRenewedWithWeChatPayRunsAYearLonger() {
        long id = sensor(DOOR, "Front door");
        // The expiry as stored; its first four characters are read as the year.
        String until = serverRow("device", id).get("vaildTime").getAsString();
        UserDoorcontactFragment page = openSensor("Front door", UserDoorcontactFragment.class);
        clickItem(page.getBinder().rvDevicePage, str(R.string.f_user_doorcontact_renew_title));
        DoorcontactRenewFragment renew = waitFor(DoorcontactRenewFragment.class);
        waitText(renew.getBinder().tvPrice, "30.0");
        JsonObject order = pay(renew, renew.getBinder().btnPay, R.id.ll_wechat);
        // WeChat's OK alone credits nothing; the provider's confirmation that follows settles the
        // order.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        PayHandlers.providerPaid(order.get("orderNo").getAsString());
        waitText(renew.getBinder().rvOrder, str(R.string.charge_record_s, "1 year of door-contact service"));
        String renewed = serverRow("device", id).get("vaildTime").getAsString();
        // Only the year moves: if it read Y it must now read Y+1, while the six characters after
        // it stay equal.
        assertEquals(Integer.parseInt(until.substring(0, 4)) + 1, Integer.parseInt(renewed.substring(0, 4)));
        assertEquals(until.substring(4, 10), renewed.substring(4, 10));
    }
}
