// Backend stand-in for the app's HTTP POST API: the low-price houses (低价房): list, detail, process remark (reports: CustomerRoutes).
package com.aldatra.newhome.server;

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
        return ok(page(rows, r));
    }

    /** One house in full, with its district as {ID, Name} and the number of the user's reports on it (WoDeJingJiRen). */
    public JsonObject GetDiZhangFangModel(Request r) {
        JsonObject h = store.find("lowPriceHouses", "ID", r.get("DiZhangFangID"));
        if (h == null) {
            return fail(2, "房源不存在");
        }
        JsonObject data = h.deepCopy();
        JsonObject quYu = new JsonObject();
        quYu.add("ID", h.get("QuYuID"));
        quYu.addProperty("Name", cityName(Store.text(h, "QuYuID")));
        data.add("QuYu", quYu);
        data.addProperty("WoDeJingJiRen", reports(r.get("UserID"), "1", Store.text(h, "ID")));
        return ok(data);
    }

    /** The remark text of a process (Model). */
    public JsonObject GetLiuChengRemark(Request r) {
        JsonObject text = store.find("texts", "Name", "LiuCheng" + r.get("Model"));
        return text == null ? fail(2, "暂无说明") : ok(Store.text(text, "Text"));
    }
}
