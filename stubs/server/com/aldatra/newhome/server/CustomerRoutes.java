// Backend stand-in for the app's HTTP POST API: adding and editing customers, their phones and the customer detail.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CustomerRoutes extends Routes {

    /** The customer's phones (the seed's single DianHua becomes the default phone on first use). */
    JsonArray phones(JsonObject c) {
        if (!c.has("KeHuDianHua")) {
            JsonArray list = new JsonArray();
            if (!Store.text(c, "DianHua").isEmpty()) {
                JsonObject phone = new JsonObject();
                phone.addProperty("DianHua", Store.text(c, "DianHua"));
                phone.addProperty("Remark", "");
                phone.addProperty("IsMoRen", true);
                list.add(store.add("phones", phone));
            }
            c.add("KeHuDianHua", list);
            c.add("DianHuaList", list);
        }
        return c.getAsJsonArray("KeHuDianHua");
    }

    JsonObject customer(Request r) {
        JsonObject c = store.find("customers", "ID", r.get("KeHuID"));
        return c != null && Store.text(c, "UserID").equals(r.get("UserID")) ? c : null;
    }

    /** Adds (ID 0) or edits the customer sent as JSON in KeHu; phones with ID 0 are added, the others updated. */
    public JsonObject KeHuAdd(Request r) {
        JsonObject sent = JsonParser.parseString(r.get("KeHu")).getAsJsonObject();
        JsonObject c;
        if (sent.get("ID").getAsInt() == 0) {
            c = new JsonObject();
            c.addProperty("UserID", Integer.parseInt(r.get("UserID")));
            c.addProperty("State", 1);
            c.addProperty("HongDian", false);
            c.add("KeHuDianHua", new JsonArray());
            c.add("DianHuaList", c.get("KeHuDianHua"));
        } else {
            c = store.find("customers", "ID", sent.get("ID").getAsString());
            if (c == null || !Store.text(c, "UserID").equals(r.get("UserID"))) {
                return fail(2, "客户不存在");
            }
        }
        for (JsonElement e : sent.getAsJsonArray("KeHuDianHua")) {
            String number = Store.text(e.getAsJsonObject(), "DianHua");
            for (JsonObject other : store.list("customers")) {
                if (other != c && Store.text(other, "UserID").equals(r.get("UserID")) && phoneOf(other, number) != null) {
                    return fail(3, "电话" + number + "已是客户" + Store.text(other, "UserName") + "的电话");
                }
            }
        }
        c.addProperty("UserName", Store.text(sent, "UserName"));
        c.addProperty("XingBie", Store.text(sent, "XingBie"));
        JsonArray list = phones(c);
        for (JsonElement e : sent.getAsJsonArray("KeHuDianHua")) {
            JsonObject phone = e.getAsJsonObject();
            JsonObject kept = phone.get("ID").getAsInt() == 0 ? null : phoneOf(c, Store.text(phone, "DianHua"));
            if (kept == null) {
                phone.remove("ID");
                list.add(store.add("phones", phone));
            } else {
                kept.add("IsMoRen", phone.get("IsMoRen"));
            }
        }
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("IsMoRen").getAsBoolean() || Store.text(c, "DianHua").isEmpty()) {
                c.addProperty("DianHua", Store.text(e.getAsJsonObject(), "DianHua"));
            }
        }
        if (!c.has("ID")) {
            store.add("customers", c);
        }
        return ok(c);
    }

    JsonObject phoneOf(JsonObject c, String number) {
        for (JsonElement e : phones(c)) {
            if (Store.text(e.getAsJsonObject(), "DianHua").equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One of the user's customers with phones and reports; opening it clears its red dot. */
    public JsonObject GetKeHuModel(Request r) {
        JsonObject c = customer(r);
        if (c == null) {
            return fail(2, "客户不存在");
        }
        phones(c);
        c.addProperty("HongDian", false);
        return ok(c);
    }
}
