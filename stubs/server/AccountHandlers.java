/* Part of the replacement for the app's vendor server: accounts, verification codes and sign-in
 * (/v1/app/user/*, /v1/user/*). */
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static server.BthomeServer.fail;
import static server.BthomeServer.on;
import static server.BthomeServer.table;

/**
 * Accounts are rows of "user" (mobile, email, password, openId, nickName, headImgurl, primaryHomeId, ...);
 * "token" maps tokens to accounts; "vcode" keeps every code issued (endpoint, scene, code, used, time).
 * A one-tap token of the Umeng verify stand-in reads "umverify-&lt;mobile&gt;"; a WeChat code "wxcode-&lt;openId&gt;"
 * (any other code is its own openId).
 */
final class AccountHandlers {
    /** Codes the app's screens tell apart: 400012 on a register code means "account exists"; 400013/15/16 leave the code screen. */
    static final int ACCOUNT_EXISTS = 400012;
    static final int NO_ACCOUNT = 400013;
    static final int WRONG_CODE = 400014;
    static final int CODE_USED = 400015;
    static final int WRONG_PASSWORD = 400017;
    static final int WX_TAKEN = 400018;
    static final int BAD_ONE_TAP = 400019;
    /** Code 1 of loginWx: data is the openId, with which the app goes on to register (BtbutlerNetException.WX_BIND). */
    static final int WX_BIND = 1;
    /** VcodeEnum: LOGIN 1, CHANGE_MOBILE 2, DELETE_LOCK 3, REGISTER 4, BIND_MOBILE 5, MISS_PASSWORD 6, CHANGE_EMAIL 7, CANCEL_ACCOUNT 8. */
    private static final List<Integer> NEW_ENDPOINT_SCENES = List.of(2, 4, 5, 7);
    private static final List<Integer> OWN_ENDPOINT_SCENES = List.of(1, 6);
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountHandlers() {
    }

    static void register() {
        String u = "/v1/app/user/";
        BthomeServer.open(u + "getCode", u + "login", u + "loginPwd", u + "loginEmail", u + "loginCodeByEmail",
                u + "loginYm", u + "loginWx", u + "regist", u + "emailRegist", u + "resetPassword");
        on(u + "getCode", AccountHandlers::getCode);
        on(u + "login", r -> r.issueToken(codeSignIn(r.str("mobile"), r.str("vcode"))));
        on(u + "loginCodeByEmail", r -> r.issueToken(codeSignIn(r.str("email"), r.str("vcode"))));
        on(u + "loginPwd", r -> r.issueToken(passwordSignIn(r.str("mobile"), r.str("password"))));
        on(u + "loginEmail", r -> r.issueToken(passwordSignIn(r.str("email"), r.str("password"))));
        on(u + "loginYm", AccountHandlers::oneTap);
        on(u + "loginWx", AccountHandlers::wechat);
        on(u + "regist", r -> r.issueToken(registerUser(r, r.str("mobile"), null)));
        on(u + "emailRegist", r -> r.issueToken(registerUser(r, null, r.str("email"))));
        on(u + "resetPassword", AccountHandlers::resetByCode);
        on(u + "setPassword", r -> set(r.user, "password", required(r.str("password"), "Please enter the password")));
        on(u + "checkCode", AccountHandlers::checkCode);
        on(u + "auth/resetPassword", AccountHandlers::resetByTicket);
        on(u + "logout", AccountHandlers::logout);
        on(u + "deleteAccountSelf", AccountHandlers::deleteAccount);
        on(u + "bindWx", AccountHandlers::bindWx);
        on(u + "unbindWx", r -> {
            r.user.remove("openId");
            return set(r.user, "isWxBind", 0);
        });
        on(u + "info/get", AccountHandlers::info);
        // The one-tap page's quality score (LoginSelectPresenter only logs it), when "umverify.url" points here
        BthomeServer.open("/api/demo/info");
        on("/api/demo/info", r -> null);
        on("/v1/user/nickName/update", r -> set(r.user, "nickName", required(r.str("nickName"), "Please enter the nickname")));
        on("/v1/user/realName/update", r -> set(r.user, "realName", r.str("realName")));
        on("/v1/user/headImg/update", AccountHandlers::headImg);
        on("/v1/user/mobile/update", r -> changeEndpoint(r, "mobile", r.str("oldMobile"), r.str("newMobile")));
        on("/v1/user/email/update", r -> changeEndpoint(r, "email", r.str("oldEmail"), r.str("newEmail")));
        on("/v1/user/mobile/upload", r -> {
            r.user.add("mobileInfo", r.body.deepCopy());
            return set(r.user, "cid", r.str("cid"));
        });
    }

