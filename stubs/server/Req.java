/* Part of the replacement for the app's vendor server: one request as a handler sees it. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The path, the rest of the path after a prefix handler's prefix ({@link #tail}, e.g. the id of
 * "/v1/home/info/{id}"), the JSON body (a non-object body is under "value") and the signed-in account.
 */
public final class Req {
    public final String method;
    public final String path;
    public final String tail;
    public final JsonObject body;
    /** The signed-in account row, or null on an open endpoint called without a valid token. */
    public final JsonObject user;
    public final String token;
    String newToken;

    Req(String method, String path, String tail, JsonElement body, JsonObject user, String token) {
        this.method = method;
        this.path = path;
        this.tail = tail;
        if (body.isJsonObject()) {
            this.body = body.getAsJsonObject();
        } else {
            this.body = new JsonObject();
            this.body.add("value", body);
        }
        this.user = user;
        this.token = token;
    }

    public long uid() {
        return user.get("id").getAsLong();
    }

    /** The id in the path tail, else the body's "id". */
    public Long id() {
        if (!tail.isEmpty()) {
            try {
                return Long.valueOf(tail);
            } catch (NumberFormatException e) {
                throw BthomeServer.fail(BthomeServer.BAD_REQUEST, "Bad id: " + tail);
            }
        }
        return lng("id");
    }

    public JsonElement get(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    public String str(String key) {
        JsonElement e = get(key);
        return e == null ? null : e.getAsString();
    }

    public Long lng(String key) {
        JsonElement e = get(key);
        return e == null ? null : e.getAsLong();
    }

    public Integer integer(String key) {
        JsonElement e = get(key);
        return e == null ? null : e.getAsInt();
    }

    public boolean isTrue(String key) {
        JsonElement e = get(key);
        return e != null && e.getAsBoolean();
    }

    /** Signs the account in: a new token, answered in the "Authorization" response header too. */
    public String issueToken(long userId) {
        newToken = AccountHandlers.newToken(userId);
        return newToken;
    }
}
