/* Part of the replacement for the app's vendor server: one in-memory table of JSON objects with auto ids. */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are JSON objects in insertion order; insert gives each the next id under {@link #idKey}. Rows are live:
 * a change to a returned object is a change to the table.
 */
public final class Table {
    public final String name;
    public final String idKey;
    private final Map<Long, JsonObject> rows = new LinkedHashMap<>();
    private long nextId = 1;

    Table(String name, String idKey) {
        this.name = name;
        this.idKey = idKey;
    }

    public synchronized JsonObject insert(JsonObject row) {
        long id = nextId++;
        row.addProperty(idKey, id);
        rows.put(id, row);
        return row;
    }

    public synchronized JsonObject get(Long id) {
        return id == null ? null : rows.get(id);
    }

    public synchronized JsonObject remove(Long id) {
        return rows.remove(id);
    }

    public synchronized List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    /** Rows whose key equals value (numbers by value; a null value matches a missing key). */
    public synchronized List<JsonObject> where(String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows.values()) {
            if (BthomeServer.same(r.get(key), value)) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized JsonObject first(String key, Object value) {
        List<JsonObject> l = where(key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized void removeWhere(String key, Object value) {
        rows.values().removeIf(r -> BthomeServer.same(r.get(key), value));
    }

    public synchronized int size() {
        return rows.size();
    }

    synchronized void clear() {
        rows.clear();
        nextId = 1;
    }

    public static long id(JsonObject row, String key) {
        return row.get(key).getAsLong();
    }
}
