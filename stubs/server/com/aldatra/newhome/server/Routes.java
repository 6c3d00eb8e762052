// Backend stand-in for the app's HTTP POST API: base of the route classes and the reply shapes.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A route is a public method of a subclass listed in BackendServer.ROUTE_SETS, named as the method the
 * app posts (case ignored), taking a Request and returning the whole JSON reply.
 */
public abstract class Routes {
    protected BackendServer server;
    protected Store store;

    /** {"code":0,"message":"","data":data}; callers may add more top-level keys. */
    protected static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "");
        reply.add("data", BackendServer.GSON.toJsonTree(data));
        return reply;
    }

    protected static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    /** Page (from 1) of Rows rows; of size rows without Rows. */
    static List<JsonObject> page(List<JsonObject> rows, Request r, int size) {
        size = r.get("Rows").isEmpty() ? size : Integer.parseInt(r.get("Rows"));
        int from = (Math.max(1, r.get("Page").isEmpty() ? 1 : Integer.parseInt(r.get("Page"))) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** Page (from 1) of Rows rows; all rows without Rows. */
    static List<JsonObject> page(List<JsonObject> rows, Request r) {
        return page(rows, r, rows.size());
    }

    /** Today as yyyy-MM-dd. */
    static String today() {
        return date(0);
    }

    /** The day the number of days after today, as yyyy-MM-dd. */
    static String date(int days) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, days);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** The number of the user's reports (CustomerRoutes) of the running type to the target. */
    int reports(String userId, String type, String target) {
        return store.all("reports", "UserID", userId, "RunningType", type, "LouPanID", target).size();
    }

    /** The name of a city or district by its id; "" when there is none. */
    String cityName(String id) {
        return Store.text(store.find("cities", "ID", id), "Name");
    }

    /** The cities or districts under the parent id, with the fields named. */
    JsonArray children(String parent, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.all("cities", "ParentID", parent)) {
            list.add(pick(row, fields));
        }
        return list;
    }

    /** The fields named (null if there is no row). */
    static JsonObject pick(JsonObject row, String... fields) {
        if (row == null) {
            return null;
        }
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            copy.add(field, row.get(field));
        }
        return copy;
    }

    /** The districts of a city (DiQuID, Name), each with the number of the counted rows in it (QuYuID). */
    List<JsonObject> districtCounts(String cityId, List<JsonObject> counted) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject d : store.all("cities", "ParentID", cityId)) {
            JsonObject row = new JsonObject();
            row.addProperty("DiQuID", Store.text(d, "ID"));
            row.add("Name", d.get("Name"));
            int n = 0;
            for (JsonObject c : counted) {
                n += Store.text(c, "QuYuID").equals(Store.text(d, "ID")) ? 1 : 0;
            }
            row.addProperty("Number", n);
            rows.add(row);
        }
        return rows;
    }
}