    // ---- accounts ----

    static JsonObject account(String mobileOrEmail) {
        if (mobileOrEmail == null || mobileOrEmail.isEmpty()) {
            return null;
        }
        JsonObject u = table("user").first("mobile", mobileOrEmail);
        return u != null ? u : table("user").first("email", mobileOrEmail);
    }

    /** A new account with its default home. */
    static JsonObject createUser(String mobile, String email) {
        JsonObject u = new JsonObject();
        if (mobile != null) {
            u.addProperty("mobile", mobile);
        }
        if (email != null) {
            u.addProperty("email", email);
        }
        u.addProperty("nickName", mobile != null ? mobile : email);
        u.addProperty("isWxBind", 0);
        u.addProperty("autoSwitchHome", 0);
        u.addProperty("smsNoticeRest", 0);
        u.addProperty("voiceNoticeRest", 0);
        u.addProperty("createTime", BthomeServer.now());
        u.addProperty("updateTime", BthomeServer.now());
        table("user").insert(u);
        HomeHandlers.createHome(u.get("id").getAsLong(), "My Home");
        return u;
    }

    static String newToken(long userId) {
        JsonObject t = new JsonObject();
        t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("userId", userId);
        return table("token").insert(t).get("token").getAsString();
    }

    private static JsonObject existing(String endpoint) {
        JsonObject u = account(required(endpoint, "Please enter the account"));
        if (u == null) {
            throw fail(NO_ACCOUNT, "This account is not registered");
        }
        return u;
    }

    private static long id(JsonObject u) {
        return u.get("id").getAsLong();
    }

    private static Object set(JsonObject u, String key, Object value) {
        u.add(key, BthomeServer.GSON.toJsonTree(value));
        u.addProperty("updateTime", BthomeServer.now());
        return null;
    }

    private static String required(String value, String msg) {
        if (value == null || value.trim().isEmpty()) {
            throw fail(BthomeServer.BAD_REQUEST, msg);
        }
        return value.trim();
    }

    // ---- codes ----

    private static Object getCode(Req r) {
        String endpoint = required(r.str("endpoint"), "Please enter the mobile number or email");
        Integer scene = r.integer("scene");
        JsonObject u = account(endpoint);
        if (u != null && NEW_ENDPOINT_SCENES.contains(scene)) {
            throw fail(ACCOUNT_EXISTS, "This account is already registered");
        }
        if (u == null && OWN_ENDPOINT_SCENES.contains(scene)) {
            throw fail(NO_ACCOUNT, "This account is not registered");
        }
        JsonObject c = new JsonObject();
        c.addProperty("endpoint", endpoint);
        c.addProperty("type", r.integer("type"));
        c.addProperty("scene", scene);
        // Unlike a real code service, no SMS or email is sent; the code only sits in "vcode", and
        // tests read it through BthomeServer.lastCode.
        c.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        c.addProperty("used", false);
        c.addProperty("time", System.currentTimeMillis());
        table("vcode").insert(c);
        return null;
    }

