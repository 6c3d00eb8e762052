// Backend stand-in for the app's HTTP POST API: the in-memory tables (JSON rows), seeded from seed.json.
package com.aldatra.newhome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    // seed.json is read from the class path if a build copied it there, else from the source folder under
    // the working directory (the project root, as in Maven test runs and the start command).
    static final String SEED_FILE = "stubs/server/com/aldatra/newhome/server/seed.json";

    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();

    static Store seeded() {
        Store store = new Store();
        try {
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in == null) {
                in = new FileInputStream(new File(System.getProperty("user.dir"), SEED_FILE));
            }
            JsonObject seed = JsonParser.parseString(new String(BackendServer.readAll(in), "UTF-8")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.list(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_FILE, e);
        }
        return store;
    }

    /** The live rows of a table (created empty on first use). */
    public synchronized List<JsonObject> list(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<JsonObject>();
            tables.put(table, rows);
        }
        return rows;
    }

    /** The first row whose field equals the value as text, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : list(table)) {
            if (value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row, giving it the next numeric ID if it has none. */
    public synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("ID")) {
            int max = 0;
            for (JsonObject other : list(table)) {
                max = Math.max(max, other.has("ID") ? other.get("ID").getAsInt() : 0);
            }
            row.addProperty("ID", max + 1);
        }
        list(table).add(row);
        return row;
    }

    /** A field as text; "" when missing or null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
