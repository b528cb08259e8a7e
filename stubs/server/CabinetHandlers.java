/* Part of the replacement for the app's vendor server: the cabinet locks' own endpoints
 * (/v1/device/bleCabinet/bind/check, /v1/device/bleCabinet/config) and the lock endpoints the cabinet-lock screens
 * share with the other locks' screens (/v1/authority/*, /v1/lock/delete, /v2/device/battery/update). A cabinet lock's key and unlock password come from its maker's device service
 * (cabinetdevice.WlsDeviceService), which the real server would ask. */
package server;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.onPrefix;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cabinetdevice.WlsDeviceService;

/**
 * A bound cabinet lock is a lock's "device" row (LockHandlers; productCode of a "bleCabinet" product) with the
 * "bleCabinetConfigInfo" (openMode, ledStatus, ledTime) the app sets. Credentials are LockHandlers' "authority" rows;
 * the path's last part (card, password, ...) names the kind, the body's authType is kept.
 */
public final class CabinetHandlers {
    private CabinetHandlers() {
    }

    static void register() {
        on("/v1/device/bleCabinet/bind/check", r -> {
            String mac = r.str("mac");
            JSONObject keys = WlsDeviceService.info(mac);
            if (keys == null) {
                throw fail(BthomeServer.BAD_REQUEST, "The lock is not recognised, please check the device");
            }
            if (table("device").first("mac", mac) != null) {
                throw fail(BthomeServer.BAD_REQUEST, "The lock has been bound, please delete it first");
            }
            JsonObject out = new JsonObject();
            out.addProperty("pwd", keys.optString("password"));
            out.addProperty("secret", keys.optString("lockKey"));
            return out;
        });
        on("/v1/device/bleCabinet/config", r -> {
            JsonObject d = LockHandlers.admin(r, LockHandlers.lock(r));
            JsonObject config = d.has("bleCabinetConfigInfo") ? d.getAsJsonObject("bleCabinetConfigInfo") : new JsonObject();
            BthomeServer.merge(config, r.body, "deviceId");
            d.add("bleCabinetConfigInfo", config);
            return null;
        });

        on("/v1/authority/list", r -> {
            JsonObject d = LockHandlers.lock(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : table("authority").where("deviceId", d.get("deviceId"))) {
                if (r.get("authType") == null || same(a.get("authType"), r.get("authType"))) {
                    out.add(a);
                }
            }
            return out;
        });
        on("/v1/authority/info", r -> authority(r, LockHandlers.lock(r)));
        onPrefix("/v1/authority/add/", r -> {
            JsonObject d = LockHandlers.lock(r);
            String ownerId = r.str("ownerId");
            for (JsonObject a : table("authority").where("deviceId", d.get("deviceId"))) {
                if (same(a.get("authType"), r.get("authType")) && ownerId != null && ownerId.equals(str(a, "ownerId"))) {
                    throw fail(BthomeServer.BAD_REQUEST, "The credential has been added");
                }
            }
            JsonObject a = BthomeServer.merge(new JsonObject(), r.body, "authId");
            a.addProperty("ownerId", ownerId);
            a.addProperty("createTime", BthomeServer.now());
            a.add("createUser", r.user.get("nickName"));
            a.add("userId", r.user.get("id"));
            table("authority").insert(a);
            return null;
        });
        onPrefix("/v1/authority/update/", r -> {
            BthomeServer.merge(authority(r, LockHandlers.lock(r)), r.body, "authId", "deviceId", "ownerId", "authType");
            return null;
        });
        onPrefix("/v1/authority/delete/", r -> {
            table("authority").remove(authority(r, LockHandlers.lock(r)).get("authId").getAsLong());
            return null;
        });

        on("/v1/lock/delete", r -> {
            JsonObject d = LockHandlers.admin(r, LockHandlers.lock(r));
            String endpoint = r.str("mobile") != null ? r.str("mobile") : r.str("email");
            JsonObject code = endpoint == null || !(endpoint.equals(str(r.user, "mobile")) || endpoint.equals(str(r.user, "email")))
                    ? null : AccountHandlers.latestCode(endpoint);
            if (code == null || code.get("used").getAsBoolean() || !code.get("code").getAsString().equals(r.str("vcode"))) {
                throw fail(BthomeServer.BAD_REQUEST, "Wrong verification code");
            }
            code.addProperty("used", true);
            for (String t : new String[]{"authority", "mkey", "lockRecord", "deviceUser"}) {
                table(t).removeWhere("deviceId", d.get("deviceId"));
            }
            table("device").remove(d.get("deviceId").getAsLong());
            return null;
        });
        on("/v2/device/battery/update", r -> {
            HomeHandlers.device(r, r.lng("deviceId")).add("battery", r.get("battery"));
            return null;
        });
    }

    /** The lock's credential of the body's authId. */
    private static JsonObject authority(Req r, JsonObject lock) {
        JsonObject a = table("authority").get(r.lng("authId"));
        if (a == null || !same(a.get("deviceId"), lock.get("deviceId"))) {
            throw fail(BthomeServer.NOT_FOUND, "The credential does not exist");
        }
        return a;
    }
}
