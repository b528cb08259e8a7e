/* Replacement for the app's vendor server (not available): an HTTP server on 127.0.0.1 answering the app's
 * Retrofit endpoints in the {"code","msg","data"} envelope, keeping in memory what the app sends. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server: a registry of handlers by exact path or path prefix, shared in-memory tables of JSON objects,
 * the token check and the envelope. A family of endpoints registers itself in a {@code register()} method
 * called from the static block below.
 */
public final class BthomeServer {
    public static final int NOT_LOGIN = 10403;
    public static final int NO_SUCH_PATH = 404;
    public static final int BAD_REQUEST = 10400;
    public static final int NOT_FOUND = 10404;
    public static final int SERVER_ERROR = 500;
    public static final Gson GSON = new GsonBuilder().create();
    /** Held while a request is handled, and by the test hooks. */
    public static final Object LOCK = new Object();

    private static final Map<String, Handler> EXACT = new HashMap<>();
    private static final Map<String, Handler> PREFIX = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();
    private static final Map<String, Table> TABLES = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final List<String> UNHANDLED = new ArrayList<>();
    private static String baseUrl;

    /** Answers one endpoint: returns the envelope's data (null for Void) or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r);
    }

    /** An error answer: code, msg, and data (code 1 carries its text in data, as ApiSubscriber reads it). */
    public static class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        public ApiError(int code, String msg) {
            this(code, msg, code == 1 ? msg : null);
        }
    }

    /** The families; a new one (locks, sensors, cameras, payments) adds its register() call here. */
    static {
        table("user");
        table("token");
        table("vcode");
        table("device", "deviceId");
        AccountHandlers.register();
        HomeHandlers.register();
        MessageHandlers.register();
        MainHandlers.register();
        CameraHandlers.register();
        CabinetHandlers.register();
        SensorHandlers.register();
        PayHandlers.register();
        LockHandlers.register();
        LockAuthHandlers.register();
        LockSetHandlers.register();
    }

    private BthomeServer() {
    }

    // ---- registry ----

    /** Handles exactly this path (with its "/v1/" or "/v2/" prefix), any method. */
    public static void on(String path, Handler h) {
        EXACT.put(path, h);
    }

    /** Handles every path under this prefix (ending in "/"); the rest of the path is {@link Req#tail}. */
    public static void onPrefix(String prefix, Handler h) {
        PREFIX.put(prefix, h);
    }

    /** Paths or prefixes answered without a signed-in account (sign-in, registration, codes). */
    public static void open(String... paths) {
        OPEN.addAll(List.of(paths));
    }

    /** The shared table of this name (rows keyed "id"), created on first use. */
    public static Table table(String name) {
        return table(name, "id");
    }

    /** The shared table of this name whose rows are keyed by idKey (e.g. "deviceId"). */
    public static Table table(String name, String idKey) {
        synchronized (TABLES) {
            return TABLES.computeIfAbsent(name, n -> new Table(n, idKey));
        }
    }

    public static ApiError fail(int code, String msg) {
        return new ApiError(code, msg);
    }

    // ---- life cycle and test hooks ----

    /**
     * Starts the server once per JVM (per class loader) on an ephemeral port of 127.0.0.1; returns its base URL,
     * which the app reads from the system property "bthome.url" when BthomeApi is first loaded.
     */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        HttpServer[] server = new HttpServer[1];
        IOException[] error = new IOException[1];
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too and no JVM waits on it.
        Thread t = new Thread(() -> {
            try {
                server[0] = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server[0].createContext("/", BthomeServer::exchange);
                server[0].start();
            } catch (IOException e) {
                error[0] = e;
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error[0] != null) {
            throw new IllegalStateException(error[0]);
        }
        baseUrl = "http://127.0.0.1:" + server[0].getAddress().getPort();
        return baseUrl;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    private static volatile boolean unavailable;

    /** While set, the server answers every request with HTTP 503, as a server that is down. */
    public static void unavailable(boolean down) {
        unavailable = down;
    }

    /** Clears all state (accounts, tokens, codes, homes, devices, messages, files). */
    public static void reset() {
        unavailable = false;
        synchronized (LOCK) {
            synchronized (TABLES) {
                TABLES.values().forEach(Table::clear);
            }
            FILES.clear();
            UNHANDLED.clear();
        }
    }

    /** Creates the account (with its default home) if absent, sets its password, signs it in: the token. */
    public static String createAccount(String mobile, String password) {
        synchronized (LOCK) {
            JsonObject u = AccountHandlers.account(mobile);
            if (u == null) {
                u = mobile.contains("@") ? AccountHandlers.createUser(null, mobile) : AccountHandlers.createUser(mobile, null);
            }
            u.addProperty("password", password);
            return AccountHandlers.newToken(u.get("id").getAsLong());
        }
    }

    /** The last verification code issued to this mobile or email, or null. */
    public static String lastCode(String account) {
        synchronized (LOCK) {
            JsonObject c = AccountHandlers.latestCode(account);
            return c == null ? null : c.get("code").getAsString();
        }
    }

    /** The account with this mobile or email, or null. */
    public static JsonObject account(String mobileOrEmail) {
        synchronized (LOCK) {
            return AccountHandlers.account(mobileOrEmail);
        }
    }

    /** The account id this token signs in, or null. */
    public static Long userId(String token) {
        synchronized (LOCK) {
            JsonObject u = userOf(token);
            return u == null ? null : u.get("id").getAsLong();
        }
    }

    /** Puts a device (fields of the app's Device) in the owner's primary home, as a bind does. */
    public static JsonObject addDevice(long userId, JsonObject device) {
        synchronized (LOCK) {
            return HomeHandlers.addDevice(userId, device);
        }
    }

    /** Leaves a message (fields of AppUserMessageResult, plus "type": 1 urgent, 2 system, 3 user, 4 unlock). */
    public static JsonObject addMessage(long userId, JsonObject message) {
        synchronized (LOCK) {
            return MessageHandlers.addMessage(userId, message);
        }
    }

    /** Keeps bytes served at the returned URL (head images, pictures). */
    public static String putFile(String name, byte[] bytes) {
        synchronized (LOCK) {
            FILES.put("/files/" + name, bytes);
            return baseUrl + "/files/" + name;
        }
    }

    /** "METHOD /path" of every request that had no handler since the last reset. */
    public static List<String> unhandled() {
        synchronized (LOCK) {
            return new ArrayList<>(UNHANDLED);
        }
    }

    // ---- helpers shared by the families ----

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Equal JSON values, numbers compared by value (so 5 equals 5.0 and "5" does not). */
    public static boolean same(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) {
            return (a == null || a.isJsonNull()) && (b == null || b.isJsonNull());
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return a.getAsBigDecimal().compareTo(b.getAsBigDecimal()) == 0;
        }
        return a.equals(b);
    }

    public static boolean same(JsonElement a, Object b) {
        return same(a, GSON.toJsonTree(b));
    }

    /** The row's value as a string, null when missing or JSON null. */
    public static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Copies the non-null fields of from into into, except the skipped keys. */
    public static JsonObject merge(JsonObject into, JsonObject from, String... skip) {
        Set<String> s = Set.of(skip);
        from.entrySet().stream().filter(e -> !e.getValue().isJsonNull() && !s.contains(e.getKey()))
                .forEach(e -> into.add(e.getKey(), e.getValue().deepCopy()));
        return into;
    }

    static JsonObject userOf(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject t = table("token").first("token", token);
        return t == null ? null : table("user").get(t.get("userId").getAsLong());
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        if (unavailable) {
            send(ex, 503, new byte[0]);
            return;
        }
        byte[] file;
        synchronized (LOCK) {
            file = FILES.get(path);
        }
        if (file != null) {
            send(ex, 200, file);
            return;
        }
        JsonObject env = new JsonObject();
        String token = null;
        synchronized (LOCK) {
            try {
                Handler h = EXACT.get(path);
                boolean exact = h != null;
                String key = exact ? path : null;
                for (Map.Entry<String, Handler> e : PREFIX.entrySet()) {
                    if (!exact && path.startsWith(e.getKey()) && (key == null || e.getKey().length() > key.length())) {
                        key = e.getKey();
                        h = e.getValue();
                    }
                }
                if (h == null) {
                    UNHANDLED.add(method + " " + path);
                    System.err.println("[server] no handler: " + method + " " + path);
                    throw fail(NO_SUCH_PATH, "No such interface: " + path);
                }
                JsonObject user = userOf(ex.getRequestHeaders().getFirst("Authorization"));
                if (user == null && !OPEN.contains(key)) {
                    throw fail(NOT_LOGIN, "Not signed in, please sign in");
                }
                String text = new String(in, StandardCharsets.UTF_8).trim();
                JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                Req r = new Req(method, path, exact ? "" : path.substring(key.length()), body, user,
                        ex.getRequestHeaders().getFirst("Authorization"));
                Object data = h.handle(r);
                token = r.newToken;
                env.addProperty("code", 0);
                env.addProperty("msg", "success");
                if (data != null) {
                    env.add("data", GSON.toJsonTree(data));
                }
            } catch (ApiError e) {
                env.addProperty("code", e.code);
                env.addProperty("msg", e.getMessage());
                if (e.data != null) {
                    env.add("data", GSON.toJsonTree(e.data));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.addProperty("code", SERVER_ERROR);
                env.addProperty("msg", "Server error: " + e);
            }
        }
        if (token != null) {
            ex.getResponseHeaders().add("Authorization", token);
        }
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
