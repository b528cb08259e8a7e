/* Part of the replacement for the app's vendor server: a lock's settings, deletion and firmware, and the offline
 * (code-only) locks' passwords (/v1/lock/delete, /v1/lock/reset, /v1/lock/antiLockNotice, /v1/lock/obliqueAlarm,
 * /v1/device/ota/checkUpgrade|upload, /v2/device/lock/offlineLockAdminPwd/get|set, /v1/lock/generateOfflinePwd/v2). */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * What a lock shows in its settings follows the function bits it reported when bound ("functionFlag", one
 * character a function, in the order the lock's function list has them); a lock offers firmware updates when its
 * product has firmware ("firmware" rows: productCode, modelSerial, version, remark, upgradeJsonUrl). The module
 * versions a lock reports are "devicePcb" rows (deviceId, modelSerial, fullPcb "version+PCBA+...", version, pcb).
 * An offline lock keeps its administrator password in "offlineLockAdminPwd"; its passwords are an HMAC of the
 * password's kind and validity window under its activation code and that password, so the lock can work them out
 * alike; those made are "offlinePwd" rows (deviceId, type, pwd, startTime, endTime, pwdNo, pwdTitle, ...).
 */
public final class LockSetHandlers {
    /** The settings shown for each position of the function bits (null: a bit the settings don't show). */
    private static final String[] FUNCTION_BITS = {"exclusiveCardMode", "langType", "safeModeStatus", "voiceStatus",
            "passStatus", "antiPryingAlarmStatus", "obliqueAlarm", "alarmStatus", null, null, "volume", "delayCloseTime",
            "openDirection", "torque", "machKeyNotice", "antiLockNotice", null, "faceStatus", "monitorInterval",
            "monitorDistance", "radarStatus", "remoteOpenStatus", "openStatus", "networkOpenStatus",
            "electronicInterlocking", "rearRgbPower", "frontRgbPower", "speechRecognitionPower", "voiceBallPower",
            "infraredPower", "spyholePower", "faceAntiSpoofing", null, null, "indoorElectronicInterlocking",
            "lockWaitTime", "loiteringCaptureThreshold", "fingerPower", "faceTrigger", "defencePower", null, null, null,
            null, "showBackBtn"};
    /** Settings no function bit tells of. */
    private static final String[] NOT_REPORTED = {"oncePasswordStatus", "oncePasswordValidTime", "openTime", "pushStatus",
            "faceAntiSpoofingInhibitionTime", "profileMode", "radarDetectionResetInterval", "resetR7",
            "showSpyholeRandomPassword", "childLock", "rearRadarPower", "rearRadarDistance"};
    /** A visitor password works this long from when it is made. */
    static final long VISITOR_HOURS = 6;
    private static final String MINUTES = "yyyy-MM-dd HH:mm";

    private LockSetHandlers() {
    }

    static void register() {
        on("/v1/lock/delete", r -> {
            JsonObject d = LockHandlers.admin(r, LockHandlers.lock(r));
            String endpoint = r.str("mobile") != null ? r.str("mobile") : r.str("email");
            if (endpoint == null || !(endpoint.equals(str(r.user, "mobile")) || endpoint.equals(str(r.user, "email")))) {
                throw fail(BthomeServer.BAD_REQUEST, "Please get a verification code first");
            }
            AccountHandlers.useCode(endpoint, r.str("vcode"));
            delete(d);
            return null;
        });
        on("/v1/lock/reset", r -> {
            LockHandlers.admin(r, LockHandlers.lock(r)).add("configInfo", new JsonObject());
            return null;
        });
        for (String setting : new String[]{"antiLockNotice", "obliqueAlarm"}) {
            on("/v1/lock/" + setting, r -> {
                JsonObject d = LockHandlers.admin(r, LockHandlers.lock(r));
                JsonObject config = d.has("configInfo") ? d.getAsJsonObject("configInfo") : new JsonObject();
                config.add(setting, r.get("status"));
                d.add("configInfo", config);
                return null;
            });
        }

        on("/v1/device/ota/upload", r -> {
            JsonObject d = LockHandlers.lock(r);
            for (JsonElement e : r.get("data").getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                JsonObject pcb = null;
                for (JsonObject p : table("devicePcb").where("deviceId", d.get("deviceId"))) {
                    pcb = same(p.get("modelSerial"), m.get("modelSerial")) ? p : pcb;
                }
                if (pcb == null) {
                    pcb = new JsonObject();
                    pcb.add("deviceId", d.get("deviceId"));
                    pcb.add("modelSerial", m.get("modelSerial"));
                    pcb.addProperty("createTime", BthomeServer.now());
                    table("devicePcb").insert(pcb);
                }
                String[] full = str(m, "fullPcb").split("\\+");
                pcb.add("fullPcb", m.get("fullPcb"));
                pcb.addProperty("version", full[0]);
                pcb.addProperty("pcb", full.length > 1 ? full[1] : full[0]);
                pcb.addProperty("updateTime", BthomeServer.now());
            }
            return null;
        });
        on("/v1/device/ota/checkUpgrade", r -> {
            JsonObject d = LockHandlers.lock(r);
            List<JsonObject> pcbs = table("devicePcb").where("deviceId", d.get("deviceId"));
            List<JsonObject> files = new ArrayList<>();
            for (JsonObject f : table("firmware").where("productCode", str(d, "productCode"))) {
                for (JsonObject p : pcbs) {
                    if (same(p.get("modelSerial"), f.get("modelSerial")) && newer(str(f, "version"), str(p, "version"))) {
                        files.add(f);
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("needGetPcbVersion", pcbs.isEmpty());
            out.add("devicePcbList", BthomeServer.GSON.toJsonTree(pcbs));
            out.add("upgradeFileList", BthomeServer.GSON.toJsonTree(files));
            return out;
        });

        on("/v2/device/lock/offlineLockAdminPwd/get", r -> str(LockHandlers.lock(r), "offlineLockAdminPwd"));
        on("/v2/device/lock/offlineLockAdminPwd/set", r -> {
            JsonObject d = LockHandlers.admin(r, LockHandlers.lock(r));
            String pwd = r.str("offlineLockAdminPwd");
            if ("1".equals(r.str("offlineLockAdminPwdRemember")) && pwd != null && !pwd.isEmpty()) {
                d.addProperty("offlineLockAdminPwd", pwd);
            } else {
                d.remove("offlineLockAdminPwd");
            }
            return str(d, "offlineLockAdminPwd") == null ? "" : str(d, "offlineLockAdminPwd");
        });
        on("/v1/lock/generateOfflinePwd/v2", LockSetHandlers::offlinePassword);
    }

    // ---- test and start hooks ----

    /** Firmware for one module (modelSerial) of a product, its update description (frames) served at jsonUrl. */
    public static JsonObject addFirmware(String productCode, int modelSerial, String version, String remark, String jsonUrl) {
        synchronized (BthomeServer.LOCK) {
            JsonObject f = new JsonObject();
            f.addProperty("productCode", productCode);
            f.addProperty("modelSerial", modelSerial);
            f.addProperty("version", version);
            f.addProperty("pcb", version);
            f.addProperty("remark", remark);
            f.addProperty("upgradeJsonUrl", jsonUrl);
            f.addProperty("url", jsonUrl);
            return table("firmware").insert(f);
        }
    }

    // ---- lock info ----

    /**
     * Adds to a lock's LockInfoResult view what its function bits say to show, whatever settings it was given (a
     * lock that reported none, such as an offline lock, has none), whether firmware exists for it, and an offline
     * lock's activation code.
     */
    static void info(JsonObject d, JsonObject v) {
        JsonObject show = v.getAsJsonObject("configShowConfig");
        String flags = str(d, "functionFlag") == null ? "" : str(d, "functionFlag");
        for (int i = 0; i < FUNCTION_BITS.length; i++) {
            if (FUNCTION_BITS[i] != null) {
                show.addProperty(FUNCTION_BITS[i], i < flags.length() && flags.charAt(i) == '1');
            }
        }
        for (String key : NOT_REPORTED) {
            if (!show.has(key)) {
                show.addProperty(key, false);
            }
        }
        show.addProperty("supportOta", !table("firmware").where("productCode", str(d, "productCode")).isEmpty());
        if (str(d, "functionFlag") == null) {
            v.addProperty("functionFlag", "0".repeat(128));
        }
        JsonObject offline = table("offlineLock").first("mac", str(d, "mac"));
        if (offline != null) {
            v.add("activeCode", offline.get("activeCode"));
        }
    }

    /** Removes a lock with what belongs to it: keys, credentials, records, shares, module versions. */
    static void delete(JsonObject d) {
        JsonElement id = d.get("deviceId");
        for (String t : new String[]{"mkey", "authority", "lockRecord", "deviceUser", "devicePcb"}) {
            table(t).removeWhere("deviceId", id);
        }
        for (JsonObject k : table("superMkey").all()) {
            k.getAsJsonArray("deviceIdList").remove(id);
        }
        table("device").remove(id.getAsLong());
    }

    /** Dotted version numbers compared part by part. */
    static boolean newer(String version, String than) {
        String[] a = version.split("\\D+");
        String[] b = than == null ? new String[0] : than.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    // ---- offline passwords ----

    /**
     * A password of one kind (type 1 visitor: from now for {@link #VISITOR_HOURS} hours, once (authCount 1) or
     * unlimited; 2 short-term: startTime..endTime, one of three slots pwdNo; 3 nanny: startHours..endHours on the
     * days of recycleType; 4 manager: no end, terminationType (and pwdNo) say which it replaces).
     */
    private static Object offlinePassword(Req r) {
        JsonObject d = LockHandlers.admin(r, LockHandlers.lock(r));
        String adminPwd = r.str("adminPwd");
        if (adminPwd == null || adminPwd.isEmpty()) {
            throw fail(BthomeServer.BAD_REQUEST, "Please enter the administrator password");
        }
        int type = r.integer("type") == null ? 0 : r.integer("type");
        SimpleDateFormat minutes = new SimpleDateFormat(MINUTES, Locale.ROOT);
        String start;
        String end;
        if (type == 1) {
            Date now = new Date();
            start = minutes.format(now);
            end = minutes.format(new Date(now.getTime() - now.getTime() % 60_000 + VISITOR_HOURS * 3_600_000));
        } else if (type == 2) {
            start = minute(r.str("startTime"));
            end = minute(r.str("endTime"));
            if (end.compareTo(start) <= 0) {
                throw fail(BthomeServer.BAD_REQUEST, "The end time must be after the start time");
            }
        } else if (type == 3) {
            start = r.str("startHours");
            end = r.str("endHours");
            if (start == null || end == null || end.compareTo(start) <= 0) {
                throw fail(BthomeServer.BAD_REQUEST, "The end time must be after the start time");
            }
        } else if (type == 4) {
            start = minutes.format(new Date());
            end = null;
        } else {
            throw fail(BthomeServer.BAD_REQUEST, "Unknown password type");
        }
        String message = type + "|" + start + "|" + end + "|" + r.str("authCount") + "|" + r.str("recycleType") + "|"
                + r.str("pwdNo") + "|" + r.str("terminationType");
        JsonObject p = new JsonObject();
        p.addProperty("timeType", r.integer("timeType"));
        p.addProperty("startTime", start);
        p.addProperty("endTime", end);
        p.addProperty("pwd", digits(str(d, "authKey") + adminPwd, message));
        p.addProperty("pwdNo", r.integer("pwdNo"));
        p.addProperty("pwdTitle", r.str("pwdTitle") == null ? "" : r.str("pwdTitle"));
        JsonObject kept = p.deepCopy();
        kept.add("deviceId", d.get("deviceId"));
        kept.addProperty("type", type);
        kept.add("authCount", r.get("authCount"));
        kept.add("recycleType", r.get("recycleType"));
        kept.add("terminationType", r.get("terminationType"));
        table("offlinePwd").insert(kept);
        return List.of(p);
    }

    /** "yyyy-MM-dd HH:mm[:ss]" to the minute, or the error the app shows. */
    private static String minute(String time) {
        try {
            return new SimpleDateFormat(MINUTES, Locale.ROOT).format(new SimpleDateFormat(MINUTES, Locale.ROOT).parse(time));
        } catch (ParseException | NullPointerException e) {
            throw fail(BthomeServer.BAD_REQUEST, "Please choose the start and end times");
        }
    }

    /** Eight digits of HMAC-SHA256(key, message). */
    static String digits(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] h = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            long n = ((h[0] & 0x7FL) << 24) | ((h[1] & 0xFFL) << 16) | ((h[2] & 0xFFL) << 8) | (h[3] & 0xFFL);
            return String.format("%08d", n % 100_000_000L);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
