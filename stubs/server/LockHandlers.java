/* Part of the replacement for the app's vendor server: the Bluetooth locks, their mobile keys and super keys, their
 * records and syncs (/v1/lock/bind*, /v1/lock/config, /v2/device/lock/info, /v2/device/lock/backButton/*,
 * /v1/lock/getActiveCode, /v1/mkey/info|list|customize|cancelReceived, /v1/mkey/super/*, /v1/lock/bleOpen/upload,
 * /v1/lock/record/upload, /v1/lock/iot/record, /v1/lock/clock/sync, /v1/lock/battery/update, /v1/lock/auth/sync). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * A bound lock is a "device" row (deviceType 1; the fields of the app's LockBindRequest: mac, productCode,
 * productModel, authKey, has*, functionFlag...; deviceName; "configInfo" the settings of /v1/lock/config;
 * "combination" its panel keys) in one of its admin's homes (HomeHandlers). Its locks' products are "product" rows
 * of category "lock" ({@link #addProduct}). Mobile keys are "mkey" rows (keyId, deviceId, userId = creator,
 * receiverId = holder, keyName, authTime 0 the admin's own / 1 permanent / 2 temporary / 3 once, startTime,
 * endTime, isUsed); super keys "superMkey" rows (keyId, userId, mkeyName, deviceIdList). The lock's credentials
 * are "authority" rows keyed authId (deviceId, authType 1 finger / 2 password / 3 card / 4 face / 24 palm vein,
 * authMode, ownerId = the lock's id, ownerName, startTime, endTime). Records are "lockRecord" rows (deviceId,
 * logType 1 open / 2 alarm / 3 credential added / 4 deleted / 5 closed, authType, authMode, ownerId, ownerName,
 * operateDesc, operateTime, battery). Offline locks the vendor made are "offlineLock" rows (codeData = their QR
 * code, mac, productCode, productModel, activeCode, isActived) ({@link #addOfflineLock}).
 */
public final class LockHandlers {
    static final int LOCK = 1;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Integer, String> AUTH_NAMES = Map.of(1, "Fingerprint", 2, "Password", 3, "Card", 4, "Face",
            5, "Bluetooth", 24, "Palm vein");
    private static final Map<Integer, String> LOG_TYPES = Map.of(1, "Opened the door", 2, "Alarm", 3, "Added a credential",
            4, "Deleted a credential", 5, "Closed the door");

    private LockHandlers() {
    }

