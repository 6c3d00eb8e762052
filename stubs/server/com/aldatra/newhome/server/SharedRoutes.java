// Backend stand-in for the app's HTTP POST API: profile edits, customer lists and state counts.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SharedRoutes extends Routes {

    /** Changes the profile fields sent for the user. */
    public JsonObject UpdateUserInfo(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        if (user == null) {
            return fail(2, "用户不存在");
        }
        for (String field : new String[]{"UserName", "XingBie", "ChongYeNianXian", "FuWuXuanYan"}) {
            if (!r.get(field).isEmpty()) {
                user.addProperty(field, r.get(field));
            }
        }
        return ok(null);
    }

    /** Keeps the uploaded avatar (TouXiang) as the user's; the reply carries its path under TouXiang too. */
    public JsonObject TouXiangUpLoad(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        Request.Upload file = r.files.get("TouXiang");
        if (user == null || file == null) {
            return fail(2, "缺少用户或图片");
        }
        user.addProperty("TouXiang", store.keep("avatar/" + Store.text(user, "ID") + "_" + file.fileName, file.bytes));
        JsonObject reply = ok(Store.text(user, "TouXiang"));
        reply.addProperty("TouXiang", Store.text(user, "TouXiang"));
        return reply;
    }

    /**
     * The user's customers in a state (-1: all) whose name or phone holds the text sent, paged by Page from 1; a LouPanID
     * (not 0) keeps those reported to it, of the running type of the ChaXun… filter sent with the same id (else a building).
     */
    public JsonObject GetKeHuShowList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String state = r.get("State").isEmpty() ? "-1" : r.get("State"), target = r.get("LouPanID"), type = "0";
        for (String[] filter : CustomerRoutes.REPORTED) {
            type = r.get(filter[0]).equals(target) ? filter[1] : type;
        }
        for (JsonObject c : store.list("customers")) {
            if (Store.text(c, "UserID").equals(r.get("UserID")) && (state.equals("-1") || Store.text(c, "State").equals(state))
                    && (Store.text(c, "UserName").contains(r.get("UserName")) || Store.text(c, "DianHua").contains(r.get("UserName")))
                    && (target.matches("0?") || store.find("reports", "KeHuID", Store.text(c, "ID"), "RunningType", type, "LouPanID", target) != null)) {
                rows.add(CustomerRoutes.listed(store, c, r));
            }
        }
        JsonObject reply = ok(page(rows, r, 15));
        reply.add("KeHuList", reply.get("data"));
        return reply;
    }

    /** One row per order state with the number of the user's customers in it; the page after the first is empty. */
    public JsonObject GetKeHuStateShaiXuan(Request r) {
        JsonArray rows = new JsonArray();
        if (r.get("Page").matches("0?")) {
            for (JsonObject state : store.list("orderStates")) {
                int number = 0;
                for (JsonObject c : store.list("customers")) {
                    if (Store.text(c, "UserID").equals(r.get("UserID")) && Store.text(c, "State").equals(Store.text(state, "ID"))) {
                        number++;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("ID", state.get("ID").getAsInt());
                row.addProperty("State", state.get("ID").getAsInt());
                row.addProperty("Number", number);
                rows.add(row);
            }
        }
        return ok(rows);
    }
}
