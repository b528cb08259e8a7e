/* Part of the replacement for the app's vendor server: a lock's users and its mobile keys' life (/v1/staff/*: the
 * lock's users; /v1/manager/*: its sub-admins; /v2/manager/list: everyone who uses the lock, by role;
 * /v2/manager/homePersonInfo: a family member's permissions on the lock, read, or set when the body carries
 * authData; /v1/mkey/add|update|delete|share|cancel|delegate). */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.same;
import static server.BthomeServer.str;
import static server.BthomeServer.table;

/**
 * A user or sub-admin of a lock is a "deviceUser" row (HomeHandlers: deviceId, userId, role "staff" or "user",
 * authData; and name, the name the lock's admin gave them, createUser, createTime). Family members are the
 * registered accounts among the lock's home's members ("homePerson"); their permissions on a lock are
 * "familyAuth" rows (deviceId, userId, authData). A user's credentials are the "authority" rows of the lock that
 * they added (userId). Mobile keys are LockHandlers' "mkey" rows.
 */
public final class LockAuthHandlers {
    static final String ROLE_FAMILY = "home_user";

    private LockAuthHandlers() {
    }

    static void register() {
        on("/v1/staff/add", r -> addUser(r, HomeHandlers.ROLE_USER));
        on("/v1/manager/add", r -> addUser(r, HomeHandlers.ROLE_SUB_ADMIN));
        on("/v1/staff/list", r -> users(r, HomeHandlers.ROLE_USER));
        on("/v1/manager/list", r -> users(r, HomeHandlers.ROLE_SUB_ADMIN));
        on("/v2/manager/list", r -> users(r, null));
        on("/v1/staff/info", r -> info(user(r, HomeHandlers.ROLE_USER)));
        on("/v1/manager/info", r -> info(user(r, HomeHandlers.ROLE_SUB_ADMIN)));
        on("/v1/staff/update", r -> update(r, HomeHandlers.ROLE_USER));
        on("/v1/manager/update", r -> update(r, HomeHandlers.ROLE_SUB_ADMIN));
        on("/v1/staff/delete", r -> {
            table("deviceUser").remove(user(r, HomeHandlers.ROLE_USER).get("id").getAsLong());
            return null;
        });
        on("/v1/manager/delete", r -> {
            table("deviceUser").remove(user(r, HomeHandlers.ROLE_SUB_ADMIN).get("id").getAsLong());
            return null;
        });
        on("/v1/staff/auth", r -> {
            JsonObject u = user(r, HomeHandlers.ROLE_USER);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : table("authority").where("deviceId", u.get("deviceId"))) {
                if (same(a.get("userId"), u.get("userId"))) {
                    out.add(a);
                }
            }
            return out;
        });
        on("/v2/manager/homePersonInfo", LockAuthHandlers::familyMember);

