/* Part of the replacement for the app's vendor server: what the home cards call besides the home, sensor and
 * camera families: a lock's voice switch (/v1/lock/voice) and giving back a received device (/v1/device/cancelReceived). */
package server;

import com.google.gson.JsonObject;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.table;

/** The voice switch is the lock's "voiceStatus" (1 muted); a received device is a "deviceUser" row of the caller. */
public final class MainHandlers {
    private MainHandlers() {
    }

    static void register() {
        on("/v1/lock/voice", r -> {
            HomeHandlers.device(r, r.lng("deviceId")).addProperty("voiceStatus", r.integer("status"));
            return null;
        });
        on("/v1/device/cancelReceived", r -> {
            JsonObject d = HomeHandlers.device(r, r.lng("deviceId"));
            if (HomeHandlers.ROLE_ADMIN.equals(HomeHandlers.role(r, d))) {
                throw fail(BthomeServer.BAD_REQUEST, "The administrator cannot give the device back, delete it instead");
            }
            table("deviceUser").where("deviceId", d.get("deviceId")).stream().filter(du -> BthomeServer.same(du.get("userId"), r.uid()))
                    .forEach(du -> table("deviceUser").remove(du.get("id").getAsLong()));
            return null;
        });
    }
}
