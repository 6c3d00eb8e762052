// Backend stand-in for the app's HTTP POST API: the in-memory tables (JSON rows), seeded from seed.json, and the uploaded files.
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
    // seed.json and the other kept files (newhome.apk) are read from the class path if a build copied them
    // there, else from the source folder under the working directory (the project root, as in Maven test
    // runs and the start command).
    static final String FOLDER = "stubs/server/com/aldatra/newhome/server/";

    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    /** Uploaded files by the path the replies hand out. */
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    static byte[] read(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream(name);
        return BackendServer.readAll(in != null ? in : new FileInputStream(new File(System.getProperty("user.dir"), FOLDER + name)));
    }

    static Store seeded() {
        Store store = new Store();
        try {
            JsonObject seed = JsonParser.parseString(new String(read("seed.json"), "UTF-8")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.list(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FOLDER + "seed.json", e);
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

    /** The first row whose fields equal the values as text (field, value, field, value, ...), or null. */
    public synchronized JsonObject find(String table, String... fieldValues) {
        List<JsonObject> rows = all(table, fieldValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows whose fields equal the values as text (field, value, field, value, ...). */
    public synchronized List<JsonObject> all(String table, String... fieldValues) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : list(table)) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= fieldValues[i + 1].equals(text(row, fieldValues[i]));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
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

    /** Keeps an uploaded file under the path and returns the path. */
    public synchronized String keep(String path, byte[] bytes) {
        files.put(path, bytes);
        return path;
    }

    /** The bytes uploaded under the path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** A field as text; "" when the row or the field is missing or null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
