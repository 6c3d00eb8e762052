// Backend stand-in for the app's HTTP POST API: the low-price houses (低价房): list, detail, process remark (reports: CustomerRoutes).
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DispelRoutes extends Routes {
    private static final String[] ROW = {"ID", "LouPanName", "YuanJia", "Image", "HeZhuoJingJiRen", "YiXiangKeHu",
            "DaiKuan", "ShouXuFei", "YongJin", "JianJie", "ReNameQiXian", "YongJinZhangQi"};

    /** The houses of the user's city whose Type is one of Type (comma list), by ZhuZhaiLeiBieID, DiQuID and name (ShouShuo), a page of Rows. */
    public JsonObject GetDiZhangFangShowListForDiQu(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        if (user == null) {
            return fail(2, "用户不存在");
        }
        List<String> types = Arrays.asList(r.get("Type").split(","));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject h : store.list("lowPriceHouses")) {
            if (Store.text(h, "CityID").equals(Store.text(user, "CityID")) && types.contains(Store.text(h, "Type"))
                    && (r.get("ZhuZhaiLeiBieID").matches("0?") || r.get("ZhuZhaiLeiBieID").equals(Store.text(h, "ZhuZhaiLeiBieID")))
                    && (r.get("DiQuID").matches("0?") || r.get("DiQuID").equals(Store.text(h, "QuYuID")))
                    && Store.text(h, "LouPanName").contains(r.get("ShouShuo"))) {
                JsonObject row = new JsonObject();
                for (String key : ROW) {
                    row.add(key, h.get(key));
                }
                row.add("MianJi", h.getAsJsonObject("FangYuanMiaoShu").get("MianJi"));
                row.addProperty("DiJia", h.get("DiJia").getAsDouble() / 10000 + "万");
                row.addProperty("JiangLi", !Store.text(h, "JiangLi").isEmpty());
                rows.add(row);
            }
        }
        int size = r.get("Rows").isEmpty() ? rows.size() : Integer.parseInt(r.get("Rows"));
        int from = (Math.max(1, r.get("Page").isEmpty() ? 1 : Integer.parseInt(r.get("Page"))) - 1) * size;
        return ok(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** One house in full, with its district as {ID, Name} and the number of the user's reports on it (WoDeJingJiRen). */
    public JsonObject GetDiZhangFangModel(Request r) {
        JsonObject h = store.find("lowPriceHouses", "ID", r.get("DiZhangFangID"));
        if (h == null) {
            return fail(2, "房源不存在");
        }
        JsonObject data = h.deepCopy();
        JsonObject district = store.find("cities", "ID", Store.text(h, "QuYuID"));
        JsonObject quYu = new JsonObject();
        quYu.add("ID", h.get("QuYuID"));
        quYu.addProperty("Name", district == null ? "" : Store.text(district, "Name"));
        data.add("QuYu", quYu);
        for (String list : new String[]{"Images", "MaiDian"}) {
            if (!data.has(list)) {
                data.add(list, new JsonArray());
            }
        }
        for (String object : new String[]{"LouPanChanShu", "FuZheRen"}) {
            if (!data.has(object)) {
                data.add(object, new JsonObject());
            }
        }
        data.addProperty("WoDeJingJiRen", reports(store, r.get("UserID"), Store.text(h, "ID"), "").size());
        return ok(data);
    }

    /** The remark text of a process (Model). */
    public JsonObject GetLiuChengRemark(Request r) {
        JsonObject text = store.find("texts", "Name", "LiuCheng" + r.get("Model"));
        return text == null ? fail(2, "暂无说明") : ok(Store.text(text, "Text"));
    }

    /** A customer row for a report list: its phone list (the customer's phone when it has none) and, for ChaXunDiZhangFangID, whether it is reported there. */
    static JsonObject pickable(Store store, JsonObject customer, Request r) {
        JsonObject row = customer.deepCopy();
        if (!row.has("DianHuaList")) {
            JsonObject phone = new JsonObject();
            phone.add("ID", customer.get("ID"));
            phone.add("DianHua", customer.get("DianHua"));
            phone.addProperty("IsMoRen", true);
            JsonArray phones = new JsonArray();
            phones.add(phone);
            row.add("DianHuaList", phones);
        }
        row.addProperty("DiZhangFangBaoBei", !r.get("ChaXunDiZhangFangID").isEmpty()
                && !reports(store, r.get("UserID"), r.get("ChaXunDiZhangFangID"), Store.text(customer, "ID")).isEmpty());
        return row;
    }

    private static List<JsonObject> reports(Store store, String userId, String houseId, String customerId) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject report : store.list("reports")) {
            if (Store.text(report, "UserID").equals(userId) && Store.text(report, "RunningType").equals("1")
                    && Store.text(report, "LouPanID").equals(houseId) && (customerId.isEmpty() || Store.text(report, "KeHuID").equals(customerId))) {
                rows.add(report);
            }
        }
        return rows;
    }
}
