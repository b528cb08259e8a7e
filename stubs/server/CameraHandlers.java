/* Part of the replacement for the app's vendor server: the Aliyun sign-in codes, cameras, spyholes, their look
 * points and cloud storage (/aliyun/*, /v1/device/camera/*, /v1/spyhole/*, /v1/device/redeem,
 * /v1/device/order/orderList, /v1/device/aliyun/receive, /v1/product/list, /v1/lock/push/set). The Aliyun side is the
 * StandInCloud stand-in, which the real server would reach through Aliyun's server API. */
package server;

import com.aliyun.iot.aep.sdk.StandInCloud;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.onPrefix;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * Each account has one Aliyun identity ({@link #identity}); an auth code logs into it. A camera is a "device" row
 * (deviceType 3, iotId, productCode, cameraConfig); a spyhole is a "spyhole" row (lockId, deviceSn, productKey, secrets,
 * iotId, the three open switches, configured) of a lock whose "device" row has hasSpyhole 1. Look points are
 * "lookPoint" rows (deviceId, index, u32Pan/Tilt/Zoom, name, picUrl). Cloud storage is kept on the camera's device row
 * or on the spyhole row (storageEndTime, storageLifecycle, freeMonths); storage orders are "payOrder" rows (see
 * PayHandlers: paid when the payment provider tells the server) with storageOf, storageId and packageId, counted once
 * paid; redeem codes are "redeemCode" rows (code, packageId, usedDeviceId).
 */
public final class CameraHandlers {
    static final int CAMERA = 3;
    static final String SPYHOLE_PRODUCT_KEY = "a1SpyholePk";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The storage packages on sale: id, lifecycle (days kept), months, price. */
    private static final Object[][] PACKAGES = {{1L, 7, 1, 9.9}, {2L, 7, 3, 27.0}, {3L, 7, 12, 99.0},
            {4L, 30, 1, 19.9}, {5L, 30, 3, 55.0}, {6L, 30, 12, 199.0}};

    private CameraHandlers() {
    }

    static void register() {
        on("/aliyun/authCode", r -> authCode(r.uid()));
        onPrefix("/aliyun/deviceManagerAuthCode/", r -> authCode(HomeHandlers.device(r, r.id()).get("userId").getAsLong()));
        on("/v1/device/aliyun/receive", r -> {
            HomeHandlers.device(r, r.lng("deviceId")).addProperty("receivedSpyhole", 1);
            return null;
        });
        on("/v1/product/list", CameraHandlers::productList);
        on("/v1/lock/push/set", r -> {
            JsonObject lock = admin(r, HomeHandlers.device(r, r.lng("deviceId")));
            if (!lock.has("configInfo")) {
                lock.add("configInfo", new JsonObject());
            }
            lock.getAsJsonObject("configInfo").addProperty("pushStatus", r.integer("pushStatus"));
            return null;
        });

        String c = "/v1/device/camera/";
        on(c + "add", CameraHandlers::addCamera);
        on(c + "info", r -> cameraInfo(r, camera(r)));
        on(c + "getConfig", r -> {
            JsonObject config = camera(r).has("cameraConfig") ? camera(r).getAsJsonObject("cameraConfig").deepCopy() : new JsonObject();
            config.add("deviceId", camera(r).get("deviceId"));
            return config;
        });
        on(c + "config", r -> {
            JsonObject d = admin(r, camera(r));
            if (!d.has("cameraConfig")) {
                d.add("cameraConfig", new JsonObject());
            }
            BthomeServer.merge(d.getAsJsonObject("cameraConfig"), r.body, "deviceId");
            return null;
        });
        on(c + "delete", CameraHandlers::deleteCamera);
        on(c + "lookPoint/list", r -> {
            List<JsonObject> points = table("lookPoint").where("deviceId", camera(r).get("deviceId"));
            points.sort((a, b) -> Integer.compare(a.get("index").getAsInt(), b.get("index").getAsInt()));
            return points;
        });
        on(c + "lookPoint/add", r -> {
            JsonObject d = camera(r);
            if (str(r.body, "name") == null || r.str("name").isBlank()) {
                throw fail(BthomeServer.BAD_REQUEST, "Please enter the name of the point");
            }
            JsonObject p = BthomeServer.merge(new JsonObject(), r.body, "id");
            int index = 1;
            for (JsonObject o : table("lookPoint").where("deviceId", d.get("deviceId"))) {
                index = Math.max(index, o.get("index").getAsInt() + 1);
            }
            p.addProperty("index", index);
            table("lookPoint").insert(p);
            return null;
        });
        on(c + "lookPoint/delete", r -> {
            JsonObject p = table("lookPoint").get(r.lng("id"));
            if (p == null || HomeHandlers.role(r, HomeHandlers.device(r, p.get("deviceId").getAsLong())) == null) {
                throw fail(BthomeServer.NOT_FOUND, "The point does not exist");
            }
            table("lookPoint").remove(r.lng("id"));
            return null;
        });
        on(c + "lookPoint/uploadSnap", r -> {
            if (r.str("data") == null) {
                throw fail(BthomeServer.BAD_REQUEST, "No picture");
            }
            return BthomeServer.putFile("snap-" + HexFormat.of().formatHex(bytes(8)) + ".jpg",
                    java.util.Base64.getMimeDecoder().decode(r.str("data")));
        });
        on(c + "storage/list", r -> packages());
        on(c + "storage/info", r -> storageInfo(camera(r, r.lng("id"))));
        on(c + "storage/receiveFreeStorage", r -> receiveFree(admin(r, camera(r, r.lng("id")))));
        on(c + "storage/createPayOrder", r -> createOrder(r, "camera", admin(r, camera(r)).get("deviceId").getAsLong()));
        on("/v1/device/order/orderList", r -> orders(r, "camera", camera(r).get("deviceId").getAsLong()));
        on("/v1/device/redeem", CameraHandlers::redeem);

        String s = "/v1/spyhole/";
        onPrefix(s + "lock/", r -> {
            // spyhole/lock/{lockId}/detail
            String[] parts = r.tail.split("/");
            if (parts.length != 2 || !parts[1].equals("detail")) {
                throw fail(BthomeServer.NO_SUCH_PATH, "No such interface: " + r.path);
            }
            return detail(spyholeOfLock(HomeHandlers.device(r, Long.valueOf(parts[0]))));
        });
        on(s + "secret", r -> {
            JsonObject sp = spyhole(r, r.lng("spyholeId"));
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "productKey", "productSecret", "deviceSn", "deviceSecret"}) {
                out.add(k, sp.get(k));
            }
            return out;
        });
        on(s + "bindDevice", CameraHandlers::bindSpyhole);
        onPrefix(s + "configured/", r -> {
            spyhole(r, r.id()).addProperty("configured", 1);
            return null;
        });
        onPrefix(s + "refreshStatus/", r -> detail(spyhole(r, r.id())));
        for (String k : new String[]{"openStatus", "remoteOpenStatus", "networkOpenStatus"}) {
            on(s + "config/" + k, r -> {
                spyhole(r, r.lng("spyholeId")).addProperty(k, r.integer("status"));
                return null;
            });
        }
        on(s + "storage/list", r -> packages());
        on(s + "storage/info", r -> storageInfo(spyhole(r, r.lng("id"))));
        on(s + "storage/receiveFreeStorage", r -> receiveFree(spyhole(r, r.lng("id"))));
        on(s + "storage/createPayOrder", r -> createOrder(r, "spyhole", spyhole(r, r.lng("spyholeId")).get("id").getAsLong()));
        on(s + "storage/orderList", r -> orders(r, "spyhole", spyhole(r, r.lng("spyholeId")).get("id").getAsLong()));
    }

    // ---- Aliyun accounts ----

    /** The Aliyun identity of an account of this server. */
    public static String identity(long userId) {
        return "bthome-user-" + userId;
    }

    /** A fresh auth code that logs into the account's identity. */
    static String authCode(long userId) {
        String code = HexFormat.of().formatHex(bytes(16));
        StandInCloud.registerAuthCode(code, identity(userId));
        return code;
    }

    // ---- products ----

    /** A product on sale: category is "lock", "alarm", "camera" or "bleCabinet", productCode its Aliyun product key. */
    public static JsonObject addProduct(String productCode, String productName, String category) {
        synchronized (BthomeServer.LOCK) {
            JsonObject p = new JsonObject();
            p.addProperty("productCode", productCode);
            p.addProperty("productName", productName);
            p.addProperty("productModel", productCode);
            p.addProperty("productModelName", productName);
            p.addProperty("category", category);
            p.addProperty("productImgurl", BthomeServer.baseUrl() + "/files/product-" + productCode + ".png");
            return table("product").insert(p);
        }
    }

    /** Products of the categories asked for (isLock, isAlarm, isCamera, isBleCabinet), or of the productCode. */
    private static Object productList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : table("product").all()) {
            String category = str(p, "category");
            boolean wanted = r.get("productCode") != null ? same(p.get("productCode"), r.get("productCode"))
                    : r.isTrue("is" + Character.toUpperCase(category.charAt(0)) + category.substring(1));
            if (wanted) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- cameras ----

    /** The camera of the body's deviceId that the caller reaches. */
    static JsonObject camera(Req r) {
        return camera(r, r.lng("deviceId"));
    }

    static JsonObject camera(Req r, Long deviceId) {
        JsonObject d = HomeHandlers.device(r, deviceId);
        if (!same(d.get("deviceType"), CAMERA)) {
            throw fail(BthomeServer.NOT_FOUND, "The camera does not exist");
        }
        return d;
    }

    static JsonObject admin(Req r, JsonObject device) {
        if (!HomeHandlers.ROLE_ADMIN.equals(HomeHandlers.role(r, device))) {
            throw fail(BthomeServer.BAD_REQUEST, "Only the device's administrator can do this");
        }
        return device;
    }

    /** A camera the caller bound on the cloud (/awss/token/user/bind) becomes its device. */
    private static Object addCamera(Req r) {
        if (r.str("deviceName") == null || r.str("deviceName").isBlank()) {
            throw fail(BthomeServer.BAD_REQUEST, "Please enter the device name");
        }
        String iotId = r.str("iotId");
        if (iotId == null || !identity(r.uid()).equals(StandInCloud.device(iotId).owner)) {
            throw fail(BthomeServer.BAD_REQUEST, "The camera is not bound to your account, please add it again");
        }
        if (table("device").first("iotId", iotId) != null) {
            throw fail(BthomeServer.BAD_REQUEST, "The camera has been added");
        }
        JsonObject d = BthomeServer.merge(new JsonObject(), r.body, "deviceId", "userId", "homeId");
        d.addProperty("deviceType", CAMERA);
        JsonObject product = table("product").first("productCode", r.str("productCode"));
        if (product != null) {
            d.add("productImgUrl", product.get("productImgurl"));
            d.add("productName", product.get("productName"));
        }
        if (r.get("roomId") != null) {
            d.add("homeId", HomeHandlers.rooms.find(r, r.lng("roomId")).get("homeId"));
        }
        return HomeHandlers.addDevice(r.uid(), d).get("deviceId");
    }

    private static Object cameraInfo(Req r, JsonObject d) {
        JsonObject v = HomeHandlers.deviceView(d, HomeHandlers.role(r, d));
        v.addProperty("productImgurl", str(d, "productImgUrl"));
        JsonObject home = str(d, "homeId") == null ? null : table("home").get(d.get("homeId").getAsLong());
        if (home != null) {
            v.add("homeName", home.get("name"));
        }
        v.remove("cameraConfig");
        return v;
    }

    /** The administrator deletes the camera: it is unbound on the cloud and its points go. */
    private static Object deleteCamera(Req r) {
        JsonObject d = admin(r, camera(r));
        StandInCloud.Device cloud = StandInCloud.device(str(d, "iotId"));
        synchronized (StandInCloud.class) {
            cloud.owner = null;
            cloud.users.clear();
        }
        table("lookPoint").removeWhere("deviceId", d.get("deviceId"));
        table("deviceUser").removeWhere("deviceId", d.get("deviceId"));
        table("device").remove(d.get("deviceId").getAsLong());
        return null;
    }

    // ---- spyholes ----

    /** The spyhole of a lock with one (hasSpyhole 1), made on first use with its factory credentials. */
    public static JsonObject spyholeOfLock(JsonObject lock) {
        JsonObject sp = table("spyhole").first("lockId", lock.get("deviceId"));
        if (sp == null) {
            if (!same(lock.get("hasSpyhole"), 1)) {
                throw fail(BthomeServer.NOT_FOUND, "The lock has no spyhole");
            }
            sp = new JsonObject();
            sp.add("lockId", lock.get("deviceId"));
            sp.addProperty("deviceSn", "SPY" + HexFormat.of().formatHex(bytes(5)).toUpperCase());
            sp.addProperty("deviceName", str(lock, "deviceName") == null ? "Spyhole" : str(lock, "deviceName"));
            sp.addProperty("productKey", SPYHOLE_PRODUCT_KEY);
            sp.addProperty("productSecret", HexFormat.of().formatHex(bytes(8)));
            sp.addProperty("deviceSecret", HexFormat.of().formatHex(bytes(16)));
            sp.addProperty("iotId", StandInCloud.iotIdOf(SPYHOLE_PRODUCT_KEY, str(sp, "deviceSn")));
            sp.addProperty("configured", 0);
            sp.addProperty("openStatus", 0);
            sp.addProperty("remoteOpenStatus", 0);
            sp.addProperty("networkOpenStatus", 0);
            table("spyhole").insert(sp);
        }
        return sp;
    }

    /** The spyhole of this id whose lock the caller reaches. */
    static JsonObject spyhole(Req r, Long id) {
        JsonObject sp = table("spyhole").get(id);
        if (sp == null) {
            throw fail(BthomeServer.NOT_FOUND, "The spyhole does not exist");
        }
        HomeHandlers.device(r, sp.get("lockId").getAsLong());
        return sp;
    }

    /** The detail, with the status the cloud reports for the device. */
    private static Object detail(JsonObject sp) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "deviceSn", "deviceName", "iotId", "openStatus", "remoteOpenStatus",
                "configured", "networkOpenStatus"}) {
            v.add(k, sp.get(k));
        }
        StandInCloud.Device cloud = StandInCloud.device(str(sp, "iotId"));
        int status = cloud.productKey == null ? 0 : cloud.status;
        v.addProperty("status", status == 1 ? "ONLINE" : status == 0 ? "UNACTIVE" : status == 8 ? "DISABLE" : "OFFLINE");
        return v;
    }

    /** After the lock gave the spyhole its credentials and Wi-Fi: binds it to the lock's administrator on the cloud. */
    private static Object bindSpyhole(Req r) {
        JsonObject lock = table("device").first("mac", r.str("lockMac"));
        if (lock == null || !HomeHandlers.ROLE_ADMIN.equals(HomeHandlers.role(r, lock))) {
            throw fail(BthomeServer.NOT_FOUND, "The lock does not exist");
        }
        bind(lock);
        return null;
    }

    private static JsonObject bind(JsonObject lock) {
        JsonObject sp = spyholeOfLock(lock);
        String owner = identity(lock.get("userId").getAsLong());
        StandInCloud.Device cloud = StandInCloud.device(str(sp, "iotId"));
        if (cloud.owner != null && !cloud.owner.equals(owner)) {
            throw fail(BthomeServer.BAD_REQUEST, "The spyhole has been bound by another account");
        }
        StandInCloud.bindDevice(str(sp, "iotId"), str(sp, "productKey"), str(sp, "deviceSn"), owner).status = cloud.status;
        sp.addProperty("configured", 1);
        sp.addProperty("networkOpenStatus", 1);
        lock.add("iotId", sp.get("iotId"));
        lock.add("spyholeIotId", sp.get("iotId"));
        lock.add("spyholeDeviceSn", sp.get("deviceSn"));
        return sp;
    }

    /** Test hook: the lock's spyhole, bound on the cloud to the lock's administrator, as after its Wi-Fi setup. */
    public static JsonObject boundSpyhole(JsonObject lock) {
        synchronized (BthomeServer.LOCK) {
            return bind(lock);
        }
    }

    // ---- cloud storage ----

    private static Object packages() {
        List<JsonObject> out = new ArrayList<>();
        for (Object[] p : PACKAGES) {
            JsonObject group = out.stream().filter(g -> same(g.get("lifecycle"), p[1])).findFirst().orElse(null);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("lifecycle", (Integer) p[1]);
                group.add("list", new JsonArray());
                out.add(group);
            }
            group.getAsJsonArray("list").add(packageView(p));
        }
        return out;
    }

    private static JsonObject packageView(Object[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (Long) p[0]);
        o.addProperty("lifecycle", (Integer) p[1]);
        o.addProperty("months", (Integer) p[2]);
        o.addProperty("price", (Double) p[3]);
        o.addProperty("name", p[1] + "-day recording, " + p[2] + " month(s)");
        return o;
    }

    private static Object[] findPackage(Long id) {
        for (Object[] p : PACKAGES) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        throw fail(BthomeServer.NOT_FOUND, "The package does not exist");
    }

    /** Applies the paid orders of this holder not yet counted, then answers its storage. */
    private static Object storageInfo(JsonObject holder) {
        settle(holder);
        JsonObject v = new JsonObject();
        int free = holder.has("freeMonths") ? holder.get("freeMonths").getAsInt() : 0;
        v.addProperty("haveFreeStorage", free > 0);
        v.addProperty("freeMonths", free);
        String end = str(holder, "storageEndTime");
        if (end != null) {
            long rest = (parse(end).getTime() - System.currentTimeMillis()) / 86400000L;
            v.addProperty("endTime", end);
            v.addProperty("restDays", Math.max(0, rest));
            v.add("storageLifecycle", holder.get("storageLifecycle"));
            v.addProperty("storageLifecycleName", holder.get("storageLifecycle").getAsInt() + "-day recording");
        } else {
            v.addProperty("restDays", 0);
        }
        return v;
    }

    private static Object receiveFree(JsonObject holder) {
        int free = holder.has("freeMonths") ? holder.get("freeMonths").getAsInt() : 0;
        if (free <= 0) {
            throw fail(BthomeServer.BAD_REQUEST, "No free package to receive");
        }
        extend(holder, 7, free);
        holder.addProperty("freeMonths", 0);
        return null;
    }

    /** Adds months of storage at this lifecycle, after the running period. */
    private static void extend(JsonObject holder, int lifecycle, int months) {
        Calendar c = Calendar.getInstance();
        String end = str(holder, "storageEndTime");
        if (end != null && parse(end).after(c.getTime())) {
            c.setTime(parse(end));
        }
        c.add(Calendar.MONTH, months);
        holder.addProperty("storageEndTime", format(c.getTime()));
        holder.addProperty("storageLifecycle", lifecycle);
    }

    private static Object createOrder(Req r, String of, long holderId) {
        Object[] p = findPackage(r.lng("storagePackageId"));
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "ST" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + HexFormat.of().formatHex(bytes(4)));
        o.addProperty("userId", r.uid());
        if (of.equals("spyhole")) {
            o.addProperty("type", 1);
        }
        o.addProperty("orderStatus", 0);
        o.addProperty("storageOf", of);
        o.addProperty("storageId", holderId);
        o.addProperty("packageId", (Long) p[0]);
        o.addProperty("amount", (Integer) p[2]);
        o.addProperty("totalMoney", (Double) p[3]);
        o.add("packageName", packageView(p).get("name"));
        o.addProperty("source", 1);
        o.addProperty("createTime", BthomeServer.now());
        table("payOrder").insert(o);
        JsonObject out = new JsonObject();
        out.add("outTradeNo", o.get("orderNo"));
        out.add("subject", o.get("packageName"));
        out.addProperty("totalAmount", String.format(java.util.Locale.US, "%.2f", (Double) p[3]));
        out.addProperty("orderInfoStr", "out_trade_no=" + str(o, "orderNo") + "&subject=" + str(o, "packageName")
                + "&total_amount=" + out.get("totalAmount").getAsString());
        return out;
    }

    /** Counts each paid storage order of the holder once. */
    private static void settle(JsonObject holder) {
        String of = holder.has("lockId") ? "spyhole" : "camera";
        long id = holder.has("lockId") ? holder.get("id").getAsLong() : holder.get("deviceId").getAsLong();
        for (JsonObject o : table("payOrder").where("storageId", id)) {
            if (of.equals(str(o, "storageOf")) && same(o.get("orderStatus"), 1) && !o.has("counted")) {
                Object[] p = findPackage(o.get("packageId").getAsLong());
                extend(holder, (Integer) p[1], (Integer) p[2]);
                o.addProperty("counted", true);
            }
        }
    }

    private static Object orders(Req r, String of, long holderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table("payOrder").where("storageId", holderId)) {
            if (!of.equals(str(o, "storageOf")) || !same(o.get("orderStatus"), 1)) {
                continue;
            }
            Object[] p = findPackage(o.get("packageId").getAsLong());
            JsonObject v = o.deepCopy();
            v.addProperty("months", (Integer) p[2]);
            v.addProperty("lifecycle", (Integer) p[1]);
            if (!v.has("payTime")) {
                v.add("payTime", o.get("createTime"));
            }
            if (of.equals("spyhole")) {
                v.addProperty("spyholeId", holderId);
                v.add("spyholeDeviceSn", table("spyhole").get(holderId).get("deviceSn"));
            }
            out.add(v);
        }
        return out;
    }

    /** A redeem code (a "redeemCode" row) gives its package to the camera, once. */
    private static Object redeem(Req r) {
        JsonObject d = camera(r);
        JsonObject code = r.str("code") == null ? null : table("redeemCode").first("code", r.str("code").trim());
        if (code == null) {
            throw fail(BthomeServer.BAD_REQUEST, "The redeem code is wrong");
        }
        if (code.has("usedDeviceId")) {
            throw fail(BthomeServer.BAD_REQUEST, "The redeem code has been used");
        }
        Object[] p = findPackage(code.get("packageId").getAsLong());
        extend(d, (Integer) p[1], (Integer) p[2]);
        code.add("usedDeviceId", d.get("deviceId"));
        code.addProperty("usedUserId", r.uid());
        code.addProperty("usedTime", BthomeServer.now());
        JsonObject v = code.deepCopy();
        v.addProperty("packageId", String.valueOf(p[0]));
        v.add("packageName", packageView(p).get("name"));
        v.addProperty("packagePrice", (Double) p[3]);
        v.addProperty("deviceType", CAMERA);
        v.remove("usedTime");
        return v;
    }

    // ---- helpers ----

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static Date parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
