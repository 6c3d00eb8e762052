// Backend stand-in for the app's HTTP POST API: the 服务 tab's housekeeping, finance and decoration companies, their stores and the finance items.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ServiceRoutes extends Routes {

    /** The housekeeping page of the user's city: adviser, banner images and floors of service types. */
    public JsonObject GetJiaZhengModel(Request r) {
        return cityModel("homeServiceModels", r, "本城市暂无家政服务");
    }

    /** The finance page of the user's city: adviser, banner images and floors of finance types. */
    public JsonObject GetJinRongModel(Request r) {
        return cityModel("financeServiceModels", r, "本城市暂无金融服务");
    }

    private JsonObject cityModel(String table, Request r, String none) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        JsonObject model = user == null ? null : store.find(table, "CityID", Store.text(user, "CityID"));
        return model == null ? fail(2, none) : ok(model);
    }

    public JsonObject GetJiaZhengGongShiShowList(Request r) {
        return companies("JiaZheng", r);
    }

    public JsonObject GetJinRongGongShiShowList(Request r) {
        return companies("JinRong", r);
    }

    public JsonObject GetZhuangXiuGongShiShowList(Request r) {
        return companies("ZhuangXiu", r);
    }

    public JsonObject GetJiaZhengGongShiModel(Request r) {
        return company("JiaZheng", 3, r);
    }

    public JsonObject GetJinRongGongShiModel(Request r) {
        return company("JinRong", 4, r);
    }

    public JsonObject GetZhuangXiuGongShiModel(Request r) {
        return company("ZhuangXiu", 2, r);
    }

    public JsonObject GetJiaZhengGuWenList(Request r) {
        return stores("JiaZheng", r);
    }

    public JsonObject GetZhuangXiuGuWenList(Request r) {
        return stores("ZhuangXiu", r);
    }

    /** The districts of a city (DiQuID, Name) with their number of decoration companies. */
    public JsonObject GetZhuangXiuGongShiShaiXuanListForDiQu(Request r) {
        List<JsonObject> rows = districtCounts(r.get("CityID"), store.all("companies", "Kind", "ZhuangXiu"));
        return rows.isEmpty() || r.get("CityID").isEmpty() ? fail(2, "城市不存在") : ok(rows);
    }

    /** Finance sections (no ParentID) or the items of one section, a page of Rows, under the top-level JinRongItemList. */
    public JsonObject GetJinRongList(Request r) {
        String parent = r.get("ParentID").isEmpty() ? "0" : r.get("ParentID");
        List<JsonObject> rows = store.all("financeItems", "ParentID", parent);
        JsonObject reply = ok(null);
        reply.add("JinRongItemList", BackendServer.GSON.toJsonTree(page(rows, r)));
        return reply;
    }

    /** Companies of a kind in the user's city, by district (DiQuID) and service type (JiaZhengTypeID), 0 meaning all. */
    private JsonObject companies(String kind, Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        if (user == null) {
            return fail(2, "用户不存在");
        }
        String area = r.get("DiQuID"), type = r.get("JiaZhengTypeID");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : store.list("companies")) {
            if (Store.text(c, "Kind").equals(kind) && Store.text(c, "CityID").equals(Store.text(user, "CityID"))
                    && (area.isEmpty() || area.equals("0") || area.equals(Store.text(c, "QuYuID")))
                    && (type.isEmpty() || type.equals("0") || type.equals(Store.text(c, "TypeID")))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"ID", "Name", "JiangLi", "YongJin", "YongJinZhangQi", "ImageUrl"}) {
                    row.add(key, c.get(key));
                }
                row.addProperty("DiQuName", cityName(Store.text(c, "QuYuID")));
                rows.add(row);
            }
        }
        return ok(page(rows, r));
    }

    /**
     * One company in full, as a one-row array, with its district name and the number of the user's reports to it
     * (as CustomerRoutes stores them: of the running type, the company under LouPanID).
     */
    private JsonObject company(String kind, int type, Request r) {
        String idKey = kind + "GongShiID";
        JsonObject c = store.find("companies", "Kind", kind, "ID", r.get(idKey));
        if (c == null) {
            return fail(2, "公司不存在");
        }
        JsonObject data = c.deepCopy();
        data.addProperty("DiQuName", cityName(Store.text(c, "QuYuID")));
        data.addProperty("WoDeKeHuNumber", reports(r.get("UserID"), String.valueOf(type), r.get(idKey)));
        JsonArray rows = new JsonArray();
        rows.add(data);
        return ok(rows);
    }

    /** The stores of a company with their advisers (ZhuangXiuGuWen, whatever the kind). */
    private JsonObject stores(String kind, Request r) {
        return ok(store.all("companyStores", "Kind", kind, "GongShiID", r.get(kind + "GongShiID")));
    }
}
