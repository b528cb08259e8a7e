/* Stand-in for the Aliyun IoT cloud behind the AEP, linksdk, LinkVisual and devicecenter SDKs (not served): one
 * in-memory store the stand-ins share. Devices are keyed by iotId; an iotId never seen before is taken as an online
 * device nobody owns. Tests and the server replacement may seed it through the public methods. */
package com.aliyun.iot.aep.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInCloud {

    public static final class Device {
        public final String iotId;
        public String productKey, deviceName, owner;
        public final Set<String> users = new HashSet<>();
        /** 0 inactive, 1 online, 3 offline, 8 disabled. */
        public int status = 1;
        /** Thing-model properties: identifier -> {"time", "value"}. */
        public final JsonObject props = new JsonObject();
        /** The lock a spyhole is wired to: opens for an admin password (digits) and answers whether it opened. */
        public java.util.function.Predicate<String> lock;
        /** What a player of the app plays from the device now ("live" or a file's name), or null. */
        public String playing;
        /** Other kept state: record/picture/event lists, switches, firmware, temporary passwords. */
        public final JsonObject data = new JsonObject();

        Device(String iotId) {
            this.iotId = iotId;
        }

        public boolean reachableBy(String identity) {
            return owner == null || owner.equals(identity) || users.contains(identity);
        }

        public void setProperty(String identifier, JsonElement value) {
            JsonObject p = new JsonObject();
            p.addProperty("time", System.currentTimeMillis());
            p.add("value", value);
            props.add(identifier, p);
        }
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Device> devices = new HashMap<>();
    private static final Map<String, String> authCodes = new HashMap<>();
    private static final Map<String, String[]> tokens = new HashMap<>();
    static final List<JsonObject> shares = new CopyOnWriteArrayList<>();
    private static volatile String identity;

    private StandInCloud() {
    }

    public static synchronized Device device(String iotId) {
        Device d = devices.get(iotId);
        if (d == null) {
            d = new Device(iotId);
            devices.put(iotId, d);
        }
        return d;
    }

    /** Binds a device to an account, as the device itself or the app server does outside the app. */
    public static synchronized Device bindDevice(String iotId, String productKey, String deviceName, String owner) {
        Device d = device(iotId);
        d.productKey = productKey;
        d.deviceName = deviceName;
        d.owner = owner;
        d.status = 1;
        return d;
    }

    /** A device with this triple joins the cloud over a Wi-Fi network: active, online, reporting the network's name. */
    public static synchronized Device online(String productKey, String deviceName, String wifiName) {
        Device d = device(iotIdOf(productKey, deviceName));
        d.productKey = productKey;
        d.deviceName = deviceName;
        d.status = 1;
        d.setProperty("WifiName", new com.google.gson.JsonPrimitive(wifiName));
        return d;
    }

    /** Lets the issuer of an auth code name the account it logs into; an unregistered code is its own account. */
    public static synchronized void registerAuthCode(String authCode, String identity) {
        authCodes.put(authCode, identity);
    }

    public static synchronized String identityOf(String authCode) {
        String id = authCodes.get(authCode);
        return id != null ? id : authCode;
    }

    public static String currentIdentity() {
        return identity;
    }

    public static void setCurrentIdentity(String id) {
        identity = id;
    }

    /** A device on the local network holding a provisioning token, which the token APIs then accept. */
    public static synchronized void registerToken(String token, String productKey, String deviceName) {
        tokens.put(token, new String[]{productKey, deviceName});
    }

    public static synchronized void reset() {
        devices.clear();
        authCodes.clear();
        tokens.clear();
        shares.clear();
        identity = null;
    }

    public static String iotIdOf(String productKey, String deviceName) {
        return UUID.nameUUIDFromBytes((productKey + "/" + deviceName).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
    }

    /** Answers one cloud API call: returns {code, data} on success or {code, message} on failure. */
    public static synchronized Object[] call(String path, Map<String, Object> params) {
        JsonObject p = GSON.toJsonTree(params == null ? new HashMap<>() : params).getAsJsonObject();
        String me = identity;
        if (me == null) return fail(401, "request auth error: not logged in");
        JsonObject out = new JsonObject();
        Device d = p.has("iotId") ? device(p.get("iotId").getAsString()) : null;
        if (d != null && !d.reachableBy(me)) return fail(2403, "identity has no permission to the device");
        switch (path) {
            case "/awss/token/check":
            case "/awss/token/user/bind": {
                String[] dev = tokens.get(str(p, "token"));
                if (dev == null || !dev[0].equals(str(p, "productKey"))) return fail(2066, "token not found");
                if (p.has("deviceName") && !dev[1].equals(str(p, "deviceName"))) return fail(2066, "token not match");
                String iotId = iotIdOf(dev[0], dev[1]);
                if (path.endsWith("bind")) {
                    Device b = device(iotId);
                    if (b.owner != null && !b.owner.equals(me)) return fail(2064, "device has been bound by other user");
                    bindDevice(iotId, dev[0], dev[1], me);
                }
                out.addProperty("iotId", iotId);
                out.addProperty("productKey", dev[0]);
                out.addProperty("deviceName", dev[1]);
                return ok(out);
            }
            case "/thing/status/get":
                out.addProperty("status", d.status);
                out.addProperty("time", System.currentTimeMillis());
                return ok(out);
            case "/uc/unbindAccountAndDev":
                if (me.equals(d.owner)) {
                    d.owner = null;
                    d.users.clear();
                } else {
                    d.users.remove(me);
                }
                return ok(out);
            case "/uc/shareDevicesAndScenes":
                return share(me, p.getAsJsonArray("iotIdList"), str(p, "targetIdentityId"));
            case "/uc/getShareNoticeList": {
                JsonArray list = new JsonArray();
                for (JsonObject r : shares) {
                    boolean receiver = me.equals(str(r, "receiverIdentityId"));
                    if (!receiver && !me.equals(str(r, "initiatorIdentityId"))) continue;
                    JsonObject c = r.deepCopy();
                    c.addProperty("isReceiver", receiver ? 1 : 0);
                    list.add(c);
                }
                int no = p.has("pageNo") ? p.get("pageNo").getAsInt() : 1, size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20;
                JsonArray page = new JsonArray();
                for (int i = (no - 1) * size; i < list.size() && i < no * size; i++) page.add(list.get(i));
                out.addProperty("total", list.size());
                out.add("data", page);
                out.addProperty("pageNo", no);
                out.addProperty("pageSize", size);
                return ok(out);
            }
            case "/uc/confirmShare": {
                boolean agree = p.has("agree") && p.get("agree").getAsInt() == 1;
                for (JsonElement id : p.getAsJsonArray("recordIdList")) {
                    for (JsonObject r : shares) {
                        if (!id.getAsString().equals(str(r, "recordId")) || !me.equals(str(r, "receiverIdentityId"))) continue;
                        r.addProperty("status", agree ? 1 : 0);
                        r.addProperty("gmtModified", System.currentTimeMillis());
                        if (agree) device(str(r, "targetId")).users.add(me);
                    }
                }
                return ok(out);
            }
            case "/living/ota/firmware/file/get":
                return ok(firmware(d));
            case "/living/ota/confirm":
                for (JsonElement e : p.getAsJsonArray("devices")) {
                    Device u = device(e.getAsJsonObject().get("iotId").getAsString());
                    if (u.data.has("firmwareVersion")) {
                        u.data.addProperty("step", 0);
                        u.data.addProperty("otaStatus", "UPGRADING");
                    }
                }
                return ok(out);
            case "/living/ota/progress/get": {
                if (!"UPGRADING".equals(str(d.data, "otaStatus"))) return ok(firmware(d));
                int step = Math.min(100, d.data.get("step").getAsInt() + 50);
                d.data.addProperty("step", step);
                JsonObject f = firmware(d);
                f.addProperty("step", step);
                if (step == 100) {
                    d.data.addProperty("version", str(d.data, "firmwareVersion"));
                    d.data.remove("firmwareVersion");
                    d.data.addProperty("otaStatus", "SUCCEEDED");
                    f.addProperty("status", "SUCCEEDED");
                }
                return ok(f);
            }
            case "/living/ota/cancel":
                d.data.remove("firmwareVersion");
                d.data.remove("otaStatus");
                return ok(out);
            case "/vision/customer/record/switch/get":
                out.addProperty("switchOn", d.data.has("switchOn") && d.data.get("switchOn").getAsBoolean());
                out.add("excludeEventList", new JsonArray());
                return ok(out);
            case "/vision/customer/record/switch/set":
                d.data.addProperty("switchOn", p.get("switchOn").getAsBoolean());
                return ok(out);
            case "/vision/customer/record/query":
                out.add("recordFileList", within(list(d, "recordFileList"), "beginTime", p, 1000));
                out.addProperty("nextValid", false);
                return ok(out);
            case "/vision/customer/monthrecord/query": {
                String month = str(p, "month");
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4)) - 1, 1);
                char[] flags = new char[c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)];
                java.util.Arrays.fill(flags, '0');
                String prefix = month.substring(0, 4) + "-" + month.substring(4) + "-";
                for (JsonElement e : list(d, "recordFileList")) {
                    String begin = str(e.getAsJsonObject(), "beginTime");
                    if (begin != null && begin.startsWith(prefix)) flags[Integer.parseInt(begin.substring(8, 10)) - 1] = '1';
                }
                out.addProperty("recordFlags", new String(flags));
                return ok(out);
            }
            case "/vision/customer/vod/cloudfile/get":
                for (JsonElement e : list(d, "recordFileList")) {
                    JsonObject r = e.getAsJsonObject();
                    if (!str(p, "fileName").equals(str(r, "fileName"))) continue;
                    out.addProperty("status", 0);
                    out.addProperty("progress", 100);
                    out.addProperty("url", r.has("url") ? str(r, "url") : str(r, "fileName"));
                    return ok(out);
                }
                return fail(2404, "cloud file not found");
            case "/vision/customer/cloudstorage/presented/consume":
                d.data.addProperty("presentedConsumed", true);
                return ok(out);
            case "/vision/customer/picture/querybytime":
                out.add("pictureList", list(d, "pictureList"));
                return ok(out);
            case "/vision/customer/event/query":
                out.add("eventList", within(list(d, "eventList"), "eventTime", p, 1));
                out.addProperty("nextValid", false);
                return ok(out);
            default:
                return fail(404, "api not found: " + path);
        }
    }

    private static Object[] share(String me, JsonArray iotIds, String target) {
        for (JsonElement e : iotIds) {
            Device d = device(e.getAsString());
            if (d.owner != null && !d.owner.equals(me)) return fail(2403, "identity is not the owner of iotId");
            if (target.equals(d.owner) || d.users.contains(target)) return fail(2401, "iotId has bind to target user");
            for (JsonObject r : shares) {
                if (d.iotId.equals(str(r, "targetId")) && target.equals(str(r, "receiverIdentityId"))
                        && r.get("status").getAsInt() == -1) return fail(2402, "forbidden to repeat launch share");
            }
        }
        String batch = UUID.randomUUID().toString().replace("-", "");
        for (JsonElement e : iotIds) {
            Device d = device(e.getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("recordId", UUID.randomUUID().toString().replace("-", ""));
            r.addProperty("batchId", batch);
            r.addProperty("targetId", d.iotId);
            r.addProperty("targetType", "DEVICE");
            r.addProperty("deviceName", d.deviceName);
            r.addProperty("initiatorIdentityId", me);
            r.addProperty("receiverIdentityId", target);
            r.addProperty("status", -1);
            r.addProperty("gmtCreate", System.currentTimeMillis());
            r.addProperty("gmtModified", System.currentTimeMillis());
            shares.add(r);
        }
        return ok(new JsonObject());
    }

    private static JsonObject firmware(Device d) {
        JsonObject f = new JsonObject();
        boolean pending = d.data.has("firmwareVersion");
        f.addProperty("moduleName", "default");
        f.addProperty("currentVersion", d.data.has("version") ? str(d.data, "version") : "1.0.0");
        if (pending) f.addProperty("firmwareVersion", str(d.data, "firmwareVersion"));
        f.addProperty("otaType", d.data.has("otaType") ? str(d.data, "otaType") : "CONFIRM");
        f.addProperty("needConfirm", pending);
        String s = str(d.data, "otaStatus");
        f.addProperty("status", s != null ? s : pending ? "TO_BE_UPGRADED" : "NO_UPGRADE");
        f.addProperty("step", d.data.has("step") ? d.data.get("step").getAsInt() : 0);
        return f;
    }

    /** Offers a firmware the device may upgrade to; otaType is CONFIRM or COMPELLENT. */
    public static synchronized void offerFirmware(String iotId, String version, String otaType) {
        Device d = device(iotId);
        d.data.addProperty("firmwareVersion", version);
        d.data.addProperty("otaType", otaType);
        d.data.remove("otaStatus");
        d.data.remove("step");
    }

    /** Adds one entry (a JSON object) to a kept list: recordFileList, pictureList, eventList or RecordList (SD card). */
    public static synchronized void addToList(String iotId, String list, JsonObject entry) {
        list(device(iotId), list).add(entry);
    }

    /** The pan, tilt and zoom a PTZ camera points at. */
    public static synchronized JsonObject ptz(Device d) {
        if (!d.data.has("ptz")) {
            JsonObject p = new JsonObject();
            p.addProperty("u32Pan", 0);
            p.addProperty("u32Tilt", 0);
            p.addProperty("u32Zoom", 0);
            d.data.add("ptz", p);
        }
        return d.data.getAsJsonObject("ptz");
    }

    /** The entries whose time ("yyyy-MM-dd HH:mm:ss") lies in the query's beginTime..endTime (in ms / unit). */
    static JsonArray within(JsonArray entries, String timeKey, JsonObject query, long unit) {
        JsonArray out = new JsonArray();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonElement e : entries) {
            try {
                long t = f.parse(str(e.getAsJsonObject(), timeKey)).getTime();
                if ((!query.has("beginTime") || t >= query.get("beginTime").getAsLong() * unit)
                        && (!query.has("endTime") || t <= query.get("endTime").getAsLong() * unit + unit - 1)) out.add(e);
            } catch (java.text.ParseException | NullPointerException ex) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray list(Device d, String name) {
        if (!d.data.has(name)) d.data.add(name, new JsonArray());
        return d.data.getAsJsonArray(name);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Object[] ok(JsonElement data) {
        return new Object[]{200, data};
    }

    static Object[] fail(int code, String message) {
        return new Object[]{code, message};
    }

    /**
     * Runs one thing-model service on a device and returns its output, or null for an unknown service; a service the
     * device refuses throws IllegalStateException with its reason.
     */
    public static synchronized JsonObject invoke(Device d, String identifier, JsonObject args) {
        JsonObject out = new JsonObject();
        switch (identifier) {
            case "wakeUpDevice": {
                JsonObject v = new JsonObject();
                v.addProperty("LowPowerStatus", 1);
                v.addProperty("WakeUpData", "");
                d.setProperty("LowPowerMode", v);
                return out;
            }
            case "CleanTempPassWord":
                d.data.add("tempUserPassWordList", new JsonArray());
                return out;
            case "generateTempPassWord": {
                JsonArray l = list(d, "tempUserPassWordList");
                java.security.SecureRandom r = new java.security.SecureRandom();
                int n = args.has("tempPassWordNumber") ? args.get("tempPassWordNumber").getAsInt() : 1;
                for (int i = 0; i < n; i++) {
                    JsonObject pw = new JsonObject();
                    pw.addProperty("tempPassWordId", String.valueOf(l.size() + 1));
                    pw.addProperty("tempPassWordStatus", 0);
                    pw.addProperty("tempPassWordContent", String.format(java.util.Locale.US, "%06d", r.nextInt(1000000)));
                    l.add(pw);
                }
                return out;
            }
            case "queryTempPassWord":
                out.add("tempUserPassWordList", list(d, "tempUserPassWordList").deepCopy());
                return out;
            case "UpdateTempPassWordStatus":
                for (JsonElement e : list(d, "tempUserPassWordList")) {
                    if (e.getAsJsonObject().get("tempPassWordId").getAsString().equals(str(args, "tempPassWordId"))) {
                        e.getAsJsonObject().add("tempPassWordStatus", args.get("tempPassWordStatus"));
                    }
                }
                return out;
            case "QueryRecordList": {
                // BeginTime/EndTime in seconds, of the query and of each file
                JsonArray l = new JsonArray();
                for (JsonElement e : list(d, "RecordList")) {
                    long t = e.getAsJsonObject().get("BeginTime").getAsLong();
                    if ((!args.has("BeginTime") || t >= args.get("BeginTime").getAsLong())
                            && (!args.has("EndTime") || t < args.get("EndTime").getAsLong())) l.add(e.deepCopy());
                }
                out.add("RecordList", l);
                return out;
            }
            case "FormatTFCard":
                d.data.add("RecordList", new JsonArray());
                return out;
            case "MemoryPointSet": {
                // 1 add a point at the current position (reported in the MemoryPointSetu32* properties), 2 delete, 3 go to
                JsonArray l = list(d, "memoryPoints");
                JsonObject point = args.has("data") ? args.getAsJsonObject("data").deepCopy() : new JsonObject();
                int action = args.has("ActionType") ? args.get("ActionType").getAsInt() : 0;
                for (Iterator<JsonElement> it = l.iterator(); action == 2 && it.hasNext(); ) {
                    if (it.next().getAsJsonObject().get("mpld").equals(point.get("mpld"))) it.remove();
                }
                JsonObject ptz = ptz(d);
                for (String axis : new String[]{"u32Pan", "u32Tilt", "u32Zoom"}) {
                    if (action == 1) {
                        point.add(axis, ptz.get(axis));
                        d.setProperty("MemoryPointSet" + axis, ptz.get(axis));
                    } else if (action == 3 && point.has(axis)) {
                        ptz.add(axis, point.get(axis));
                    }
                }
                if (action == 1) {
                    point.addProperty("mpld", l.size() + 1);
                    l.add(point);
                }
                return out;
            }
            case "StartPTZAction": {
                // ActionType 0-3 left, right, up, down; 4-7 the diagonals; 8, 9 zoom in, out: one step each
                int a = args.has("ActionType") ? args.get("ActionType").getAsInt() : -1;
                JsonObject ptz = ptz(d);
                int[][] steps = {{-1, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {-1, 1, 0}, {1, 1, 0}, {-1, -1, 0}, {1, -1, 0}, {0, 0, 1}, {0, 0, -1}};
                String[] axes = {"u32Pan", "u32Tilt", "u32Zoom"};
                for (int i = 0; a >= 0 && a < steps.length && i < 3; i++) {
                    ptz.addProperty(axes[i], ptz.get(axes[i]).getAsInt() + 10 * steps[a][i]);
                }
                d.data.add(identifier, args);
                return out;
            }
            case "remoteUnLock": {
                // adminPassword: AES/CBC, zero key and IV, of [length, digit, digit, ..., 0xFF padding]
                d.data.add(identifier, args);
                String password = null;
                try {
                    javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding");
                    c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(new byte[16], "AES"),
                            new javax.crypto.spec.IvParameterSpec(new byte[16]));
                    byte[] plain = c.doFinal(java.util.HexFormat.of().parseHex(str(args, "adminPassword")));
                    StringBuilder digits = new StringBuilder();
                    for (int i = 1; i <= plain[0] && i < plain.length; i++) digits.append(plain[i]);
                    password = digits.toString();
                } catch (java.security.GeneralSecurityException | RuntimeException e) {
                    // not a password the spyhole can read
                }
                if (d.lock == null) throw new IllegalStateException("the spyhole is not connected to a lock");
                if (password == null || !d.lock.test(password)) throw new IllegalStateException("admin password wrong");
                return out;
            }
            case "StopPTZAction":
            case "Reboot":
                d.data.add(identifier, args);
                return out;
            default:
                return null;
        }
    }
}
