// Backend stand-in for the app's HTTP POST API: second-hand listings (market, mine, reported), their options, filter and images.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class OldFangRoutes extends CustomerRoutes {

    static final String[] OPTION_TYPES = {"Tag", "ZhuZhaiType", "ZhuangXiuType", "ChaoXiangType", "FangWuType", "ChanQuanNianXianType"};

    /** Type 1: every listing; 2: the user's own; 3: those the user reported a customer for. State "a|b", Name and the ShaiXuan filter narrow; Page/Rows page. */
    public JsonObject GetOldFangShowList(Request r) {
        JsonObject filter = r.get("ShaiXuan").isEmpty() ? new JsonObject() : JsonParser.parseString(r.get("ShaiXuan")).getAsJsonObject();
        String type = r.get("Type");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject h : store.list("oldHouses")) {
            String id = Store.text(h, "ID");
            boolean ofType = type.equals("2") ? Store.text(h, "UserID").equals(r.get("UserID"))
                    : !type.equals("3") || reported(r.get("UserID"), id);
            String area = Store.text(filter, "DiQuID");
            if (ofType && (r.get("State").isEmpty() || ("|" + r.get("State") + "|").contains("|" + Store.text(h, "State") + "|"))
                    && Store.text(h, "Name").contains(r.get("Name"))
                    && (area.isEmpty() || area.equals("不限") || area.equals(Store.text(h, "DiQuID")))
                    && inRange(filter, "Price", h) && inRange(filter, "MianJi", h) && inRange(filter, "ShiShu", h)) {
                rows.add(listItem(h));
            }
        }
        return ok(page(rows, r));
    }

    /** The Price, MianJi and ShiShu choices of the market filter. */
    public JsonObject GetOldFangShaiXuan(Request r) {
        JsonObject data = new JsonObject();
        for (JsonObject range : store.list("oldFangRanges")) {
            if (!data.has(Store.text(range, "Tag"))) {
                data.add(Store.text(range, "Tag"), new JsonArray());
            }
            JsonObject choice = new JsonObject();
            choice.add("ID", range.get("ID"));
            choice.add("Name", range.get("Name"));
            data.getAsJsonArray(Store.text(range, "Tag")).add(choice);
        }
        return ok(data);
    }

    /** Type 2: every order of the user's own listing; 3: the user's own reports on the listing. Each with the reporting agent. */
    public JsonObject GetOldFangOrdersList(Request r) {
        JsonObject h = store.find("oldHouses", "ID", r.get("OldFangID"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : store.list("oldFangOrders")) {
            if (h != null && Store.text(o, "OldFangID").equals(r.get("OldFangID")) && (r.get("Type").equals("2")
                    ? Store.text(h, "UserID").equals(r.get("UserID")) : Store.text(o, "UserID").equals(r.get("UserID")))) {
                JsonObject row = o.deepCopy();
                JsonObject agent = store.find("users", "ID", Store.text(o, "UserID"));
                row.addProperty("JingJiRenName", Store.text(agent, "UserName"));
                row.addProperty("JingJiRenDianHua", Store.text(agent, "DianHua"));
                rows.add(row);
            }
        }
        return ok(page(rows, r));
    }

    /** The progress card of an order on a listing: five lines and four dots from its state, and its viewing (1) / deal (2) images. */
    public JsonObject GetOldFangRunningModel(Request r) {
        JsonObject o = store.find("oldFangOrders", "ID", r.get("OldFangRunningsID"));
        if (o == null) {
            return fail(2, "订单不存在");
        }
        JsonObject h = store.find("oldHouses", "ID", Store.text(o, "OldFangID"));
        JsonObject agent = store.find("users", "ID", Store.text(o, "UserID"));
        JsonObject owner = store.find("users", "ID", Store.text(h, "UserID"));
        return ok(card(o, Store.text(h, "Name"), agent, "房源经纪人：" + Store.text(owner, "UserName"), Store.text(owner, "DianHua"),
                images("OldFang", Store.text(o, "ID"), "1"), images("OldFang", Store.text(o, "ID"), "2")));
    }

    /** Five lines (customer, agent, viewing, deal, contact) and four dots coloured by the order's state. */
    static JsonObject card(JsonObject o, String name, JsonObject agent, String contact, String contactPhone, JsonArray viewing, JsonArray deal) {
        int state = o.get("State").getAsInt();
        JsonObject card = new JsonObject();
        card.add("ID", o.get("ID"));
        card.addProperty("LouPanName", name);
        card.addProperty("GuoQiTiShi", "");
        JsonArray lines = new JsonArray();
        lines.add(line("客户：" + Store.text(o, "KeHuName"), "1", 2, Store.text(o, "KeHuDianHua"), "2"));
        lines.add(line("报备经纪人：" + Store.text(agent, "UserName"), "1", 2, Store.text(agent, "DianHua"), "2"));
        lines.add(line("带看", state >= 2 ? "1" : "2", 1, state >= 2 ? Store.text(o, o.has("StateTime") ? "StateTime" : "LastTime") : "未带看", "2"));
        lines.add(line("成交", state >= 3 ? "1" : "2", 1, state >= 3 ? "已成交" : "未成交", "2"));
        lines.add(line(contact, "1", 2, contactPhone, "2"));
        card.add("JinDuText", lines);
        card.add("JinDuTiao", bar(STAGES[0], state, false));
        card.add("DaiKanQueRenImage", viewing);
        card.add("ChengJiaoQueRenImage", deal);
        return card;
    }

    /** A viewing (1) / deal (2) image of a listing order or, for other ids, of a new-house order. */
    public JsonObject DaiKanQueRenImageUpLoad(Request r) {
        String kind = store.find("oldFangOrders", "ID", r.get("ID")) != null ? "OldFang" : "NewFang";
        return handlesOrder(kind, r) ? addImage(kind, r, 1) : super.DaiKanQueRenImageUpLoad(r);
    }

    public JsonObject ChengJiaoQueRenImageUpLoad(Request r) {
        String kind = store.find("oldFangOrders", "ID", r.get("ID")) != null ? "OldFang" : "NewFang";
        return handlesOrder(kind, r) ? addImage(kind, r, 2) : super.ChengJiaoQueRenImageUpLoad(r);
    }

    /** Whether the order is one of this class's (listing orders and the runnings); the others are the customers' reports. */
    private boolean handlesOrder(String kind, Request r) {
        JsonObject run = store.find("runnings", "ID", r.get("ID"));
        return kind.equals("OldFang") || (run != null && Store.text(run, "Kind").equals(kind));
    }

    public JsonObject DaiKanQueRenImageUpLoadForDiZhangFang(Request r) {
        return addImage("DiZhangFang", r, 1);
    }

    public JsonObject ChengJiaoQueRenImageUpLoadForDiZhangFang(Request r) {
        return addImage("DiZhangFang", r, 2);
    }

    public JsonObject ZhuangXiuDaiKanQueRenImageUpLoad(Request r) {
        return handlesOrder("ZhuangXiu", r) ? addImage("ZhuangXiu", r, 1) : super.ZhuangXiuDaiKanQueRenImageUpLoad(r);
    }

    public JsonObject ZhuangXiuChengJiaoQueRenImageUpLoad(Request r) {
        return handlesOrder("ZhuangXiu", r) ? addImage("ZhuangXiu", r, 2) : super.ZhuangXiuChengJiaoQueRenImageUpLoad(r);
    }

    public JsonObject DaiKanQueRenImageUpLoadForLvYou(Request r) {
        return addImage("LvYou", r, 1);
    }

    /** Deletes an order image by its ImageIndex. */
    public JsonObject DaiKanQueRenImageDel(Request r) {
        JsonObject image = store.find("orderImages", "ImageIndex", r.get("ID"));
        if (image == null) {
            return super.DaiKanQueRenImageDel(r);
        }
        store.list("orderImages").remove(image);
        return ok(null);
    }

    public JsonObject DaiKanQueRenImageDelForDiZhangFang(Request r) {
        return DaiKanQueRenImageDel(r);
    }

    public JsonObject ZhuangXiuDaiKanQueRenImageDel(Request r) {
        return store.find("orderImages", "ImageIndex", r.get("ID")) != null ? DaiKanQueRenImageDel(r) : super.ZhuangXiuDaiKanQueRenImageDel(r);
    }

    public JsonObject DaiKanQueRenImageDelForLvYou(Request r) {
        return DaiKanQueRenImageDel(r);
    }

    /** The progress card of a tour report. */
    public JsonObject GetLvYouRunningModel(Request r) {
        JsonObject o = store.find("tourReports", "ID", r.get("LvYouXianLuRunningsID"));
        if (o == null) {
            return fail(2, "订单不存在");
        }
        JsonObject kefu = store.list("kefu").get(0);
        return ok(card(o, "出发日期 " + Store.text(o, "ChuFaDate"), store.find("users", "ID", Store.text(o, "UserID")),
                "客服：" + Store.text(kefu, "UserName"), Store.text(kefu, "DianHua"), images("LvYou", Store.text(o, "ID"), "1"), new JsonArray()));
    }

    private JsonObject addImage(String kind, Request r, int type) {
        String table = kind.equals("OldFang") ? "oldFangOrders" : kind.equals("LvYou") ? "tourReports" : "runnings";
        JsonObject order = store.find(table, "ID", r.get("ID"));
        if (order == null || (table.equals("runnings") && !Store.text(order, "Kind").equals(kind)) || r.files.isEmpty()) {
            return fail(2, "订单不存在");
        }
        JsonObject image = new JsonObject();
        image.addProperty("Kind", kind);
        image.addProperty("RunningID", r.get("ID"));
        image.addProperty("ImageType", type);
        store.add("orderImages", image);
        image.add("ImageIndex", image.get("ID"));
        Request.Upload file = r.files.values().iterator().next();
        image.addProperty("ImageUrl", store.keep("order" + Store.text(image, "ID") + "_" + file.fileName, file.bytes));
        return ok(Store.text(image, "ImageUrl"));
    }

    private JsonArray images(String kind, String runningId, String type) {
        JsonArray rows = new JsonArray();
        for (JsonObject image : store.all("orderImages", "Kind", kind, "RunningID", runningId, "ImageType", type)) {
            rows.add(image);
        }
        return rows;
    }

    /** Reports a customer for a listing on sale (OldFangID): a new order in state 1; the same phone twice is refused. */
    public JsonObject BaoBeiKeHu(Request r) {
        if (r.get("OldFangID").isEmpty()) {
            return super.BaoBeiKeHu(r);
        }
        JsonObject h = store.find("oldHouses", "ID", r.get("OldFangID"));
        if (h == null || !Store.text(h, "State").equals("2")) {
            return fail(2, "房源不存在");
        }
        if (store.find("oldFangOrders", "OldFangID", r.get("OldFangID"), "KeHuDianHua", r.get("KeHuDianHua")) != null) {
            return fail(3, "该客户已报备");
        }
        JsonObject order = new JsonObject();
        order.addProperty("OldFangID", h.get("ID").getAsInt());
        order.addProperty("UserID", r.get("UserID"));
        order.addProperty("KeHuName", r.get("KeHuName"));
        order.addProperty("KeHuDianHua", r.get("KeHuDianHua"));
        order.addProperty("StateTime", today());
        order.addProperty("State", 1);
        return ok(store.add("oldFangOrders", order).get("ID"));
    }

    /** The user's new-house orders whose customer, phone or building holds Name; paged. */
    public JsonObject GetNewFangRunningsList(Request r) {
        return runnings("NewFang", r);
    }

    public JsonObject GetDiZhangFangRunningsList(Request r) {
        return runnings("DiZhangFang", r);
    }

    public JsonObject GetZhuangXiuRunningsList(Request r) {
        return runnings("ZhuangXiu", r);
    }

    public JsonObject GetNewFangRunningModel(Request r) {
        return runningCard("NewFang", r);
    }

    public JsonObject GetDiZhangFangRunningModel(Request r) {
        return runningCard("DiZhangFang", r);
    }

    public JsonObject GetZhuangXiuRunningModel(Request r) {
        return runningCard("ZhuangXiu", r);
    }

    private JsonObject runnings(String kind, Request r) {
        JsonObject agent = store.find("users", "ID", r.get("UserID"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : store.list("runnings")) {
            if (Store.text(o, "Kind").equals(kind) && Store.text(o, "UserID").equals(r.get("UserID"))
                    && (Store.text(o, "KeHuName") + Store.text(o, "KeHuDianHua") + Store.text(o, "LouPanName")).contains(r.get("Name"))) {
                JsonObject row = o.deepCopy();
                row.addProperty("JingJiRenName", Store.text(agent, "UserName"));
                row.addProperty("JingJiRenDianHua", Store.text(agent, "DianHua"));
                rows.add(row);
            }
        }
        return ok(page(rows, r));
    }

    /** The progress card of an order-centre order; the fifth line is the service desk's phone. */
    private JsonObject runningCard(String kind, Request r) {
        JsonObject o = store.find("runnings", "ID", r.get("ID"));
        if (o == null || !Store.text(o, "Kind").equals(kind)) {
            return fail(2, "订单不存在");
        }
        JsonObject agent = store.find("users", "ID", Store.text(o, "UserID"));
        JsonObject kefu = store.list("kefu").get(0);
        return ok(card(o, Store.text(o, "LouPanName"), agent, "客服：" + Store.text(kefu, "UserName"), Store.text(kefu, "DianHua"),
                images(kind, Store.text(o, "ID"), "1"), images(kind, Store.text(o, "ID"), "2")));
    }

    /** The user's finance orders whose customer, phone or building holds ShouShuo; paged. */
    public JsonObject GetRunningsForJinRong(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : store.list("jinRongRunnings")) {
            if (Store.text(o, "UserID").equals(r.get("UserID"))
                    && (Store.text(o, "KeHuName") + Store.text(o, "KeHuDianHua") + Store.text(o, "LouPanName")).contains(r.get("ShouShuo"))) {
                rows.add(o);
            }
        }
        return ok(page(rows, r));
    }

    /** The steps of a finance order. */
    public JsonObject GetRunningsModelForJinRong(Request r) {
        JsonObject o = store.find("jinRongRunnings", "ID", r.get("RunningsID"));
        return o == null ? fail(2, "订单不存在") : ok(o.get("Steps"));
    }

    public JsonObject GetRunningsImagesListForJinRong(Request r) {
        return ok(store.all("jinRongImages", "RunningsID", r.get("RunningsID")));
    }

    /** Keeps an image (Image) for the finance order ID. */
    public JsonObject RunningsImagesUpLoadForJinRong(Request r) {
        if (store.find("jinRongRunnings", "ID", r.get("ID")) == null || !r.files.containsKey("Image")) {
            return fail(2, "订单不存在");
        }
        JsonObject image = new JsonObject();
        image.addProperty("RunningsID", r.get("ID"));
        store.add("jinRongImages", image);
        image.addProperty("ImageFileName", store.keep("jr" + Store.text(image, "ID") + "_" + r.files.get("Image").fileName, r.files.get("Image").bytes));
        return ok(Store.text(image, "ImageFileName"));
    }

    public JsonObject RunningsImagesDelForJinRong(Request r) {
        JsonObject image = store.find("jinRongImages", "ID", r.get("ID"));
        if (image == null) {
            return fail(2, "图片不存在");
        }
        store.list("jinRongImages").remove(image);
        return ok(null);
    }

    /** Reports a customer for a tour line: head count and departure date kept with the report. */
    public JsonObject BaoBeiKeHuForLvYou(Request r) {
        if (r.get("LvYouXianLuID").isEmpty() || r.get("ChuFaDate").isEmpty() || !r.get("KeHuNumber").matches("[1-9][0-9]*")) {
            return fail(2, "报备信息不完整");
        }
        JsonObject report = new JsonObject();
        for (String field : new String[]{"UserID", "LvYouXianLuID", "KeHuName", "KeHuDianHua", "KeHuNumber", "ChuFaDate"}) {
            report.addProperty(field, r.get(field));
        }
        report.addProperty("State", 1);
        return ok(store.add("tourReports", report).get("ID"));
    }

    /** Reports a customer for tickets: data is a list of {ID: ticket type, Number}; a new report (State 1) with its time. */
    public JsonObject BaoBeiKeHuForLvYouMenPiao(Request r) {
        JsonArray tickets = JsonParser.parseString(r.get("data").isEmpty() ? "[]" : r.get("data")).getAsJsonArray();
        if (tickets.size() == 0) {
            return fail(2, "请选择门票");
        }
        JsonObject report = new JsonObject();
        report.addProperty("UserID", r.get("UserID"));
        report.addProperty("KeHuName", r.get("KeHuName"));
        report.addProperty("KeHuDianHua", r.get("KeHuDianHua"));
        report.add("Tickets", tickets);
        report.addProperty("BaoBeiTime", today());
        report.addProperty("State", 1);
        return ok(store.add("ticketReports", report).get("ID"));
    }

    /** The six option lists of the listing form. */
    public JsonObject GetOldFangOption(Request r) {
        return ok(options());
    }

    /** One listing as the form edits it, with the option lists under "tag". */
    public JsonObject GetOldFang(Request r) {
        JsonObject h = store.find("oldHouses", "ID", r.get("OldFangID"));
        if (h == null) {
            return fail(2, "房源不存在");
        }
        JsonObject reply = ok(h);
        reply.add("tag", options());
        return reply;
    }

    /** A new listing from the form's data; it waits for review (State 1) and ends DayNumber days from today. */
    public JsonObject OldFangAdd(Request r) {
        JsonObject h = JsonParser.parseString(r.get("data")).getAsJsonObject();
        h.remove("ID");
        h.addProperty("State", 1);
        h.addProperty("BeginTime", today());
        h.addProperty("EndTime", date(h.get("DayNumber").getAsInt()));
        return ok(store.add("oldHouses", h).get("ID"));
    }

    /** Replaces the fields of the user's own listing with the form's data; the edit goes back to review (State 1). */
    public JsonObject OldFangUpdate(Request r) {
        JsonObject data = JsonParser.parseString(r.get("data")).getAsJsonObject();
        JsonObject h = store.find("oldHouses", "ID", Store.text(data, "ID"));
        if (h == null || !Store.text(h, "UserID").equals(Store.text(data, "UserID"))) {
            return fail(2, "房源不存在");
        }
        for (String field : data.keySet()) {
            h.add(field, data.get(field));
        }
        h.addProperty("State", 1);
        return ok(h.get("ID"));
    }

    /** Takes a listing off the market, or puts an off-market one back on. */
    public JsonObject OldFangXiaJia(Request r) {
        JsonObject h = store.find("oldHouses", "ID", r.get("ID"));
        if (h == null) {
            return fail(2, "房源不存在");
        }
        h.addProperty("State", Store.text(h, "State").equals("3") ? 2 : 3);
        return ok(null);
    }

    /** Keeps the uploaded file and answers with its path. */
    public JsonObject UpLoadImage(Request r) {
        if (r.files.isEmpty()) {
            return fail(2, "没有文件");
        }
        Request.Upload file = r.files.values().iterator().next();
        JsonObject image = new JsonObject();
        image.addProperty("Size", file.bytes.length);
        store.add("uploads", image);
        image.addProperty("Path", store.keep("upload/" + Store.text(image, "ID") + "_" + file.fileName, file.bytes));
        return ok(Store.text(image, "Path"));
    }

    private JsonObject options() {
        JsonObject data = new JsonObject();
        for (String type : OPTION_TYPES) {
            data.add(type, new JsonArray());
        }
        for (JsonObject o : store.list("oldFangOptions")) {
            JsonObject option = new JsonObject();
            option.addProperty("ID", Store.text(o, "ID"));
            option.addProperty("Name", Store.text(o, "Name"));
            data.getAsJsonArray(Store.text(o, "Type")).add(option);
        }
        return data;
    }

    private boolean reported(String userId, String oldFangId) {
        return store.find("oldFangOrders", "UserID", userId, "OldFangID", oldFangId) != null;
    }

    private boolean inRange(JsonObject filter, String tag, JsonObject house) {
        String id = Store.text(filter, tag);
        for (JsonObject range : store.list("oldFangRanges")) {
            if (Store.text(range, "Tag").equals(tag) && Store.text(range, "ID").equals(id.isEmpty() ? "0" : id)) {
                double value = house.get(tag).getAsDouble();
                return value >= range.get("Min").getAsDouble() && value <= range.get("Max").getAsDouble();
            }
        }
        return true;
    }

    private String optionName(String type, JsonElement id) {
        for (JsonObject o : store.list("oldFangOptions")) {
            if (Store.text(o, "Type").equals(type) && id != null && !id.isJsonNull() && Store.text(o, "ID").equals(id.getAsString())) {
                return Store.text(o, "Name");
            }
        }
        return "";
    }

    /** A stored listing as the list rows show it: names for the option ids, the district and the owner. */
    private JsonObject listItem(JsonObject h) {
        JsonObject row = h.deepCopy();
        row.addProperty("DiQuName", cityName(Store.text(h, "DiQuID")));
        row.addProperty("ZhuZhaiType", optionName("ZhuZhaiType", h.get("ZhuZhaiTypeID")));
        row.addProperty("ZhuangXiuType", optionName("ZhuangXiuType", h.get("ZhuangXiuTypeID")));
        row.addProperty("ChaoXiangType", optionName("ChaoXiangType", h.get("ChaoXiangTypeID")));
        row.addProperty("FangWuType", optionName("FangWuType", h.get("FangWuTypeID")));
        row.addProperty("ChanQuanNianXian", optionName("ChanQuanNianXianType", h.get("ChanQuanNianXianID")));
        JsonArray tags = new JsonArray();
        for (JsonElement tag : h.getAsJsonArray("Tag")) {
            tags.add(optionName("Tag", tag));
        }
        row.add("Tag", tags);
        JsonObject owner = store.find("users", "ID", Store.text(h, "UserID"));
        row.addProperty("UserName", Store.text(owner, "UserName"));
        row.addProperty("DianHua", Store.text(owner, "DianHua"));
        row.addProperty("OrdersNumber", store.all("oldFangOrders", "OldFangID", Store.text(h, "ID")).size());
        return row;
    }
}
