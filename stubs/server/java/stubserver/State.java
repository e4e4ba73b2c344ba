// Stand-in of the app's backend server: its state, in memory, seeded from a data file (stubs/server/seed.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Named collections of JSON records ("users", "devices", "readings", ...), each record with a numeric "id".
 * Every answer of the server is computed from these; tests put their own records in before they act.
 */
public class State {
    private final Path seed;
    private JsonObject root;
    private long nextId = 1000;

    public State(Path seed) throws IOException {
        this.seed = seed;
        reset();
    }

    /** Forgets everything and starts again from the data file. */
    public synchronized void reset() throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        nextId = 1000;
        for (java.util.Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject() && item.getAsJsonObject().has("daysAgo")) {
                        JsonObject o = item.getAsJsonObject();
                        o.addProperty("time", java.time.LocalDate.now().minusDays(o.get("daysAgo").getAsLong()) + " "
                                + (o.has("clock") ? o.get("clock").getAsString() : "00:00:00"));
                    }
                }
            }
        }
    }

    /** Now, as the server writes times: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return time(java.time.LocalDateTime.now());
    }

    /** A time as the server writes it (seconds always given, as LocalDateTime.toString leaves out zero seconds). */
    public static String time(java.time.LocalDateTime t) {
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public synchronized JsonArray all(String name) {
        JsonElement e = root.get(name);
        if (e == null) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A copy of the records of a collection that pass the filter. */
    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(name)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> filter) {
        List<JsonObject> l = where(name, filter);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The record whose field equals the value (compared as strings), or null. */
    public JsonObject find(String name, String field, Object value) {
        return first(name, o -> o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value)));
    }

    /** Adds a record, giving it a fresh id when it has none; returns it. */
    public synchronized JsonObject add(String name, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", newId());
        }
        all(name).add(record);
        return record;
    }

    public synchronized boolean remove(String name, Predicate<JsonObject> filter) {
        JsonArray a = all(name);
        boolean removed = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (filter.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    public synchronized long newId() {
        return ++nextId;
    }

    /** A single settings record kept under a key (created empty on first use). */
    public synchronized JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }
}
