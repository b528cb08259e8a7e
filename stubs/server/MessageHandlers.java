/* Part of the replacement for the app's vendor server: the message center (/v1/app/user/haveMessage,
 * /message, /message/confirm, /message/confirmAll, /message/delete). */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.BthomeServer.on;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * Messages ("message": userId, type 1 urgent / 2 system / 3 user / 4 unlock, msgType, title, desc, isRead,
 * homeId, roomId, deviceId, payload, createTime) are left by the device families through {@link #addMessage}.
 */
public final class MessageHandlers {
    private static final String[] FILTERS = {"type", "msgType", "isRead", "homeId", "roomId"};

    private MessageHandlers() {
    }

    static void register() {
        String u = "/v1/app/user/";
        on(u + "haveMessage", r -> (int) table("message").where("userId", r.uid()).stream()
                .filter(m -> same(m.get("isRead"), 0)).count());
        on(u + "message", MessageHandlers::list);
        on(u + "message/confirm", r -> {
            own(r).addProperty("isRead", 1);
            return null;
        });
        on(u + "message/confirmAll", r -> {
            table("message").where("userId", r.uid()).forEach(m -> m.addProperty("isRead", 1));
            return null;
        });
        on(u + "message/delete", r -> {
            table("message").remove(own(r).get("id").getAsLong());
            return null;
        });
    }

    /** Stores a message for the account, unread, with the names of its home, room and device filled in. */
    public static JsonObject addMessage(long userId, JsonObject m) {
        m.addProperty("userId", userId);
        if (!m.has("isRead")) {
            m.addProperty("isRead", 0);
        }
        if (!m.has("createTime")) {
            m.addProperty("createTime", BthomeServer.now());
        }
        if (m.has("payload") && !m.get("payload").isJsonPrimitive()) {
            m.addProperty("payload", m.get("payload").toString());
        }
        name(m, "homeId", "home", "id", "homeName", "name");
        name(m, "roomId", "room", "id", "roomName", "name");
        name(m, "deviceId", "device", "deviceId", "deviceName", "deviceName");
        return table("message").insert(m);
    }

    private static void name(JsonObject m, String idKey, String tableName, String key, String nameKey, String from) {
        if (m.has(idKey) && !m.has(nameKey)) {
            JsonObject row = table(tableName).first(key, m.get(idKey));
            if (row != null && str(row, from) != null) {
                m.addProperty(nameKey, str(row, from));
            }
        }
    }

    private static JsonObject own(Req r) {
        JsonObject m = table("message").get(r.lng("id"));
        if (m == null || !same(m.get("userId"), r.uid())) {
            throw BthomeServer.fail(BthomeServer.NOT_FOUND, "The message does not exist");
        }
        return m;
    }

    /** Newest first, by the request's filters and time range, a page at a time. */
    private static Object list(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : table("message").where("userId", r.uid())) {
            boolean keep = true;
            for (String f : FILTERS) {
                keep &= r.get(f) == null || same(m.get(f), r.get(f));
            }
            String time = str(m, "createTime");
            keep &= r.str("startTime") == null || time.compareTo(r.str("startTime")) >= 0;
            keep &= r.str("endTime") == null || time.compareTo(r.str("endTime")) <= 0;
            if (keep) {
                out.add(m);
            }
        }
        Collections.reverse(out);
        return Crud.page(r, out);
    }
}
