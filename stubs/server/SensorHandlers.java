/* Part of the replacement for the app's vendor server: the alarm sensors (gas, smoke, door contact) and device
 * sharing (/v1/device/alarm/*, /v2/device/alarm/info, /v1/device/operate/*,
 * /v1/device/share*, /v1/device/directShare; giving a shared device back is MainHandlers' /v1/device/cancelReceived). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * A sensor is a "device" row of deviceType 2 (productCode, imei, contactInfo, readings: battery, gas, voltage
 * in tenths, signal as a fraction, doorStatus, defenceStatus, deviceStatus 1 normal / 3 alarm / 4 fault).
 * Its product is one of the "product" rows of category "alarm" (see CameraHandlers.addProduct).
 * The sensor reports events through {@link #report} ("alarmEvent": eventType 1 self-test, 2 alarm (door
 * opened), 3 alarm cleared (door closed), 4 fault, 5 low battery, 6 tamper); an alarm, fault or tamper event
 * notifies the contacts by SMS and voice call while the admin has credits left ("notice" rows, msgType 2 SMS
 * / 3 voice). Shares are "deviceUser" rows (role "staff"), as HomeHandlers reads them.
 */
public final class SensorHandlers {
    public static final int ANNUNCIATOR = 2;
    private static final String DOOR_CONTACT = "PB-69N";
    private static final Map<Integer, String> EVENT_NAMES = Map.of(1, "Self-test", 2, "Alarm", 3, "Alarm cleared",
            4, "Fault", 5, "Low battery", 6, "Tamper");
    private static final List<Integer> ALARM_EVENTS = List.of(2, 4, 6);

    private SensorHandlers() {
    }

