/* Replacement for the cabinet-lock maker's device service (not available), which SignUtils asks for a lock's key and
 * unlock password: an HTTP server on 127.0.0.1 answering POST updateDeviceInfo and getDeviceInfo in the
 * {"status","message","result"} form SignUtils reads, keeping in memory the keys it is given. */
package cabinetdevice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Keys by MAC: "lockKey" (hex) and "password". The base URL, which SignUtils reads from the system property
 * "wls.device.service", ends in "/developer/".
 */
public final class WlsDeviceService {
    private static final Map<String, JSONObject> DEVICES = new HashMap<>();
    private static String baseUrl;

    private WlsDeviceService() {
    }

    /** Starts the service once per class loader on an ephemeral port; returns its base URL. */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/developer/", WlsDeviceService::exchange);
                // the dispatcher thread is a daemon when started from one
                Thread t = new Thread(server::start);
                t.setDaemon(true);
                t.start();
                t.join();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/developer/";
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseUrl;
    }

    public static void reset() {
        synchronized (DEVICES) {
            DEVICES.clear();
        }
    }

    /** What updateDeviceInfo keeps: the lock's key, and its unlock password when given. */
    public static void update(String mac, String lockKey, String password) {
        synchronized (DEVICES) {
            JSONObject d = DEVICES.computeIfAbsent(mac.toUpperCase(), m -> new JSONObject());
            try {
                d.put("lockKey", lockKey);
                d.put("password", password != null ? password : d.optString("password", ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The lock's key and password, or null when the service does not know the lock. */
    public static JSONObject info(String mac) {
        synchronized (DEVICES) {
            JSONObject d = mac == null ? null : DEVICES.get(mac.toUpperCase());
            return d == null ? null : copy(d);
        }
    }

    private static JSONObject copy(JSONObject d) {
        try {
            return new JSONObject(d.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void exchange(HttpExchange ex) throws IOException {
        JSONObject out = new JSONObject();
        try {
            JSONObject in = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String mac = in.optString("mac", null);
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/updateDeviceInfo") && mac != null && in.has("lockKey")) {
                update(mac, in.getString("lockKey"), in.optString("password", null));
            }
            JSONObject device = info(mac);
            if (!path.endsWith("/getDeviceInfo") && !path.endsWith("/updateDeviceInfo")) {
                out.put("status", 404).put("message", "No such interface");
            } else if (device == null) {
                out.put("status", 4004).put("message", "Unknown device: " + mac);
            } else {
                out.put("status", 200).put("message", "success").put("result", device);
            }
        } catch (JSONException e) {
            try {
                out.put("status", 400).put("message", "Bad request");
            } catch (JSONException ignored) {
                // not reached: the keys are not null
            }
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