    static JsonObject latestCode(String endpoint) {
        List<JsonObject> l = table("vcode").where("endpoint", endpoint);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Accepts the last code issued to the endpoint, once and within its life. */
    static void useCode(String endpoint, String vcode) {
        JsonObject c = latestCode(endpoint);
        if (c == null || vcode == null || !c.get("code").getAsString().equals(vcode.trim())) {
            throw fail(WRONG_CODE, "Wrong verification code");
        }
        if (c.get("used").getAsBoolean() || System.currentTimeMillis() - c.get("time").getAsLong() > CODE_LIFE_MS) {
            throw fail(CODE_USED, "The verification code has expired, please get a new one");
        }
        c.addProperty("used", true);
    }

    private static boolean codeMatches(String endpoint, String vcode) {
        JsonObject c = endpoint == null ? null : latestCode(endpoint);
        return c != null && c.get("code").getAsString().equals(vcode);
    }

    // ---- sign-in and registration ----

    private static long codeSignIn(String endpoint, String vcode) {
        JsonObject u = existing(endpoint);
        useCode(endpoint.trim(), vcode);
        return id(u);
    }

    private static long passwordSignIn(String endpoint, String password) {
        JsonObject u = existing(endpoint);
        if (BthomeServer.str(u, "password") == null || !BthomeServer.str(u, "password").equals(password)) {
            throw fail(WRONG_PASSWORD, "Wrong password");
        }
        return id(u);
    }

    private static long registerUser(Req r, String mobile, String email) {
        String endpoint = required(mobile != null ? mobile : email, "Please enter the mobile number or email");
        if (account(endpoint) != null) {
            throw fail(ACCOUNT_EXISTS, "This account is already registered");
        }
        String openId = r.str("openId");
        if (openId != null && table("user").first("openId", openId) != null) {
            throw fail(WX_TAKEN, "This WeChat account is bound to another account");
        }
        useCode(endpoint, r.str("vcode"));
        JsonObject u = createUser(mobile == null ? null : endpoint, email == null ? null : endpoint);
        if (r.str("country") != null) {
            u.addProperty("country", r.str("country"));
        }
        if (openId != null) {
            u.addProperty("openId", openId);
            u.addProperty("isWxBind", 1);
        }
        return id(u);
    }

    private static Object oneTap(Req r) {
        String token = r.str("token");
        if (token == null || !token.startsWith("umverify-") || token.length() == "umverify-".length()) {
            throw fail(BAD_ONE_TAP, "One-tap sign-in failed, please sign in another way");
        }
        // The mobile is taken from the token text itself. In Umeng's one-tap flow the server
        // instead exchanges the token with Umeng for the number, which this stub never does.
        String mobile = token.substring("umverify-".length());
        JsonObject u = account(mobile);
        return r.issueToken(id(u != null ? u : createUser(mobile, null)));
    }

    private static String openId(String wxCode) {
        String code = required(wxCode, "WeChat authorization failed");
        // The openId is taken from the code text. In WeChat's OAuth flow the server instead
        // exchanges the code with WeChat for the openId, which this stub never does.
        return code.startsWith("wxcode-") ? code.substring("wxcode-".length()) : code;
    }

    private static Object wechat(Req r) {
        String openId = openId(r.str("code"));
        JsonObject u = table("user").first("openId", openId);
        if (u == null) {
            throw new BthomeServer.ApiError(WX_BIND, "Please bind a mobile number", openId);
        }
        return r.issueToken(id(u));
    }

    private static Object bindWx(Req r) {
        String openId = openId(r.str("code"));
        JsonObject other = table("user").first("openId", openId);
        if (other != null && id(other) != r.uid()) {
            throw fail(WX_TAKEN, "This WeChat account is bound to another account");
        }
        r.user.addProperty("openId", openId);
        return set(r.user, "isWxBind", 1);
    }

    // ---- passwords ----

    private static Object resetByCode(Req r) {
        JsonObject u = existing(r.str("endpoint"));
        String password = required(r.str("password"), "Please enter the password");
        useCode(r.str("endpoint").trim(), r.str("vcode"));
        return set(u, "password", password);
    }

    /** Checks a code of the caller's own mobile or email; a good one gives a ticket (uuid) for auth/resetPassword. */
    private static Object checkCode(Req r) {
        JsonObject result = new JsonObject();
        String endpoint = r.str("endpoint");
        JsonObject u = account(endpoint);
        boolean checked = u != null && id(u) == r.uid();
        if (checked) {
            try {
                useCode(endpoint.trim(), r.str("vcode"));
            } catch (BthomeServer.ApiError e) {
                checked = false;
            }
        }
        result.addProperty("checked", checked);
        if (checked) {
            JsonObject t = new JsonObject();
            t.addProperty("uuid", UUID.randomUUID().toString());
            t.addProperty("userId", r.uid());
            result.addProperty("uuid", table("resetTicket").insert(t).get("uuid").getAsString());
        }
        return result;
    }

    private static Object resetByTicket(Req r) {
        JsonObject t = table("resetTicket").first("uuid", r.str("uuid"));
        if (t == null || t.get("userId").getAsLong() != r.uid()) {
            throw fail(CODE_USED, "The verification has expired, please verify again");
        }
        String password = required(r.str("password"), "Please enter the password");
        table("resetTicket").remove(t.get("id").getAsLong());
        return set(r.user, "password", password);
    }

    // ---- session and account ----

    private static Object logout(Req r) {
        table("token").removeWhere("token", r.token);
        if (r.str("clientId") != null && BthomeServer.same(r.user.get("cid"), r.str("clientId"))) {
            r.user.remove("cid");
        }
        return null;
    }

    /** Takes a code of the caller's mobile (or email), then removes the account, its homes and all its rows. */
    private static Object deleteAccount(Req r) {
        String mobile = BthomeServer.str(r.user, "mobile");
        String email = BthomeServer.str(r.user, "email");
        useCode(codeMatches(mobile, r.str("vcode")) || email == null ? mobile : email, r.str("vcode"));
        long uid = r.uid();
        for (JsonObject home : table("home").where("userId", uid)) {
            HomeHandlers.dropHome(home);
        }
        for (Table t : List.of(table("token"), table("device"), table("message"), table("deviceUser"), table("resetTicket"))) {
            t.removeWhere("userId", uid);
        }
        table("user").remove(uid);
        return null;
    }

    private static Object info(Req r) {
        JsonObject u = r.user.deepCopy();
        u.remove("password");
        u.remove("mobileInfo");
        u.addProperty("deviceCount", table("device").where("userId", r.uid()).size());
        u.addProperty("sceneCount", 0);
        return u;
    }

    /** The image arrives base64-encoded (or as a URL); it is kept and served at the profile's headImgurl. */
    private static Object headImg(Req r) {
        String img = required(r.str("headImg"), "Please choose a picture");
        String url = img;
        if (!img.startsWith("http")) {
            String ext = r.str("imgExt") == null ? "jpg" : r.str("imgExt").replace(".", "");
            byte[] bytes = Base64.getMimeDecoder().decode(img.contains(",") ? img.substring(img.indexOf(',') + 1) : img);
            url = BthomeServer.putFile("head/" + r.uid() + "-" + System.nanoTime() + "." + ext, bytes);
        }
        return set(r.user, "headImgurl", url);
    }

    /** Moves the account to a new mobile or email, proved by a code sent to the new one. */
    private static Object changeEndpoint(Req r, String key, String oldValue, String newValue) {
        String value = required(newValue, "Please enter the new " + key);
        JsonObject other = account(value);
        if (other != null && id(other) != r.uid()) {
            throw fail(ACCOUNT_EXISTS, "This " + key + " is already registered");
        }
        if (BthomeServer.str(r.user, key) != null && !BthomeServer.str(r.user, key).equals(oldValue)) {
            throw fail(BthomeServer.BAD_REQUEST, "The old " + key + " is not this account's");
        }
        useCode(value, r.str("vcode"));
        return set(r.user, key, value);
    }
}