    static void register() {
        table("authority", "authId");
        on("/v1/lock/bind/check", r -> {
            if (table("device").first("mac", r.str("mac")) != null) {
                throw fail(BthomeServer.BAD_REQUEST, "The lock has been bound, please delete it first");
            }
            return null;
        });
        on("/v1/lock/bind", r -> {
            JsonObject out = new JsonObject();
            out.add("deviceId", bind(r.uid(), r.body).get("deviceId"));
            return out;
        });
        on("/v1/lock/config", r -> {
            JsonObject d = admin(r, lock(r));
            JsonObject config = d.has("configInfo") ? d.getAsJsonObject("configInfo") : new JsonObject();
            BthomeServer.merge(config, r.body, "deviceId");
            d.add("configInfo", config);
            return null;
        });
        on("/v2/device/lock/info", r -> lockInfo(r, lock(r)));
        on("/v2/device/lock/backButton/set", r -> {
            JsonObject d = admin(r, lock(r));
            JsonObject kept = d.has("combination") ? d.getAsJsonObject("combination") : new JsonObject();
            d.add("combination", BthomeServer.merge(kept, r.body, "deviceId"));
            return null;
        });
        on("/v2/device/lock/backButton/get", r -> lock(r).has("combination") ? lock(r).get("combination") : new JsonObject());
        on("/v1/lock/getActiveCode", LockHandlers::activeCode);
        on("/v1/lock/battery/update", r -> {
            lock(r).add("battery", r.get("battery"));
            return null;
        });
        on("/v1/lock/clock/sync", r -> {
            lock(r);
            JsonObject out = new JsonObject();
            out.addProperty("time", BthomeServer.now());
            return out;
        });
        on("/v1/lock/auth/sync", LockHandlers::authSync);
        on("/v1/lock/bleOpen/upload", LockHandlers::bleOpenUpload);
        on("/v1/lock/record/upload", LockHandlers::recordUpload);
        on("/v1/lock/iot/record", LockHandlers::iotRecord);

        on("/v1/mkey/list", LockHandlers::mkeyList);
        on("/v1/mkey/info", r -> mkeyView(r, mkey(r), true));
        on("/v1/mkey/customize", r -> {
            mkey(r).addProperty("keyName", r.str("keyName"));
            return null;
        });
        on("/v1/mkey/cancelReceived", r -> {
            JsonObject k = mkey(r);
            if (!same(k.get("receiverId"), r.uid()) || same(k.get("userId"), r.uid())) {
                throw fail(BthomeServer.BAD_REQUEST, "Only a key you received can be cancelled");
            }
            table("mkey").remove(k.get("id").getAsLong());
            return null;
        });

        String s = "/v1/mkey/super/";
        on(s + "add", r -> {
            JsonObject k = new JsonObject();
            k.addProperty("keyId", newKeyId());
            k.addProperty("userId", r.uid());
            k.addProperty("mkeyName", required(r.str("mkeyName"), "Please enter the key's name"));
            k.addProperty("keyName", r.str("mkeyName"));
            k.add("deviceIdList", new JsonArray());
            k.addProperty("createTime", BthomeServer.now());
            table("superMkey").insert(k);
            JsonObject out = new JsonObject();
            out.add("keyId", k.get("keyId"));
            return out;
        });
        on(s + "list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : table("superMkey").where("userId", r.uid())) {
                JsonObject v = k.deepCopy();
                v.add("createUser", createUser(r.uid()));
                out.add(v);
            }
            return out;
        });
        on(s + "update", r -> {
            JsonObject k = superMkey(r);
            if (r.str("mkeyName") != null) {
                k.addProperty("mkeyName", required(r.str("mkeyName"), "Please enter the key's name"));
                k.addProperty("keyName", r.str("mkeyName"));
            }
            if (r.get("deviceIdList") != null) {
                for (JsonElement id : r.get("deviceIdList").getAsJsonArray()) {
                    admin(r, HomeHandlers.device(r, id.getAsLong()));
                }
                k.add("deviceIdList", r.get("deviceIdList").deepCopy());
            }
            return null;
        });
        on(s + "delete", r -> {
            table("superMkey").remove(superMkey(r).get("id").getAsLong());
            return null;
        });
        on(s + "device/list", LockHandlers::superMkeyDevices);
    }

    // ---- test and start hooks ----

    /** A lock product on sale: productCode (e.g. the I7 family's "00007DB9") and model (e.g. "2"). */
    public static JsonObject addProduct(String productCode, String productModel, String productName) {
        synchronized (BthomeServer.LOCK) {
            JsonObject p = new JsonObject();
            p.addProperty("productCode", productCode);
            p.addProperty("productModel", productModel);
            p.addProperty("productName", productName);
            p.addProperty("productModelName", productName);
            p.addProperty("category", "lock");
            return table("product").insert(p);
        }
    }

    /** An offline lock the vendor made, known by its QR code. */
    public static JsonObject addOfflineLock(String codeData, String mac, String productCode, String productModel) {
        synchronized (BthomeServer.LOCK) {
            JsonObject o = new JsonObject();
            o.addProperty("codeData", codeData);
            o.addProperty("mac", mac);
            o.addProperty("productCode", productCode);
            o.addProperty("productModel", productModel);
            o.addProperty("isActived", false);
            return table("offlineLock").insert(o);
        }
    }

    /** Binds a lock (the fields of a LockBindRequest) to the account, as /v1/lock/bind does: the device row. */
    public static JsonObject bind(long userId, JsonObject request) {
        synchronized (BthomeServer.LOCK) {
            String mac = str(request, "mac");
            if (mac == null || mac.isEmpty()) {
                throw fail(BthomeServer.BAD_REQUEST, "The lock's MAC is missing");
            }
            if (table("device").first("mac", mac) != null) {
                throw fail(BthomeServer.BAD_REQUEST, "The lock has been bound, please delete it first");
            }
            JsonObject d = BthomeServer.merge(new JsonObject(), request, "deviceId", "userId", "homeId", "roomId");
            d.addProperty("deviceType", LOCK);
            JsonObject product = product(str(request, "productCode"), str(request, "productModel"));
            d.addProperty("deviceName", product != null ? str(product, "productName") : "Smart lock");
            if (product != null) {
                d.add("productImgUrl", product.get("productImgurl"));
                d.add("productName", product.get("productName"));
            }
            d.addProperty("regTime", BthomeServer.now());
            HomeHandlers.addDevice(userId, d);
            JsonObject own = new JsonObject();
            own.addProperty("keyId", newKeyId());
            own.add("deviceId", d.get("deviceId"));
            own.addProperty("userId", userId);
            own.addProperty("receiverId", userId);
            own.addProperty("keyName", str(d, "deviceName"));
            own.addProperty("authTime", 0);
            own.addProperty("isUsed", 0);
            own.addProperty("createTime", BthomeServer.now());
            table("mkey").insert(own);
            JsonObject offline = table("offlineLock").first("mac", mac);
            if (offline != null) {
                offline.addProperty("boundTo", d.get("deviceId").getAsLong());
            }
            return d;
        }
    }

    // ---- locks ----

    /** The lock of the body's deviceId (or id) that the caller reaches. */
    static JsonObject lock(Req r) {
        JsonObject d = HomeHandlers.device(r, r.lng(r.get("deviceId") != null ? "deviceId" : "id"));
        if (!same(d.get("deviceType"), LOCK)) {
            throw fail(BthomeServer.NOT_FOUND, "The lock does not exist");
        }
        return d;
    }

    static JsonObject admin(Req r, JsonObject device) {
        if (!HomeHandlers.ROLE_ADMIN.equals(HomeHandlers.role(r, device))) {
            throw fail(BthomeServer.BAD_REQUEST, "Only the lock's administrator can do this");
        }
        return device;
    }

    private static JsonObject product(String productCode, String productModel) {
        for (JsonObject p : table("product").where("productCode", productCode)) {
            if (productModel == null || same(p.get("productModel"), productModel)) {
                return p;
            }
        }
        return null;
    }

    /** A LockInfoResult: the device's fields, its role, home and room, settings and what to show, credential counts. */
    private static Object lockInfo(Req r, JsonObject d) {
        String role = HomeHandlers.role(r, d);
        JsonObject v = HomeHandlers.deviceView(d, role);
        v.add("id", d.get("deviceId"));
        v.add("lockName", d.get("deviceName"));
        v.addProperty("authData", "");
        for (JsonObject du : table("deviceUser").where("deviceId", d.get("deviceId"))) {
            if (same(du.get("userId"), r.uid()) && str(du, "authData") != null) {
                v.addProperty("authData", str(du, "authData"));
            }
        }
        JsonObject home = str(d, "homeId") == null ? null : table("home").get(d.get("homeId").getAsLong());
        if (home != null) {
            v.add("homeName", home.get("name"));
        }
        JsonObject config = d.has("configInfo") ? d.getAsJsonObject("configInfo") : new JsonObject();
        v.add("configInfo", config.deepCopy());
        JsonObject show = new JsonObject();
        for (String key : config.keySet()) {
            show.addProperty(key, true);
        }
        for (String key : new String[]{"showSyncConfig", "syncMenu", "basicMenu", "securityMenu", "editDeviceRoom"}) {
            show.addProperty(key, true);
        }
        show.addProperty("showSecondaryMotor", str(d, "secondMac") != null);
        show.addProperty("showSpyholeRandomPassword", same(d.get("hasSpyhole"), 1));
        show.addProperty("supportOta", same(d.get("supportOta"), 1));
        v.add("configShowConfig", show);
        LockSetHandlers.info(d, v);
        JsonObject amounts = new JsonObject();
        amounts.addProperty("mkeyNum", table("mkey").where("deviceId", d.get("deviceId")).size());
        String[] counts = {"fingerNum", "pwdNum", "cardNum", "faceNum"};
        for (int type = 1; type <= 4; type++) {
            amounts.addProperty(counts[type - 1], authorities(d, type).size());
        }
        amounts.addProperty("palmVeinCount", authorities(d, 24).size());
        v.add("authAmountData", amounts);
        v.addProperty("receivedSpyhole", !same(d.get("hasSpyhole"), 1) || same(d.get("receivedSpyhole"), 1) ? 1 : 0);
        return v;
    }

    private static List<JsonObject> authorities(JsonObject d, int authType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : table("authority").where("deviceId", d.get("deviceId"))) {
            if (same(a.get("authType"), authType)) {
                out.add(a);
            }
        }
        return out;
    }

    /** A scanned QR code of an offline lock: its activation code (made on the first scan) and whether it is bound. */
    private static Object activeCode(Req r) {
        JsonObject o = table("offlineLock").first("codeData", r.str("codeData"));
        if (o == null) {
            throw fail(BthomeServer.BAD_REQUEST, "The QR code is not a lock's code");
        }
        if (!o.has("activeCode")) {
            o.addProperty("activeCode", String.format("%06d", RANDOM.nextInt(1_000_000)));
        }
        JsonObject out = o.deepCopy();
        out.addProperty("isBinded", o.has("boundTo") && table("device").get(o.get("boundTo").getAsLong()) != null);
        return out;
    }

    /** The credential ids of one type the lock holds: the server's list of that type becomes the same. */
    private static Object authSync(Req r) {
        JsonObject d = lock(r);
        int type = r.integer("authType");
        List<String> onLock = r.str("ownerIdArray") == null || r.str("ownerIdArray").isEmpty() ? List.of()
                : List.of(r.str("ownerIdArray").split(","));
        List<String> kept = new ArrayList<>();
        for (JsonObject a : authorities(d, type)) {
            if (onLock.contains(str(a, "ownerId"))) {
                kept.add(str(a, "ownerId"));
            } else {
                table("authority").remove(a.get("authId").getAsLong());
            }
        }
        for (String id : onLock) {
            if (!kept.contains(id)) {
                JsonObject a = new JsonObject();
                a.add("deviceId", d.get("deviceId"));
                a.addProperty("authType", type);
                a.add("authMode", r.get("authMode"));
                a.addProperty("ownerId", id);
                a.addProperty("ownerName", AUTH_NAMES.getOrDefault(type, "Credential") + " " + id);
                a.addProperty("createTime", BthomeServer.now());
                table("authority").insert(a);
            }
        }
        return null;
    }

    // ---- records ----

    /**
     * Opens with a mobile or super key, by a caller who reaches the lock or holds a key for it: a record each; a
     * once-only key is used up by a successful open.
     */
    private static Object bleOpenUpload(Req r) {
        boolean holder = table("mkey").where("deviceId", r.get("deviceId")).stream().anyMatch(k -> same(k.get("receiverId"), r.uid()));
        JsonObject d = holder ? table("device").get(r.lng("deviceId")) : lock(r);
        for (JsonElement e : r.get("data").getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            boolean ok = "E0".equals(str(row, "result"));
            JsonObject key = str(row, "keyId") == null ? null : keyOf(str(row, "keyId"));
            if (row.get("battery") != null && !row.get("battery").isJsonNull()) {
                d.add("battery", row.get("battery"));
            }
            String owner = key == null ? nickName(r.uid()) : str(key, "keyName");
            record(d, 1, 5, null, str(row, "keyId"), owner,
                    ok ? "Opened the door with a Bluetooth key" : "Failed to open the door with a Bluetooth key",
                    str(row, "operateTime"), row.get("battery"));
            if (ok && key != null && same(key.get("authTime"), 3)) {
                key.addProperty("isUsed", 1);
            }
        }
        return null;
    }

    /** The lock's own log: new rows are kept; the answer is the rows as records to show. */
    private static Object recordUpload(Req r) {
        JsonObject d = lock(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.get("data").getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            Integer authType = row.has("authType") ? row.get("authType").getAsInt() : null;
            String ownerId = str(row, "ownerId");
            JsonObject existing = null;
            for (JsonObject rec : table("lockRecord").where("deviceId", d.get("deviceId"))) {
                if (same(rec.get("operateTime"), row.get("operateTime")) && same(rec.get("logType"), row.get("logType"))
                        && same(rec.get("ownerId"), ownerId) && same(rec.get("authType"), row.get("authType"))) {
                    existing = rec;
                }
            }
            if (existing == null) {
                existing = record(d, row.get("logType").getAsInt(), authType, row.get("authMode"), ownerId,
                        ownerName(d, authType, ownerId), operateDesc(row.get("logType").getAsInt(), authType),
                        str(row, "operateTime"), row.get("battery"));
            }
            out.add(recordView(existing));
        }
        return out;
    }

    /** The lock's records, newest first, a page at a time (pageNo from 1), within startDate..endDate when given. */
    private static Object iotRecord(Req r) {
        JsonObject d = lock(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rec : table("lockRecord").where("deviceId", d.get("deviceId"))) {
            String t = str(rec, "operateTime");
            if ((r.str("startDate") == null || t.compareTo(r.str("startDate")) >= 0)
                    && (r.str("endDate") == null || t.substring(0, Math.min(t.length(), r.str("endDate").length())).compareTo(r.str("endDate")) <= 0)) {
                all.add(rec);
            }
        }
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "operateTime")).thenComparing(o -> o.get("id").getAsLong()).reversed());
        int pageNo = r.get("pageNo") == null ? 1 : r.integer("pageNo");
        int pageSize = r.get("pageSize") == null ? 10 : r.integer("pageSize");
        List<JsonObject> records = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < Math.min(all.size(), pageNo * pageSize); i++) {
            records.add(recordView(all.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalCount", all.size());
        out.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        out.add("records", BthomeServer.GSON.toJsonTree(records));
        return out;
    }

    /** Keeps a record of the lock (see the class comment). */
    public static JsonObject record(JsonObject lock, int logType, Integer authType, JsonElement authMode, String ownerId,
                                    String ownerName, String operateDesc, String operateTime, JsonElement battery) {
        JsonObject rec = new JsonObject();
        rec.add("deviceId", lock.get("deviceId"));
        rec.addProperty("logType", logType);
        rec.addProperty("authType", authType);
        rec.add("authMode", authMode);
        rec.addProperty("ownerId", ownerId);
        rec.addProperty("ownerName", ownerName);
        rec.addProperty("operateDesc", operateDesc);
        rec.addProperty("operateTime", operateTime == null ? BthomeServer.now() : operateTime);
        rec.add("battery", battery);
        return table("lockRecord").insert(rec);
    }

    private static JsonObject recordView(JsonObject rec) {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"logType", "ownerName", "operateDesc", "operateTime"}) {
            v.add(key, rec.get(key));
        }
        return v;
    }

    private static String ownerName(JsonObject d, Integer authType, String ownerId) {
        if (authType != null) {
            for (JsonObject a : authorities(d, authType)) {
                if (same(a.get("ownerId"), ownerId) && str(a, "ownerName") != null) {
                    return str(a, "ownerName");
                }
            }
        }
        return authType == null ? "Lock" : AUTH_NAMES.getOrDefault(authType, "Credential") + " " + ownerId;
    }

    private static String operateDesc(int logType, Integer authType) {
        String what = LOG_TYPES.getOrDefault(logType, "Event");
        return logType == 1 && authType != null ? what + " (" + AUTH_NAMES.getOrDefault(authType, "other") + ")" : what;
    }

    // ---- mobile keys ----

    static String newKeyId() {
        return String.format("%016x", RANDOM.nextLong());
    }

    private static JsonObject keyOf(String keyId) {
        return table("mkey").first("keyId", keyId);
    }

    /** The key of the body's keyId that the caller created or holds. */
    private static JsonObject mkey(Req r) {
        JsonObject k = keyOf(r.str("keyId"));
        if (k == null || !(same(k.get("userId"), r.uid()) || same(k.get("receiverId"), r.uid()))) {
            throw fail(BthomeServer.NOT_FOUND, "The key does not exist");
        }
        return k;
    }

    /**
     * Keys by scene (MkeySceneEnum): 2 the caller's own keys, 3 every key of the body's device, 4 keys the caller
     * created for others, 5 keys the caller received; 1 (home keys) those it holds.
     */
    private static Object mkeyList(Req r) {
        int scene = r.get("scene") == null ? 2 : r.integer("scene");
        List<JsonObject> keys = new ArrayList<>();
        if (scene == 3) {
            keys.addAll(table("mkey").where("deviceId", lock(r).get("deviceId")));
        } else {
            for (JsonObject k : table("mkey").all()) {
                boolean own = same(k.get("userId"), r.uid()) && same(k.get("receiverId"), r.uid());
                if ((scene == 2 || scene == 1) && same(k.get("receiverId"), r.uid())
                        || scene == 4 && same(k.get("userId"), r.uid()) && !own
                        || scene == 5 && same(k.get("receiverId"), r.uid()) && !own) {
                    keys.add(k);
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject k : keys) {
            if (r.get("deviceId") == null || same(k.get("deviceId"), r.get("deviceId"))) {
                out.add(mkeyView(r, k, false));
            }
        }
        return out;
    }

    /** An MkeyResult, or with info an MkeyInfoResult (with the lock's keys in deviceInfo). */
    private static JsonObject mkeyView(Req r, JsonObject k, boolean info) {
        JsonObject v = k.deepCopy();
        v.addProperty("mkeyName", str(k, "keyName"));
        v.addProperty("isValid", valid(k) ? 1 : 0);
        v.addProperty("isCircle", k.has("isCircle") ? k.get("isCircle").getAsInt() : 0);
        v.addProperty("isCircleValid", true);
        boolean received = k.has("receiverId") && !same(k.get("receiverId"), k.get("userId"));
        v.addProperty("status", received ? 1 : 0);
        v.add("createUser", createUser(k.get("userId").getAsLong()));
        if (received) {
            v.add("receiveUser", createUser(k.get("receiverId").getAsLong()));
        }
        JsonObject d = table("device").get(k.get("deviceId").getAsLong());
        if (info && d != null) {
            v.addProperty("isOwner", same(k.get("userId"), r.uid()));
            v.addProperty("isReceiver", same(k.get("receiverId"), r.uid()) && !same(k.get("userId"), r.uid()));
            JsonObject di = new JsonObject();
            di.add("deviceId", d.get("deviceId"));
            di.add("deviceMac", d.get("mac"));
            di.add("secondMac", d.get("secondMac"));
            di.add("deviceBattery", d.get("battery"));
            di.add("deviceAddress", d.get("address"));
            di.add("roomName", HomeHandlers.deviceView(d, null).get("roomName"));
            di.add("authKey", d.get("authKey"));
            di.add("productCode", d.get("productCode"));
            di.add("adminCode", d.get("adminCode"));
            di.add("userCode", d.get("userCode"));
            v.add("deviceInfo", di);
        }
        return v;
    }

    private static boolean valid(JsonObject k) {
        String now = BthomeServer.now();
        return !same(k.get("isUsed"), 1) && (str(k, "endTime") == null || str(k, "endTime").compareTo(now) >= 0);
    }

    private static JsonObject createUser(long userId) {
        JsonObject u = table("user").get(userId);
        JsonObject c = new JsonObject();
        if (u != null) {
            c.addProperty("nickName", str(u, "nickName"));
            c.addProperty("avatarUrl", str(u, "headImgurl"));
        }
        return c;
    }

    private static String nickName(long userId) {
        JsonObject u = table("user").get(userId);
        return u == null ? null : str(u, "nickName");
    }

    // ---- super keys ----

    private static JsonObject superMkey(Req r) {
        JsonObject k = table("superMkey").first("keyId", r.str("keyId"));
        if (k == null || !same(k.get("userId"), r.uid())) {
            throw fail(BthomeServer.NOT_FOUND, "The super key does not exist");
        }
        return k;
    }

    /** The Bluetooth locks the caller administers, with what opening them needs (SuperMkeyDeviceResult). */
    private static Object superMkeyDevices(Req r) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> skip = Set.of("BR38");
        for (JsonObject d : table("device").where("userId", r.uid())) {
            if (!same(d.get("deviceType"), LOCK) || same(d.get("hasOfflinePwd"), 1) || skip.contains(str(d, "productCode"))) {
                continue;
            }
            JsonObject v = new JsonObject();
            v.add("id", d.get("deviceId"));
            v.add("deviceName", d.get("deviceName"));
            v.add("mac", d.get("mac"));
            v.add("adminCode", d.get("adminCode"));
            v.add("userCode", d.get("userCode"));
            v.add("authKey", d.get("authKey"));
            v.addProperty("authTime", 0);
            for (JsonObject k : table("mkey").where("deviceId", d.get("deviceId"))) {
                if (same(k.get("receiverId"), r.uid()) && same(k.get("authTime"), 0)) {
                    v.add("keyId", k.get("keyId"));
                }
            }
            out.add(v);
        }
        return out;
    }

    private static String required(String value, String msg) {
        if (value == null || value.trim().isEmpty()) {
            throw fail(BthomeServer.BAD_REQUEST, msg);
        }
        return value;
    }
}
