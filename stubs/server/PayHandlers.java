/* Part of the replacement for the app's vendor server: prices and pay orders (/v1/payment/price/list,
 * /v1/order/createPayOrder, /v1/order/orderStatus, /v1/order/orderList). */
package server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * Packages by type (2 voice calls, 3 SMS, 4 door-contact service in months; storage is CameraHandlers'). An order
 * ("payOrder": orderNo, userId, type, packageId, packageName, amount, totalMoney, source 1 Alipay / 2 WeChat,
 * actionObjId, orderStatus 0 unpaid / 1 paid, payTime) stays unpaid until the payment provider tells the server
 * it was paid: {@link #providerPaid}, which a test calls where Alipay's or WeChat's notification would come.
 * Paying adds the credits to the account, or the months to the door contact's service time.
 */
public final class PayHandlers {
    /** id, type, name, amount, price. */
    private static final Object[][] PACKAGES = {
            {21L, 2, "50 voice calls", 50, 10.0},
            {22L, 2, "150 voice calls", 150, 25.0},
            {31L, 3, "100 SMS", 100, 5.0},
            {32L, 3, "300 SMS", 300, 12.0},
            {41L, 4, "1 year of door-contact service", 12, 30.0},
    };

    private PayHandlers() {
    }

    static void register() {
        on("/v1/payment/price/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Object[] p : PACKAGES) {
                if (r.get("type") == null || same(r.get("type"), p[1])) {
                    out.add(pack(p));
                }
            }
            return out;
        });
        on("/v1/order/createPayOrder", PayHandlers::create);
        on("/v1/order/orderStatus", r -> {
            JsonObject o = order(r.uid(), r.str("orderNo"));
            JsonObject v = new JsonObject();
            v.add("orderNo", o.get("orderNo"));
            v.add("title", o.get("packageName"));
            v.add("orderStatus", o.get("orderStatus"));
            return v;
        });
        on("/v1/order/orderList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : table("payOrder").where("userId", r.uid())) {
                if (same(o.get("orderStatus"), 1) && (r.get("type") == null || same(o.get("type"), r.get("type")))
                        && (r.get("actionObj") == null || str(o, "actionObjId") == null || same(o.get("actionObjId"), r.get("actionObj")))) {
                    JsonObject v = new JsonObject();
                    for (String k : new String[]{"orderNo", "totalMoney", "payTime", "source", "packageName"}) {
                        v.add(k, o.get(k));
                    }
                    out.add(v);
                }
            }
            Collections.reverse(out);
            return out;
        });
    }

    private static JsonObject pack(Object[] p) {
        JsonObject v = new JsonObject();
        v.addProperty("id", (Long) p[0]);
        v.addProperty("type", (Integer) p[1]);
        v.addProperty("name", (String) p[2]);
        v.addProperty("amount", (Integer) p[3]);
        v.addProperty("price", (Double) p[4]);
        v.addProperty("canSell", 1);
        return v;
    }

    private static JsonObject order(long userId, String orderNo) {
        JsonObject o = table("payOrder").first("orderNo", orderNo);
        if (o == null || !same(o.get("userId"), userId)) {
            throw fail(BthomeServer.NOT_FOUND, "The order does not exist");
        }
        return o;
    }

    /** An unpaid order, answered with what Alipay (orderInfoStr) and WeChat (prepay_id) need to take the payment. */
    private static Object create(Req r) {
        Object[] p = null;
        for (Object[] q : PACKAGES) {
            if (same(r.get("packageId"), q[0]) && same(r.get("type"), q[1])) {
                p = q;
            }
        }
        if (p == null) {
            throw fail(BthomeServer.BAD_REQUEST, "This package is not on sale");
        }
        if (!same(r.get("source"), 1) && !same(r.get("source"), 2)) {
            throw fail(BthomeServer.BAD_REQUEST, "Please choose Alipay or WeChat Pay");
        }
        if (same(r.get("type"), 4)) {
            SensorHandlers.own(r, r.lng("actionObjId"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "BT" + System.currentTimeMillis() + (table("payOrder").size() + 1));
        o.addProperty("userId", r.uid());
        o.add("type", r.get("type"));
        o.addProperty("packageId", (Long) p[0]);
        o.addProperty("packageName", (String) p[2]);
        o.addProperty("amount", (Integer) p[3]);
        o.addProperty("totalMoney", (Double) p[4]);
        o.add("source", r.get("source"));
        o.add("actionObjId", r.get("actionObjId"));
        o.addProperty("orderStatus", 0);
        o.addProperty("createTime", BthomeServer.now());
        table("payOrder").insert(o);

        JsonObject out = new JsonObject();
        out.add("subject", o.get("packageName"));
        out.add("outTradeNo", o.get("orderNo"));
        out.addProperty("totalAmount", String.valueOf(p[4]));
        // The order string holds only the trade number, subject and amount, with no app id or
        // signature, unlike a real Alipay order string, which Alipay's SDK needs signed before it
        // will take a payment.
        out.addProperty("orderInfoStr", "out_trade_no=" + str(o, "orderNo") + "&subject=" + p[2] + "&total_amount=" + p[4]);
        JsonObject wx = new JsonObject();
        wx.addProperty("partnerId", "1900000109");
        wx.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is a Java string hash of the order number and these fields, not a signature
        // made with a merchant key as WeChat Pay requires, so it proves nothing to a client that
        // checks it.
        wx.addProperty("sign", Integer.toHexString((str(o, "orderNo") + wx).hashCode()));
        out.addProperty("prepay_id", wx.toString());
        o.add("prepayId", wx.get("prepayId"));
        return out;
    }

    // ---- test hook (the payment provider's notification) ----

    /** Alipay or WeChat tells the server the order was paid: it is marked paid and what it bought is added. */
    public static void providerPaid(String orderNo) {
        synchronized (BthomeServer.LOCK) {
            JsonObject o = table("payOrder").first("orderNo", orderNo);
            if (o == null || same(o.get("orderStatus"), 1)) {
                return;
            }
            o.addProperty("orderStatus", 1);
            o.addProperty("payTime", BthomeServer.now());
            int amount = o.has("amount") ? o.get("amount").getAsInt() : 0;
            JsonObject user = table("user").get(o.get("userId").getAsLong());
            String credit = same(o.get("type"), 3) ? "smsNoticeRest" : same(o.get("type"), 2) ? "voiceNoticeRest" : null;
            if (credit != null) {
                user.addProperty(credit, (user.has(credit) ? user.get(credit).getAsInt() : 0) + amount);
            } else if (same(o.get("type"), 4)) {
                JsonObject d = table("device").get(o.get("actionObjId").getAsLong());
                String from = str(d, "vaildTime") == null || str(d, "vaildTime").compareTo(BthomeServer.now()) < 0
                        ? BthomeServer.now() : str(d, "vaildTime");
                d.addProperty("vaildTime", plusMonths(from, amount));
            }
        }
    }

    /** The latest order of the account, or null. */
    public static JsonObject latestOrder(long userId) {
        synchronized (BthomeServer.LOCK) {
            List<JsonObject> l = table("payOrder").where("userId", userId);
            return l.isEmpty() ? null : l.get(l.size() - 1);
        }
    }

    static String plusMonths(String time, int months) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(time));
        } catch (ParseException e) {
            c.setTime(new Date());
        }
        c.add(Calendar.MONTH, months);
        return f.format(c.getTime());
    }
}