        on("/v1/mkey/add", r -> {
            JsonObject d = manager(r);
            JsonObject k = BthomeServer.merge(new JsonObject(), r.body, "keyId", "userId", "receiverId");
            k.addProperty("keyId", LockHandlers.newKeyId());
            k.add("deviceId", d.get("deviceId"));
            k.addProperty("userId", r.uid());
            k.addProperty("keyName", required(r.str("mkeyName"), "Please enter the key's name"));
            k.addProperty("isUsed", 0);
            k.addProperty("createTime", BthomeServer.now());
            table("mkey").insert(k);
            JsonObject out = new JsonObject();
            out.add("keyId", k.get("keyId"));
            return out;
        });
        on("/v1/mkey/update", r -> {
            JsonObject k = created(r);
            BthomeServer.merge(k, r.body, "keyId", "deviceId", "userId", "receiverId");
            if (r.str("mkeyName") != null) {
                k.addProperty("keyName", required(r.str("mkeyName"), "Please enter the key's name"));
            }
            return null;
        });
        on("/v1/mkey/delete", r -> {
            JsonObject k = created(r);
            if (same(k.get("authTime"), 0)) {
                throw fail(BthomeServer.BAD_REQUEST, "Your own key cannot be deleted");
            }
            table("mkey").remove(k.get("id").getAsLong());
            return null;
        });
        on("/v1/mkey/share", r -> {
            JsonObject k = created(r);
            k.addProperty("shareId", LockHandlers.newKeyId());
            JsonObject out = new JsonObject();
            out.add("shareId", k.get("shareId"));
            return out;
        });
        on("/v1/mkey/cancel", r -> {
            JsonObject k = created(r);
            k.remove("receiverId");
            k.remove("receiveTime");
            k.remove("shareId");
            return null;
        });
        on("/v1/mkey/delegate", r -> {
            JsonObject k = created(r);
            JsonObject to = account(r);
            k.add("receiverId", to.get("id"));
            k.addProperty("receiveTime", BthomeServer.now());
            return null;
        });
    }

    // ---- users ----

    /** The lock of the body's deviceId, which the caller administers (admin or sub-admin). */
    private static JsonObject manager(Req r) {
        JsonObject d = LockHandlers.lock(r);
        String role = HomeHandlers.role(r, d);
        if (!HomeHandlers.ROLE_ADMIN.equals(role) && !HomeHandlers.ROLE_SUB_ADMIN.equals(role)) {
            throw fail(BthomeServer.BAD_REQUEST, "Only the lock's administrators can do this");
        }
        return d;
    }

    /** The registered account of the body's "account" (mobile or email), not the caller's own. */
    private static JsonObject account(Req r) {
        JsonObject u = AccountHandlers.account(required(r.str("account"), "Please enter the account"));
        if (u == null) {
            throw fail(BthomeServer.BAD_REQUEST, "The account is not registered");
        }
        if (same(u.get("id"), r.uid())) {
            throw fail(BthomeServer.BAD_REQUEST, "You cannot add yourself");
        }
        return u;
    }

    private static Object addUser(Req r, String role) {
        JsonObject d = manager(r);
        JsonObject u = account(r);
        if (same(d.get("userId"), u.get("id")) || !table("deviceUser").where("userId", u.get("id")).stream()
                .filter(du -> same(du.get("deviceId"), d.get("deviceId"))).toList().isEmpty()) {
            throw fail(BthomeServer.BAD_REQUEST, "The user has been added");
        }
        JsonObject du = new JsonObject();
        du.add("deviceId", d.get("deviceId"));
        du.add("userId", u.get("id"));
        du.addProperty("role", role);
        du.addProperty("name", required(r.str("name"), "Please enter the name"));
        du.addProperty("authData", r.str("authData"));
        du.add("createUser", r.user.get("nickName"));
        du.addProperty("createTime", BthomeServer.now());
        table("deviceUser").insert(du);
        JsonObject out = new JsonObject();
        out.add("userId", u.get("id"));
        return out;
    }

    /** The users of the lock of one role (ManagerResult / StaffResult rows), or everyone with a null role. */
    private static Object users(Req r, String role) {
        JsonObject d = LockHandlers.lock(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject du : table("deviceUser").where("deviceId", d.get("deviceId"))) {
            if (role == null || role.equals(str(du, "role"))) {
                out.add(view(du.get("userId").getAsLong(), str(du, "name"), str(du, "role")));
            }
        }
        if (role == null) {
            for (JsonObject[] m : family(d)) {
                out.add(view(m[1].get("id").getAsLong(), str(m[0], "name"), ROLE_FAMILY));
            }
        }
        return out;
    }

    private static JsonObject view(long userId, String name, String role) {
        JsonObject v = new JsonObject();
        v.addProperty("userId", userId);
        v.addProperty("userName", name);
        v.addProperty("role", role);
        return v;
    }

    /** The home members who reach the lock and have an account, with that account: {homePerson, user}. */
    private static List<JsonObject[]> family(JsonObject d) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject p : table("homePerson").where("homeId", d.get("homeId"))) {
            JsonObject u = AccountHandlers.account(str(p, "mobileOrEmail"));
            List<String> ids = str(p, "deviceIds") == null ? List.of() : List.of(str(p, "deviceIds").split(","));
            if (u != null && !same(u.get("id"), d.get("userId"))
                    && (same(p.get("type"), 2) || ids.contains(d.get("deviceId").getAsString()))) {
                out.add(new JsonObject[]{p, u});
            }
        }
        return out;
    }

    /** The lock's user of the body's userId and this role. */
    private static JsonObject user(Req r, String role) {
        JsonObject d = manager(r);
        for (JsonObject du : table("deviceUser").where("deviceId", d.get("deviceId"))) {
            if (same(du.get("userId"), r.get("userId")) && role.equals(str(du, "role"))) {
                return du;
            }
        }
        throw fail(BthomeServer.NOT_FOUND, "The user does not exist");
    }

    /** StaffInfoResult / ManagerInfoResult. */
    private static JsonObject info(JsonObject du) {
        JsonObject u = table("user").get(du.get("userId").getAsLong());
        JsonObject v = view(du.get("userId").getAsLong(), str(du, "name"), str(du, "role"));
        v.add("mobile", u.get("mobile"));
        v.add("email", u.get("email"));
        v.add("authData", du.get("authData"));
        v.add("createUser", du.get("createUser"));
        v.add("createTime", du.get("createTime"));
        return v;
    }

    private static Object update(Req r, String role) {
        JsonObject du = user(r, role);
        if (r.get("name") != null) {
            du.addProperty("name", required(r.str("name"), "Please enter the name"));
        }
        if (r.get("authData") != null) {
            du.add("authData", r.get("authData"));
        }
        return null;
    }

    /** A family member's details and permissions on the lock (HomePersonInfo2); with authData, sets them. */
    private static Object familyMember(Req r) {
        JsonObject d = manager(r);
        for (JsonObject[] m : family(d)) {
            if (!same(m[1].get("id"), r.get("userId"))) {
                continue;
            }
            JsonObject auth = null;
            for (JsonObject a : table("familyAuth").where("deviceId", d.get("deviceId"))) {
                if (same(a.get("userId"), m[1].get("id"))) {
                    auth = a;
                }
            }
            if (r.get("authData") != null) {
                if (auth == null) {
                    auth = new JsonObject();
                    auth.add("deviceId", d.get("deviceId"));
                    auth.add("userId", m[1].get("id"));
                    table("familyAuth").insert(auth);
                }
                auth.add("authData", r.get("authData"));
                return null;
            }
            JsonObject v = view(m[1].get("id").getAsLong(), str(m[0], "name"), ROLE_FAMILY);
            v.add("mobile", m[1].get("mobile"));
            v.add("email", m[1].get("email"));
            v.add("authData", auth == null ? null : auth.get("authData"));
            JsonObject home = table("home").get(d.get("homeId").getAsLong());
            JsonObject owner = home == null ? null : table("user").get(home.get("userId").getAsLong());
            v.add("createUser", owner == null ? null : owner.get("nickName"));
            v.add("createTime", m[0].get("createTime"));
            return v;
        }
        throw fail(BthomeServer.NOT_FOUND, "The member does not exist");
    }

    // ---- mobile keys ----

    /** The key of the body's keyId that the caller created. */
    private static JsonObject created(Req r) {
        JsonObject k = table("mkey").first("keyId", r.str("keyId"));
        if (k == null || !same(k.get("userId"), r.uid())) {
            throw fail(BthomeServer.NOT_FOUND, "The key does not exist");
        }
        return k;
    }

    private static String required(String value, String msg) {
        if (value == null || value.trim().isEmpty()) {
            throw fail(BthomeServer.BAD_REQUEST, msg);
        }
        return value;
    }
}
