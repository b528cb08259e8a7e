/* Part of the replacement for the app's vendor server: homes, rooms, family members and the device lists
 * (/v1/home/*, /v2/home/list, /v1/room/*, /v1/homePerson/*, /v2/homePerson/add, /v2/device/*, /v1/device/*). */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.onPrefix;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * A home ("home": userId, name, address fields) belongs to one account, which has one primary home
 * (user.primaryHomeId). Rooms ("room": homeId, name, sort) and members ("homePerson": homeId, name,
 * mobileOrEmail, type 2 = all devices / 1 = the listed deviceIds) belong to a home. A device ("device", keyed
 * "deviceId": the app's Device fields plus userId = its admin, homeId, roomId) sits in one of its admin's
 * homes. Others reach a device as a member of its home, or through a "deviceUser" row (deviceId, userId,
 * role, authData) that the lock families add; those devices make the shared list.
 */
public final class HomeHandlers {
    public static final String ROLE_ADMIN = "admin";
    public static final String ROLE_SUB_ADMIN = "user";
    public static final String ROLE_USER = "staff";
    static Crud homes;
    static Crud rooms;
    static Crud persons;

    private HomeHandlers() {
    }

    static void register() {
        homes = new Crud("/v1/home", "home", "home").view(HomeHandlers::homeView)
                .onDelete((r, home) -> {
                    if (table("home").where("userId", r.uid()).size() < 2) {
                        throw fail(BthomeServer.BAD_REQUEST, "Keep at least one home");
                    }
                    if (!table("device").where("homeId", home.get("id")).isEmpty()) {
                        throw fail(BthomeServer.BAD_REQUEST, "This home still has devices, move or delete them first");
                    }
                    dropHome(home);
                });
        on("/v2/home/list", homes::list);
        onPrefix("/v1/home/primary/", r -> {
            r.user.add("primaryHomeId", homes.find(r, r.id()).get("id"));
            return null;
        });
        on("/v1/home/autoSwitchHome", r -> {
            r.user.addProperty("autoSwitchHome", r.integer("status"));
            return null;
        });
        on("/v1/home/rooms/sort", r -> {
            homes.find(r, r.lng("id"));
            JsonElement ids = r.get("roomList");
            for (int i = 0; ids != null && i < ids.getAsJsonArray().size(); i++) {
                JsonObject room = rooms.find(r, ids.getAsJsonArray().get(i).getAsLong());
                if (!same(room.get("homeId"), r.lng("id"))) {
                    throw fail(BthomeServer.NOT_FOUND, "The room does not exist");
                }
                room.addProperty("sort", i);
            }
            return null;
        });

        rooms = new Crud("/v1/room", "room", "room").parent("homeId", "home")
                .view((r, room) -> {
                    JsonObject v = room.deepCopy();
                    v.addProperty("deviceAmount", table("device").where("roomId", room.get("id")).size());
                    return v;
                })
                .onAdd((r, room) -> room.addProperty("sort", table("room").where("homeId", room.get("homeId")).size()))
                .onDelete((r, room) -> table("device").where("roomId", room.get("id")).forEach(d -> d.remove("roomId")));
        on("/v1/room/suggestionRoomNameList", r -> List.of("Living room", "Master bedroom", "Second bedroom",
                "Kitchen", "Dining room", "Study", "Balcony", "Bathroom"));

        persons = new Crud("/v1/homePerson", "homePerson", "member").parent("homeId", "home")
                .view(HomeHandlers::personView)
                .onAdd((r, p) -> {
                    if (str(p, "mobileOrEmail") == null) {
                        throw fail(BthomeServer.BAD_REQUEST, "Please enter the member's mobile number or email");
                    }
                });
        on("/v2/homePerson/add", persons::add);

        on("/v2/device/list", HomeHandlers::deviceList);
        on("/v2/device/sharedDevice/list", HomeHandlers::sharedList);
        on("/v1/device/update", r -> moveOrEdit(r, true));
        on("/v1/device/configBelong", r -> moveOrEdit(r, false));
    }

    // ---- homes ----

    static JsonObject createHome(long userId, String name) {
        JsonObject home = new JsonObject();
        home.addProperty("userId", userId);
        home.addProperty("name", name);
        home.addProperty("createTime", BthomeServer.now());
        return table("home").insert(home);
    }

    /** The account's primary home: the one it chose while it exists, else its first. */
    public static JsonObject primaryHome(long userId) {
        JsonObject user = table("user").get(userId);
        JsonObject chosen = user == null || !user.has("primaryHomeId") ? null : table("home").get(user.get("primaryHomeId").getAsLong());
        if (chosen != null && same(chosen.get("userId"), userId)) {
            return chosen;
        }
        List<JsonObject> own = table("home").where("userId", userId);
        return own.isEmpty() ? null : own.get(0);
    }

    /** Removes a home's rooms and members; its devices are left without a home. */
    static void dropHome(JsonObject home) {
        table("room").removeWhere("homeId", home.get("id"));
        table("homePerson").removeWhere("homeId", home.get("id"));
        table("device").where("homeId", home.get("id")).forEach(d -> {
            d.remove("homeId");
            d.remove("roomId");
        });
    }

    /** Serves both Home (list) and HomeInfo (info/{id}). */
    private static Object homeView(Req r, JsonObject home) {
        JsonObject v = home.deepCopy();
        JsonObject primary = primaryHome(r.uid());
        v.addProperty("isPrimary", primary != null && same(primary.get("id"), home.get("id")));
        v.addProperty("roomAmount", table("room").where("homeId", home.get("id")).size());
        v.addProperty("deviceAmount", table("device").where("homeId", home.get("id")).size());
        v.addProperty("personCount", table("homePerson").where("homeId", home.get("id")).size());
        JsonObject owner = table("user").get(home.get("userId").getAsLong());
        if (owner != null) {
            v.addProperty("createUser", str(owner, "nickName"));
            v.addProperty("createUserHeadImgUrl", str(owner, "headImgurl"));
        }
        return v;
    }

    /** Serves HomePerson (list) and HomePersonInfo (info/{id}); a registered member shows its head image. */
    private static Object personView(Req r, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("mobile", str(p, "mobileOrEmail"));
        JsonObject u = AccountHandlers.account(str(p, "mobileOrEmail"));
        if (u != null) {
            v.addProperty("headImgUrl", str(u, "headImgurl"));
        }
        return v;
    }

    // ---- devices ----

    /** Stores a device for its admin, in the admin's primary home unless it names one. */
    static JsonObject addDevice(long userId, JsonObject device) {
        device.addProperty("userId", userId);
        if (str(device, "homeId") == null && primaryHome(userId) != null) {
            device.add("homeId", primaryHome(userId).get("id"));
        }
        if (!device.has("createTime")) {
            device.addProperty("createTime", BthomeServer.now());
        }
        return table("device").insert(device);
    }

    /** The caller's role on the device ("admin", "user" = sub-admin, "staff" = user), or null without access. */
    public static String role(Req r, JsonObject device) {
        return reachable(r).get(device.get("deviceId").getAsLong());
    }

    /** The device the caller can reach, or the "does not exist" error. */
    public static JsonObject device(Req r, Long deviceId) {
        JsonObject d = table("device").get(deviceId);
        if (d == null || role(r, d) == null) {
            throw fail(BthomeServer.NOT_FOUND, "The device does not exist");
        }
        return d;
    }

    /** A Device as the caller sees it: its role and the room name added. */
    public static JsonObject deviceView(JsonObject d, String role) {
        JsonObject v = d.deepCopy();
        v.addProperty("role", role);
        JsonObject room = str(d, "roomId") == null ? null : table("room").get(d.get("roomId").getAsLong());
        if (room != null) {
            v.addProperty("roomName", str(room, "name"));
        }
        return v;
    }

    /** Device id to role, for every device the caller reaches: own, through a home membership, through deviceUser. */
    private static Map<Long, String> reachable(Req r) {
        Map<Long, String> out = new LinkedHashMap<>();
        List<JsonObject> memberships = new ArrayList<>();
        for (String key : new String[]{"mobile", "email"}) {
            if (str(r.user, key) != null) {
                memberships.addAll(table("homePerson").where("mobileOrEmail", str(r.user, key)));
            }
        }
        for (JsonObject p : memberships) {
            List<String> ids = str(p, "deviceIds") == null ? List.of() : List.of(str(p, "deviceIds").split(","));
            for (JsonObject d : table("device").where("homeId", p.get("homeId"))) {
                if (same(p.get("type"), 2) || ids.contains(d.get("deviceId").getAsString())) {
                    out.put(d.get("deviceId").getAsLong(), ROLE_USER);
                }
            }
        }
        for (JsonObject du : table("deviceUser").where("userId", r.uid())) {
            if (table("device").get(du.get("deviceId").getAsLong()) != null) {
                out.put(du.get("deviceId").getAsLong(), str(du, "role") == null ? ROLE_USER : str(du, "role"));
            }
        }
        for (JsonObject d : table("device").where("userId", r.uid())) {
            out.put(d.get("deviceId").getAsLong(), ROLE_ADMIN);
        }
        return out;
    }

    /** The caller's own devices, by home, room, unassigned (unBinded), type; shared=true gives the shared list. */
    private static Object deviceList(Req r) {
        if (r.isTrue("shared")) {
            return sharedList(r);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : table("device").where("userId", r.uid())) {
            if ((r.get("homeId") == null || same(d.get("homeId"), r.get("homeId")))
                    && (r.get("roomId") == null || same(d.get("roomId"), r.get("roomId")))
                    && (!r.isTrue("unBinded") || str(d, "roomId") == null)
                    && (r.get("deviceType") == null || same(d.get("deviceType"), r.get("deviceType")))) {
                out.add(deviceView(d, ROLE_ADMIN));
            }
        }
        return r.get("limit") == null ? out : out.subList(0, Math.min(out.size(), r.integer("limit")));
    }

    /** Devices of others the caller reaches, with its role on each. */
    private static Object sharedList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        reachable(r).forEach((id, role) -> {
            if (!role.equals(ROLE_ADMIN)) {
                out.add(deviceView(table("device").get(id), role));
            }
        });
        return out;
    }

    /** The admin renames or moves a device; a room puts it in the room's home. */
    private static Object moveOrEdit(Req r, boolean edit) {
        JsonObject d = device(r, r.lng("deviceId"));
        if (!ROLE_ADMIN.equals(role(r, d))) {
            throw fail(BthomeServer.BAD_REQUEST, "Only the device's administrator can do this");
        }
        if (r.get("roomId") != null) {
            JsonObject room = rooms.find(r, r.lng("roomId"));
            d.add("roomId", room.get("id"));
            d.add("homeId", room.get("homeId"));
        }
        if (edit) {
            BthomeServer.merge(d, r.body, "deviceId", "roomId", "userId", "homeId");
        }
        return null;
    }
}
