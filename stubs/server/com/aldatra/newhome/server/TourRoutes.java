// Backend stand-in for the app's HTTP POST API: the 服务 tab's tour lines and the share notices.
package com.aldatra.newhome.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TourRoutes extends Routes {

    /** Tour lines whose title holds the keyword ShouShuo, a page of Rows. */
    public JsonObject GetLvYouXianLuList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject t : store.list("tours")) {
            if (Store.text(t, "Title").contains(r.get("ShouShuo"))) {
                rows.add(t);
            }
        }
        return ok(page(rows, r));
    }

    /** Records that the agent shared a product (ID, Type) or an event (HuoDongID). */
    public JsonObject FenXingTongZhi(Request r) {
        JsonObject notice = new JsonObject();
        notice.addProperty("UserID", r.get("UserID"));
        notice.addProperty("ID", r.get("ID", "HuoDongID"));
        notice.addProperty("Type", r.get("Type").isEmpty() ? "HuoDong" : r.get("Type"));
        store.list("shares").add(notice);
        return ok(null);
    }

    /** Page (from 1) of Rows rows; all rows without Rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Request r) {
        int size = r.get("Rows").isEmpty() ? rows.size() : Integer.parseInt(r.get("Rows"));
        int from = (Math.max(1, r.get("Page").isEmpty() ? 1 : Integer.parseInt(r.get("Page"))) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }
}