    static void register() {
        table("alarmEvent", "eventId");
        String a = "/v1/device/alarm/";
        on(a + "add", SensorHandlers::add);
        on("/v2/device/alarm/info", r -> info(r, sensor(r, r.lng("deviceId"))));
        on(a + "edit", r -> {
            BthomeServer.merge(own(r), r.body, "deviceId", "userId", "homeId", "roomId");
            return null;
        });
        on(a + "contact/info/edit", r -> {
            own(r).add("contactInfo", r.get("contactInfo") == null ? new JsonArray() : r.get("contactInfo").deepCopy());
            return null;
        });
        on(a + "unbind", r -> {
            JsonObject d = own(r);
            table("alarmEvent").removeWhere("deviceId", d.get("deviceId"));
            table("deviceUser").removeWhere("deviceId", d.get("deviceId"));
            table("device").remove(d.get("deviceId").getAsLong());
            return null;
        });
        on(a + "event/list", r -> {
            sensor(r, r.lng("deviceId"));
            return page(r, events(r));
        });
        on(a + "event/info", SensorHandlers::eventInfo);
        on(a + "message/confirm", SensorHandlers::confirm);
        on(a + "event/notice/list", SensorHandlers::notices);
        on("/v1/device/operate/openDefence", r -> defence(r, 1));
        on("/v1/device/operate/closeDefence", r -> defence(r, 0));

        on("/v1/device/share", r -> {
            JsonObject s = new JsonObject();
            s.add("deviceId", own(r).get("deviceId"));
            s.addProperty("userId", r.uid());
            s.addProperty("shareId", UUID.randomUUID().toString().replace("-", ""));
            s.addProperty("createTime", BthomeServer.now());
            table("deviceShare").insert(s);
            JsonObject out = new JsonObject();
            out.add("shareId", s.get("shareId"));
            return out;
        });
        on("/v1/device/directShare", SensorHandlers::directShare);
        on("/v1/device/share/user/list", r -> {
            HomeHandlers.device(r, r.lng("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject du : table("deviceUser").where("deviceId", r.lng("id"))) {
                JsonObject u = table("user").get(du.get("userId").getAsLong());
                if (u != null) {
                    JsonObject v = new JsonObject();
                    v.add("id", u.get("id"));
                    v.addProperty("userName", str(du, "userName") != null ? str(du, "userName") : str(u, "nickName"));
                    v.addProperty("mobile", str(u, "mobile"));
                    v.addProperty("email", str(u, "email"));
                    v.addProperty("headImgurl", str(u, "headImgurl"));
                    out.add(v);
                }
            }
            return out;
        });
        on("/v1/device/share/user/delete", r -> {
            JsonObject d = own(r);
            JsonObject du = deviceUser(d, r.lng("userId"));
            if (du == null) {
                throw fail(BthomeServer.NOT_FOUND, "The device is not shared with this user");
            }
            table("deviceUser").remove(du.get("id").getAsLong());
            return null;
        });
    }

    // ---- test hooks (the sensor's own reports) ----

    /**
     * The sensor reports an event: readings (battery, gas, voltage, signal, doorStatus) update the device and are
     * kept with the event; an alarm, fault or tamper notifies the contacts. Returns the event row.
     */
    public static JsonObject report(long deviceId, int eventType, JsonObject readings) {
        synchronized (BthomeServer.LOCK) {
            JsonObject d = table("device").get(deviceId);
            BthomeServer.merge(d, readings == null ? new JsonObject() : readings);
            boolean door = DOOR_CONTACT.equals(str(d, "productCode"));
            if (door && (eventType == 2 || eventType == 3)) {
                d.addProperty("doorStatus", eventType == 2 ? 1 : 0);
            }
            if (ALARM_EVENTS.contains(eventType) || eventType == 3) {
                d.addProperty("deviceStatus", eventType == 2 || eventType == 6 ? 3 : eventType == 4 ? 4 : 1);
            }
            JsonObject e = new JsonObject();
            for (String k : new String[]{"deviceId", "deviceName", "productCode", "battery", "gas", "voltage", "signal", "doorStatus"}) {
                if (d.has(k)) {
                    e.add(k, d.get(k).deepCopy());
                }
            }
            e.addProperty("eventType", eventType);
            e.addProperty("eventTypeName", EVENT_NAMES.get(eventType));
            e.addProperty("isAlarm", ALARM_EVENTS.contains(eventType));
            e.addProperty("confirmStatus", 0);
            e.addProperty("eventTime", BthomeServer.now());
            d.addProperty("updateTime", BthomeServer.now());
            table("alarmEvent").insert(e);
            if (ALARM_EVENTS.contains(eventType)) {
                d.addProperty("lastAlarmTime", str(e, "eventTime"));
                notifyContacts(d, e);
            }
            return e;
        }
    }

    /** A sensor of this product (a "product" row) bound by the account, in its primary home, with one contact. */
    public static JsonObject addSensor(long userId, String productCode, String deviceName) {
        synchronized (BthomeServer.LOCK) {
            JsonObject d = new JsonObject();
            d.addProperty("deviceName", deviceName);
            d.addProperty("imei", "86" + (100000000000L + table("device").size()));
            JsonObject contact = new JsonObject();
            contact.addProperty("contactUser", "Li Lei");
            contact.addProperty("contactPhone", "13900000009");
            JsonArray contacts = new JsonArray();
            contacts.add(contact);
            d.add("contactInfo", contacts);
            return HomeHandlers.addDevice(userId, defaults(d, table("product").first("productCode", productCode)));
        }
    }

    /** The admin's credits pay for one SMS and one call to each contact, while they last. */
    private static void notifyContacts(JsonObject d, JsonObject e) {
        JsonObject admin = table("user").get(d.get("userId").getAsLong());
        JsonArray contacts = d.has("contactInfo") ? d.getAsJsonArray("contactInfo") : new JsonArray();
        for (JsonElement c : contacts) {
            for (String[] kind : new String[][]{{"smsNoticeRest", "2", "SMS"}, {"voiceNoticeRest", "3", "Voice call"}}) {
                int rest = admin.has(kind[0]) ? admin.get(kind[0]).getAsInt() : 0;
                if (rest > 0) {
                    // Nothing is sent to the contact here: each credit taken only records a
                    // "notice" row, already marked as sent (noticeStatus 1), where the real
                    // service would send the SMS or place the call.
                    admin.addProperty(kind[0], rest - 1);
                    JsonObject n = new JsonObject();
                    n.add("userId", admin.get("id"));
                    n.add("deviceId", d.get("deviceId"));
                    n.add("eventId", e.get("eventId"));
                    n.add("eventTime", e.get("eventTime"));
                    n.add("eventTypeName", e.get("eventTypeName"));
                    n.add("contactUser", c.getAsJsonObject().get("contactUser"));
                    n.add("contactPhone", c.getAsJsonObject().get("contactPhone"));
                    n.addProperty("noticeType", 1);
                    n.addProperty("noticeStatus", 1);
                    n.addProperty("msgType", Integer.parseInt(kind[1]));
                    n.addProperty("msgTypeName", kind[2]);
                    table("notice").insert(n);
                }
            }
        }
    }

    // ---- handlers ----

    private static Object add(Req r) {
        String code = r.str("productCode");
        JsonObject product = table("product").first("productCode", code);
        if (product == null || !"alarm".equals(str(product, "category"))) {
            throw fail(BthomeServer.BAD_REQUEST, "Unknown product: " + code);
        }
        if (r.str("imei") == null) {
            throw fail(BthomeServer.BAD_REQUEST, "Please scan the device's code");
        }
        if (table("device").first("imei", r.str("imei")) != null) {
            throw fail(BthomeServer.BAD_REQUEST, "This device is already bound");
        }
        JsonObject room = HomeHandlers.rooms.find(r, r.lng("roomId"));
        JsonObject d = BthomeServer.merge(new JsonObject(), r.body, "deviceId", "userId");
        d.add("homeId", room.get("homeId"));
        return HomeHandlers.addDevice(r.uid(), defaults(d, product)).get("deviceId");
    }

    /** A sensor as it comes from the factory: online, full battery, normal readings; a door contact with a year of service. */
    private static JsonObject defaults(JsonObject d, JsonObject product) {
        String code = str(product, "productCode");
        d.addProperty("deviceType", ANNUNCIATOR);
        d.addProperty("productCode", code);
        d.add("productName", product.get("productName"));
        d.add("productImgUrl", product.get("productImgurl"));
        d.addProperty("deviceStatus", 1);
        d.addProperty("battery", 100);
        d.addProperty("signal", 0.9);
        d.addProperty("voltage", 36);
        d.addProperty("gas", 0);
        d.addProperty("doorStatus", 0);
        d.addProperty("defenceStatus", 0);
        d.addProperty("regTime", BthomeServer.now());
        d.addProperty("updateTime", BthomeServer.now());
        if (DOOR_CONTACT.equals(code)) {
            d.addProperty("vaildTime", PayHandlers.plusMonths(BthomeServer.now(), 12));
        }
        return d;
    }

    /** A sensor the caller reaches, or the "does not exist" error. */
    static JsonObject sensor(Req r, Long deviceId) {
        JsonObject d = HomeHandlers.device(r, deviceId);
        if (!same(d.get("deviceType"), ANNUNCIATOR)) {
            throw fail(BthomeServer.NOT_FOUND, "The device does not exist");
        }
        return d;
    }

    /** The request's device (deviceId), of which the caller must be the administrator. */
    static JsonObject own(Req r) {
        return own(r, r.lng("deviceId"));
    }

    static JsonObject own(Req r, Long deviceId) {
        JsonObject d = HomeHandlers.device(r, deviceId);
        if (!HomeHandlers.ROLE_ADMIN.equals(HomeHandlers.role(r, d))) {
            throw fail(BthomeServer.BAD_REQUEST, "Only the device's administrator can do this");
        }
        return d;
    }

    private static JsonObject deviceUser(JsonObject d, Long userId) {
        for (JsonObject du : table("deviceUser").where("deviceId", d.get("deviceId"))) {
            if (same(du.get("userId"), userId)) {
                return du;
            }
        }
        return null;
    }

    /** AnnunciatorInfo: the device with its home, room, the caller's role and the admin's credits. */
    private static Object info(Req r, JsonObject d) {
        JsonObject v = HomeHandlers.deviceView(d, HomeHandlers.role(r, d));
        v.remove("userId");
        JsonObject home = str(d, "homeId") == null ? null : table("home").get(d.get("homeId").getAsLong());
        v.addProperty("homeName", home == null ? null : str(home, "name"));
        JsonObject admin = table("user").get(d.get("userId").getAsLong());
        v.add("smsNoticeRest", admin.get("smsNoticeRest"));
        v.add("voiceNoticeRest", admin.get("voiceNoticeRest"));
        return v;
    }

    /** Newest first, by eventType, confirmStatus, isAlarm and time range. */
    private static List<JsonObject> events(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : table("alarmEvent").where("deviceId", r.lng("deviceId"))) {
            String t = str(e, "eventTime");
            if ((r.get("eventType") == null || same(e.get("eventType"), r.get("eventType")))
                    && (r.get("confirmStatus") == null || same(e.get("confirmStatus"), r.get("confirmStatus")))
                    && (!r.isTrue("isAlarm") || e.get("isAlarm").getAsBoolean())
                    && (r.str("startTime") == null || t.compareTo(r.str("startTime")) >= 0)
                    && (r.str("endTime") == null || t.compareTo(r.str("endTime")) <= 0)) {
                out.add(e);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The page of pageNo (from 1) and pageSize (10 by default): {pageNo, pageSize, totalCount, records}. */
    static JsonObject page(Req r, List<JsonObject> rows) {
        int no = r.integer("pageNo") == null ? 1 : r.integer("pageNo");
        int size = r.integer("pageSize") == null ? 10 : r.integer("pageSize");
        int from = Math.min(rows.size(), (no - 1) * size);
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", no);
        p.addProperty("pageSize", size);
        p.addProperty("totalCount", rows.size());
        p.add("records", BthomeServer.GSON.toJsonTree(rows.subList(from, Math.min(rows.size(), from + size))));
        return p;
    }

    private static JsonObject event(Req r) {
        JsonObject e = table("alarmEvent").get(r.lng("eventId"));
        if (e == null || table("device").get(e.get("deviceId").getAsLong()) == null) {
            throw fail(BthomeServer.NOT_FOUND, "The alarm does not exist");
        }
        sensor(r, e.get("deviceId").getAsLong());
        return e;
    }

    /** AnnunciatorEventInfo: the event, its device and how its contacts were notified. */
    private static Object eventInfo(Req r) {
        JsonObject e = event(r);
        JsonObject d = table("device").get(e.get("deviceId").getAsLong());
        JsonObject v = BthomeServer.merge((JsonObject) info(r, d), e);
        v.add("alarmTime", e.get("eventTime"));
        v.addProperty("productImgurl", str(d, "productImgUrl"));
        v.addProperty("smsNotice", noticeText(e, 2));
        v.addProperty("phoneNotice", noticeText(e, 3));
        return v;
    }

    private static String noticeText(JsonObject e, int msgType) {
        StringBuilder s = new StringBuilder();
        for (JsonObject n : table("notice").where("eventId", e.get("eventId"))) {
            if (same(n.get("msgType"), msgType)) {
                s.append(s.length() == 0 ? "" : "\n").append(str(n, "contactUser")).append(' ').append(str(n, "contactPhone"));
            }
        }
        return s.toString();
    }

    /** Confirms an alarm (type 1 test, 2 fault, 4 alarm, 5 cleared, 6 other); a normal device leaves its alarm state. */
    private static Object confirm(Req r) {
        JsonObject e = event(r);
        if (same(e.get("confirmStatus"), 1)) {
            throw fail(BthomeServer.BAD_REQUEST, "This alarm has already been confirmed");
        }
        if (r.get("confirmType") == null) {
            throw fail(BthomeServer.BAD_REQUEST, "Please choose what the alarm was");
        }
        e.addProperty("confirmStatus", 1);
        e.add("confirmType", r.get("confirmType"));
        e.addProperty("confirmRemark", r.str("confirmRemark"));
        e.addProperty("isNormal", r.isTrue("isNormal"));
        e.addProperty("confirmUserId", r.uid());
        JsonObject d = table("device").get(e.get("deviceId").getAsLong());
        if (r.isTrue("isNormal") && !same(d.get("deviceStatus"), 0)) {
            d.addProperty("deviceStatus", 1);
        }
        return null;
    }

    /** The caller's notices: noticeType 0 SMS / 1 voice, by device and by event date (yyyy-MM-dd). */
    private static Object notices(Req r) {
        Integer msgType = r.integer("noticeType") == null ? null : r.integer("noticeType") == 0 ? 2 : 3;
        Predicate<JsonObject> keep = n -> {
            String day = str(n, "eventTime").substring(0, 10);
            return (msgType == null || same(n.get("msgType"), msgType))
                    && (r.get("deviceId") == null || same(n.get("deviceId"), r.get("deviceId")))
                    && (r.str("eventStartTime") == null || day.compareTo(r.str("eventStartTime")) >= 0)
                    && (r.str("eventEndTime") == null || day.compareTo(r.str("eventEndTime")) <= 0);
        };
        List<JsonObject> out = new ArrayList<>(table("notice").where("userId", r.uid()).stream().filter(keep).toList());
        Collections.reverse(out);
        return page(r, out);
    }

    private static Object defence(Req r, int status) {
        sensor(r, r.lng("id")).addProperty("defenceStatus", status);
        return null;
    }

    private static Object directShare(Req r) {
        JsonObject d = own(r);
        String mobile = r.str("mobile");
        JsonObject u = AccountHandlers.account(mobile);
        if (u == null) {
            throw fail(BthomeServer.BAD_REQUEST, "No account uses " + mobile);
        }
        if (same(u.get("id"), r.uid())) {
            throw fail(BthomeServer.BAD_REQUEST, "You cannot share a device with yourself");
        }
        if (deviceUser(d, u.get("id").getAsLong()) != null) {
            throw fail(BthomeServer.BAD_REQUEST, "The device is already shared with this user");
        }
        JsonObject du = new JsonObject();
        du.add("deviceId", d.get("deviceId"));
        du.add("userId", u.get("id"));
        du.addProperty("role", HomeHandlers.ROLE_USER);
        du.addProperty("userName", r.str("userName"));
        du.addProperty("createTime", BthomeServer.now());
        table("deviceUser").insert(du);
        return null;
    }
}
