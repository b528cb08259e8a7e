/* Part of the replacement for the app's vendor server: one store for the list/add/edit/delete/info endpoints
 * of a path family. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/**
 * Registers prefix + "/list", "/add", "/edit", "/delete" (id in the body), "/delete/{id}", "/info" and
 * "/info/{id}" over one table. A row belongs to the caller through its "userId", or, with {@link #parent},
 * through the parent row it names (e.g. a room's "homeId"). List filters by the body's non-null plain fields
 * (besides page and limit), sorts by "sort" when rows have one, and pages by page/limit when given.
 */
public final class Crud {
    public final Table table;
    private final String noun;
    private String parentKey;
    private Table parent;
    private BiFunction<Req, JsonObject, Object> view = (r, o) -> o;
    private BiConsumer<Req, JsonObject> onAdd = (r, o) -> { };
    private BiConsumer<Req, JsonObject> onDelete = (r, o) -> { };

    public Crud(String prefix, String tableName, String noun) {
        this.table = BthomeServer.table(tableName);
        this.noun = noun;
        BthomeServer.on(prefix + "/list", this::list);
        BthomeServer.on(prefix + "/add", this::add);
        BthomeServer.on(prefix + "/edit", this::edit);
        BthomeServer.on(prefix + "/delete", this::delete);
        BthomeServer.onPrefix(prefix + "/delete/", this::delete);
        BthomeServer.on(prefix + "/info", this::info);
        BthomeServer.onPrefix(prefix + "/info/", this::info);
    }

    /** Rows belong to the row of parentTable named by their key, and so to that row's owner. */
    public Crud parent(String key, String parentTable) {
        parentKey = key;
        parent = BthomeServer.table(parentTable);
        return this;
    }

    /** What list and info answer for a row (the row itself by default). */
    public Crud view(BiFunction<Req, JsonObject, Object> view) {
        this.view = view;
        return this;
    }

    /** Runs before a new row is stored: defaults, rules (throw an ApiError to refuse). */
    public Crud onAdd(BiConsumer<Req, JsonObject> onAdd) {
        this.onAdd = onAdd;
        return this;
    }

    /** Runs before a row is removed: rules, cascades. */
    public Crud onDelete(BiConsumer<Req, JsonObject> onDelete) {
        this.onDelete = onDelete;
        return this;
    }

    public boolean owned(Req r, JsonObject row) {
        JsonObject owner = row;
        if (parentKey != null) {
            JsonElement p = row.get(parentKey);
            owner = p == null || p.isJsonNull() ? null : parent.get(p.getAsLong());
        }
        return owner != null && BthomeServer.same(owner.get("userId"), r.uid());
    }

    /** The caller's row of this id, or the "does not exist" error. */
    public JsonObject find(Req r, Long id) {
        JsonObject row = table.get(id);
        if (row == null || !owned(r, row)) {
            throw BthomeServer.fail(BthomeServer.NOT_FOUND, "The " + noun + " does not exist");
        }
        return row;
    }

    public List<JsonObject> rows(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table.all()) {
            if (owned(r, row) && matches(r.body, row)) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparingLong(o -> o.has("sort") ? o.get("sort").getAsLong() : 0L));
        return out;
    }

    public Object list(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject row : page(r, rows(r))) {
            out.add(view.apply(r, row));
        }
        return out;
    }

    public Object add(Req r) {
        JsonObject row = BthomeServer.merge(new JsonObject(), r.body, table.idKey, "userId");
        if (parentKey == null) {
            row.addProperty("userId", r.uid());
        } else if (!owned(r, row)) {
            throw BthomeServer.fail(BthomeServer.NOT_FOUND, "The " + noun + "'s owner does not exist");
        }
        row.addProperty("createTime", BthomeServer.now());
        onAdd.accept(r, row);
        table.insert(row);
        return null;
    }

    public Object edit(Req r) {
        JsonObject row = find(r, r.lng(table.idKey));
        JsonObject changed = BthomeServer.merge(row.deepCopy(), r.body, table.idKey, "userId");
        if (!owned(r, changed)) {
            throw BthomeServer.fail(BthomeServer.NOT_FOUND, "The " + noun + "'s owner does not exist");
        }
        changed.addProperty("updateTime", BthomeServer.now());
        BthomeServer.merge(row, changed);
        return null;
    }

    public Object delete(Req r) {
        JsonObject row = find(r, r.tail.isEmpty() ? r.lng(table.idKey) : r.id());
        onDelete.accept(r, row);
        table.remove(row.get(table.idKey).getAsLong());
        return null;
    }

    public Object info(Req r) {
        return view.apply(r, find(r, r.tail.isEmpty() ? r.lng(table.idKey) : r.id()));
    }

    /** Every non-null plain field of the filter but page and limit equals the row's. */
    static boolean matches(JsonObject filter, JsonObject row) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("page") && !e.getKey().equals("limit")
                    && !BthomeServer.same(row.get(e.getKey()), e.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** The page of the body's page (from 1) and limit (20 when only page is given); all rows without page. */
    static <T> List<T> page(Req r, List<T> rows) {
        Integer page = r.integer("page");
        Integer limit = r.integer("limit");
        if (page == null && limit == null) {
            return rows;
        }
        int size = limit == null ? 20 : limit;
        int from = Math.min(rows.size(), Math.max(0, ((page == null ? 1 : page) - 1) * size));
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
