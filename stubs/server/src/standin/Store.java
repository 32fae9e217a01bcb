// Stand-in for the app's backend (written from the app's callers): the in-memory state. Each start
// reads a fresh copy of the seed file; collections are lists of records keyed by "id".
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    final Map<String, Object> data;
    /** token → account record, filled by Login */
    final Map<String, Map<String, Object>> tokens = new HashMap<>();

    @SuppressWarnings("unchecked")
    private Store(String seed) {
        data = (Map<String, Object>) Json.parse(seed);
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/standin-seed.json")) {
            return new Store(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Adds an area's seed file (a resource beside standin-seed.json): its lists join the collections
     * of the same name, its objects (such as "searchTypes") join those of the same name.
     */
    @SuppressWarnings("unchecked")
    void seed(String resource) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            Map<String, Object> more = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : more.entrySet()) {
                if (e.getValue() instanceof List) all(e.getKey()).addAll((List<Map<String, Object>>) e.getValue());
                else if (e.getValue() instanceof Map) ((Map<String, Object>) data.computeIfAbsent(e.getKey(), k -> new HashMap<>())).putAll((Map<String, Object>) e.getValue());
            }
        }
    }

    /** The named collection, created empty when the seed has none. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> all(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> find(String name, String field, Object value) {
        for (Map<String, Object> r : all(name)) if (same(r.get(field), value)) return r;
        return null;
    }

    Map<String, Object> byId(String name, Object id) {
        return find(name, "id", id);
    }

    /** Stores the record under the next free id and returns it. */
    Map<String, Object> add(String name, Map<String, Object> record) {
        long id = 0;
        for (Map<String, Object> r : all(name)) id = Math.max(id, ((Number) r.get("id")).longValue());
        record.put("id", id + 1);
        all(name).add(record);
        return record;
    }

    /** Compares ids and values the way the app posts them: as text. */
    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static String str(Map<String, Object> r, String key) {
        Object v = r == null ? null : r.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
