// Backend stand-in for the app's HTTP POST API: the main screen's city switch and the building (楼盘) lists, details and news.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuildingRoutes extends Routes {

    /** The user's city is changed; the reply holds the new city's districts and its service tabs (Tabs). */
    public JsonObject UpdateUserCityID(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        JsonObject city = store.find("cities", "ID", r.get("CityID"));
        if (user == null || city == null) {
            return fail(2, "城市不存在");
        }
        user.addProperty("CityID", city.get("ID").getAsInt());
        JsonObject reply = ok(children(Store.text(city, "ID"), "ID", "Name"));
        reply.add("Tabs", city.has("Tabs") ? city.get("Tabs") : new JsonArray());
        return reply;
    }

    /** The buildings of the user's city by Type, ZhuType (1 sale, 2 rent, 3 both), DiQuID and Name, a page of Rows. */
    public JsonObject GetLouPanShowListForDiQuID(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        if (user == null) {
            return fail(2, "用户不存在");
        }
        String zhuType = r.get("ZhuType");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject b : store.list("buildings")) {
            boolean sale = "1".equals(Store.text(b, "IsShou")), rent = "1".equals(Store.text(b, "IsZhu"));
            if (Store.text(b, "CityID").equals(Store.text(user, "CityID"))
                    && (r.get("Type").isEmpty() || r.get("Type").equals(Store.text(b, "Type")))
                    && ((zhuType.equals("1") ? sale : zhuType.equals("2") ? rent : !zhuType.equals("3") || sale && rent))
                    && (r.get("DiQuID").isEmpty() || r.get("DiQuID").equals("0") || r.get("DiQuID").equals(Store.text(b, "QuYuID")))
                    && Store.text(b, "Name").contains(r.get("Name"))) {
                rows.add(listItem(b));
            }
        }
        JsonObject reply = ok(page(rows, r));
        reply.addProperty("KeHuHongDian", redDot(r.get("UserID")));
        return reply;
    }

    /** The districts of a city, each with its number of buildings. */
    public JsonObject GetShaiXuanListForDiQu(Request r) {
        JsonObject city = store.find("cities", "ID", r.get("CityID"));
        return city == null ? fail(2, "城市不存在") : ok(districtCounts(Store.text(city, "ID"), store.list("buildings")));
    }

    /** The banner image paths of a city. */
    public JsonObject GetLunBoTuPian(Request r) {
        List<String> paths = new ArrayList<String>();
        for (JsonObject b : store.all("banners", "CityID", r.get("CityID"))) {
            paths.add(Store.text(b, "ImageUrl"));
        }
        return ok(paths);
    }

    /** One building in full: district name, plans, images, staff, parameters, rules, selling points, the user's report count. */
    public JsonObject GetLouPanModel(Request r) {
        JsonObject b = store.find("buildings", "ID", r.get("LouPanID"));
        if (b == null) {
            return fail(2, "楼盘不存在");
        }
        JsonObject data = b.deepCopy();
        data.addProperty("QuYu", cityName(Store.text(b, "QuYuID")));
        data.addProperty("WoDeKeHuNumber", reports(r.get("UserID"), "0", Store.text(b, "ID")));
        return ok(data);
    }

    /** The sales advisers of a building (Name, ZhiWu, DianHua, Remark). */
    public JsonObject GetZhiYeGuWenList(Request r) {
        return ok(store.all("advisers", "LouPanID", r.get("LouPanID")));
    }

    /** The commission notes of a building, as text. */
    public JsonObject GetLouPanYongJinLog(Request r) {
        JsonObject b = store.find("buildings", "ID", r.get("LouPanID"));
        return b == null ? fail(2, "楼盘不存在") : ok(Store.text(b, "YongJinLog"));
    }

    /** News of a building (LouPanID), a low-price house (DiZhangFangID) or else a city (CityID), newest first, a page of Rows. */
    public JsonObject GetDongTaiList(Request r) {
        String key = !r.get("LouPanID").isEmpty() && !r.get("LouPanID").equals("0") ? "LouPanID"
                : !r.get("DiZhangFangID").isEmpty() && !r.get("DiZhangFangID").equals("0") ? "DiZhangFangID" : "CityID";
        List<JsonObject> rows = store.all("news", key, r.get(key));
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.text(b, "FaBuTime").compareTo(Store.text(a, "FaBuTime"));
            }
        });
        JsonObject reply = ok(page(rows, r));
        reply.addProperty("KeHuHongDian", redDot(r.get("UserID")));
        return reply;
    }

    /** A building as a list row (BuilderItem). */
    private static JsonObject listItem(JsonObject b) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"ID", "Name", "Price", "QuYuID", "YongJin", "DaiKanYongJin", "JieShuanZhouQi",
                "HeZhuoJingJiRenNumber", "YiXiangKeHuNumber", "IsZhu", "IsShou", "ZhuPrice"}) {
            item.add(key, b.get(key));
        }
        JsonArray images = b.has("Images") ? b.getAsJsonArray("Images") : new JsonArray();
        item.addProperty("ImageUrl", images.size() > 0 ? "Upload/" + Store.text(images.get(0).getAsJsonObject(), "ImageUrl") : "");
        JsonArray plans = new JsonArray();
        if (b.has("HuXing")) {
            for (JsonElement plan : b.getAsJsonArray("HuXing")) {
                plans.add(plan.getAsJsonObject().get("Name"));
            }
        }
        item.add("TuiJianHuXing", plans);
        JsonObject rules = b.getAsJsonObject("KaiFaShangGuiZhe");
        item.addProperty("JiangLi", rules != null && !Store.text(rules, "JiangLi").isEmpty());
        return item;
    }

    /** 1 when one of the user's customers has news (HongDian), else 0. */
    private int redDot(String userId) {
        for (JsonObject c : store.list("customers")) {
            if (Store.text(c, "UserID").equals(userId) && Boolean.parseBoolean(Store.text(c, "HongDian"))) {
                return 1;
            }
        }
        return 0;
    }
}
