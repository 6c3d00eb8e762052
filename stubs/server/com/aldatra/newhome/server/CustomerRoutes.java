// Backend stand-in for the app's HTTP POST API: adding and editing customers, their phones and the customer detail.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class CustomerRoutes extends Routes {

    /** The customer's phones (the seed's single DianHua becomes the default phone on first use). */
    static JsonArray phones(Store store, JsonObject c) {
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

    /** Filters of the pick lists (ChaXun…): each sets its flag on a customer with an active report of its type to that id. */
    static final String[][] REPORTED = {{"ChaXunLouPanID", "0", "LouPanBaoBei"}, {"ChaXunDiZhangFangID", "1", "DiZhangFangBaoBei"},
            {"ChaXunZhuangXiuGongShiID", "2", "ZhuangXiuGongShiBaoBei"}, {"ChaXunJiaZhengID", "3", "JiaZhengGongShiBaoBei"},
            {"ChaXunJinRongTypeID", "4", "JinRongTypeBaoBei"}};

    /** A customer as a list row: a copy with its phones and the reported flag of the filter sent. */
    static JsonObject listed(Store store, JsonObject c, Request r) {
        phones(store, c);
        JsonObject row = c.deepCopy();
        for (String[] filter : REPORTED) {
            boolean reported = false;
            for (JsonObject report : store.all("reports", "KeHuID", Store.text(c, "ID"), "RunningType", filter[1], "LouPanID", r.get(filter[0]))) {
                reported |= !r.get(filter[0]).isEmpty() && !Store.text(report, "State").equals("3");
            }
            row.addProperty(filter[2], reported);
        }
        return row;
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
        JsonArray list = phones(store, c);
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
        for (JsonElement e : phones(store, c)) {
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
        c.addProperty("HongDian", false);
        return ok(model(c));
    }

    /** Stage names per running type (0 new house, 1 land, 2 decoration, 3 home service, 4 finance). */
    static final String[][] STAGES = {{"报备", "带看", "成交", "结佣"}, {"报备", "带看", "成交", "结佣"},
            {"报备", "量房", "签约", "结佣"}, {"报备", "上门", "服务", "结佣"}, {"报备", "面谈", "放款", "结佣"}};

    /** A copy of the customer with its phones and one MaiFangRunnings entry per report, with progress and images. */
    JsonObject model(JsonObject c) {
        phones(store, c);
        JsonObject m = c.deepCopy();
        JsonArray runnings = new JsonArray();
        for (JsonObject report : store.all("reports", "KeHuID", Store.text(c, "ID"))) {
            runnings.add(running(report));
        }
        m.add("MaiFangRunnings", runnings);
        return m;
    }

    /** The four dots and three lines of a progress bar at the stage; captioned lines say 已 or 待 with the next stage. */
    static JsonObject bar(String[] names, int stage, boolean captioned) {
        JsonObject bar = new JsonObject();
        for (int i = 1; i <= 4; i++) {
            bar.addProperty("Dian" + i + "Text", names[i - 1]);
            bar.addProperty("Dian" + i + "Color", stage >= i ? "1" : "2");
            if (i < 4) {
                bar.addProperty("Xian" + i + "Color", stage > i ? "1" : "2");
                bar.addProperty("Xian" + i + "Text1", captioned ? (stage > i ? "已" : "待") + names[i] : "");
                bar.addProperty("Xian" + i + "Text1Color", captioned && stage > i ? "1" : "2");
                bar.addProperty("Xian" + i + "Text2", "");
                bar.addProperty("Xian" + i + "Text2Color", "2");
            }
        }
        return bar;
    }

    JsonObject running(JsonObject report) {
        int type = report.get("RunningType").getAsInt(), stage = report.get("JinDu").getAsInt();
        String[] names = STAGES[type];
        boolean expired = Store.text(report, "State").equals("3");
        JsonObject run = new JsonObject();
        for (String key : new String[]{"ID", "RunningType", "LouPanID", "LouPanName", "Remark"}) {
            run.add(key, report.get(key));
        }
        run.addProperty("GuoQiTiShi", expired ? "报备已过期" : "报备有效");
        run.addProperty("ShowZhaiChiBaoBei", expired);
        run.addProperty("ShowHongDian", false);
        JsonObject bar = bar(names, stage, true);
        bar.addProperty("JinDu", stage);
        run.add("JinDuTiao", bar);
        JsonArray lines = new JsonArray();
        JsonObject adviser = store.find("advisers", "LouPanID", Store.text(report, "LouPanID"));
        lines.add(line("报备时间 " + Store.text(report, "BaoBeiTime"), "1", 2, type == 0 && adviser != null ? Store.text(adviser, "DianHua") : "", "1"));
        lines.add(line("客户电话", "1", 2, Store.text(report, "DianHua"), "1"));
        for (int i = 2; i <= 4; i++) {
            String color = stage >= i ? "1" : "2";
            lines.add(line(names[i - 1], color, 1, stage >= i ? "已完成" : "未开始", color));
        }
        run.add("JinDuText", lines);
        JsonArray viewing = new JsonArray(), deal = new JsonArray();
        for (JsonObject image : store.all("images", "RunningID", Store.text(report, "ID"))) {
            (Store.text(image, "ImageType").equals("1") ? viewing : deal).add(image);
        }
        run.add("DaiKanQueRenImage", viewing);
        run.add("ChengJiaoQueRenImage", deal);
        return run;
    }

    static JsonObject line(String left, String leftColor, int rightType, String right, String rightColor) {
        JsonObject line = new JsonObject();
        line.addProperty("LeftText", left);
        line.addProperty("LeftTextColor", leftColor);
        line.addProperty("RightTextType", rightType);
        line.addProperty("RightText", right);
        line.addProperty("RightTextColor", rightColor);
        return line;
    }

    /**
     * Reports the customer to a target of a running type (the target's id under idKey, its name from the table); an
     * active report to the same target is refused, an expired one is renewed. The reply holds the customer's model.
     */
    JsonObject report(Request r, int type, String idKey, List<JsonObject> table, String nameField) {
        JsonObject c = customer(r);
        String target = r.get(idKey);
        if (c == null || target.isEmpty()) {
            return fail(2, c == null ? "客户不存在" : "请选择报备对象");
        }
        JsonObject phone = null;
        for (JsonElement e : phones(store, c)) {
            String id = Store.text(e.getAsJsonObject(), "ID");
            if (id.equals(r.get("KeHuDianHuaID")) || phone == null && r.get("KeHuDianHuaID").isEmpty()) {
                phone = e.getAsJsonObject();
            }
        }
        if (phone == null) {
            return fail(2, "客户电话不存在");
        }
        JsonObject named = null;
        for (JsonObject t : table) {
            if (named == null && Store.text(t, "ID").equals(target)) {
                named = t;
            }
        }
        for (JsonObject report : store.all("reports", "KeHuID", Store.text(c, "ID"), "RunningType", String.valueOf(type), "LouPanID", target)) {
            if (!Store.text(report, "State").equals("3")) {
                return fail(4, "客户" + Store.text(c, "UserName") + "已报备过" + Store.text(report, "LouPanName"));
            }
            report.addProperty("State", 1);
            report.addProperty("JinDu", 1);
            return ok(model(c));
        }
        JsonObject report = new JsonObject();
        report.addProperty("UserID", Integer.parseInt(r.get("UserID")));
        report.addProperty("KeHuID", c.get("ID").getAsInt());
        report.addProperty("RunningType", type);
        report.addProperty("LouPanID", Integer.parseInt(target));
        report.addProperty("LouPanName", Store.text(named, nameField));
        report.addProperty("DianHua", Store.text(phone, "DianHua"));
        report.addProperty("Remark", (r.get("Address") + " " + r.get("MianJi")).trim());
        report.addProperty("BaoBeiTime", today());
        report.addProperty("State", 1);
        report.addProperty("JinDu", 1);
        store.add("reports", report);
        return ok(model(c));
    }

    public JsonObject BaoBeiKeHu(Request r) {
        return report(r, 0, "LouPanID", store.list("buildings"), "Name");
    }

    public JsonObject BaoBeiKeHuForDiZhangFang(Request r) {
        return report(r, 1, "DiZhangFangID", store.list("lowPriceHouses"), "LouPanName");
    }

    public JsonObject BaoBeiKeHuForZhuangXiu(Request r) {
        return report(r, 2, "ZhuangXiuGongShiID", store.all("companies", "Kind", "ZhuangXiu"), "Name");
    }

    public JsonObject BaoBeiKeHuForJiaZheng(Request r) {
        return r.get("JiaZhengTypeID").isEmpty() ? report(r, 3, "JiaZhengGongShiID", store.all("companies", "Kind", "JiaZheng"), "Name")
                : report(r, 3, "JiaZhengTypeID", store.list("homeServiceTypes"), "Name");
    }

    public JsonObject BaoBeiKeHuForJinRong(Request r) {
        return report(r, 4, "JinRongTypeID", store.list("financeTypes"), "Name");
    }

    public JsonObject BaoBeiKeHu4JinRong(Request r) {
        return report(r, 4, "JinRongItemID", store.list("financeItems"), "Name");
    }

    /** Adds a confirmation image (ImageType 1 viewing, 2 deal) to a report of the running type, six a row at most. */
    JsonObject upload(Request r, int type, int imageType) {
        JsonObject report = store.find("reports", "ID", r.get("ID"));
        Request.Upload file = r.files.get("DaiKanQueRenImage");
        if (report == null || report.get("RunningType").getAsInt() != type || file == null) {
            return fail(2, report == null || file == null ? "缺少报备或图片" : "报备类型不符");
        }
        if (store.all("images", "RunningID", r.get("ID"), "ImageType", String.valueOf(imageType)).size() >= 6) {
            return fail(5, "最多上传6张");
        }
        JsonObject image = new JsonObject();
        image.addProperty("RunningID", report.get("ID").getAsInt());
        image.addProperty("ImageType", imageType);
        store.add("images", image);
        image.addProperty("ImageIndex", image.get("ID").getAsInt());
        image.addProperty("ImageUrl", store.keep("confirm/" + image.get("ID").getAsInt() + "_" + file.bytes.length + ".jpg", file.bytes));
        return ok(image);
    }

    /** Deletes a confirmation image of a report of the running type by its id. */
    JsonObject delete(Request r, int type) {
        JsonObject image = store.find("images", "ID", r.get("ID"));
        JsonObject report = image == null ? null : store.find("reports", "ID", Store.text(image, "RunningID"));
        if (report == null || report.get("RunningType").getAsInt() != type) {
            return fail(2, "图片不存在");
        }
        store.list("images").remove(image);
        return ok(null);
    }

    public JsonObject DaiKanQueRenImageUpLoad(Request r) {
        return upload(r, 0, 1);
    }

    public JsonObject ChengJiaoQueRenImageUpLoad(Request r) {
        return upload(r, 0, 2);
    }

    public JsonObject DaiKanQueRenImageDel(Request r) {
        return delete(r, 0);
    }

    public JsonObject ZhuangXiuDaiKanQueRenImageUpLoad(Request r) {
        return upload(r, 2, 1);
    }

    public JsonObject ZhuangXiuChengJiaoQueRenImageUpLoad(Request r) {
        return upload(r, 2, 2);
    }

    public JsonObject ZhuangXiuDaiKanQueRenImageDel(Request r) {
        return delete(r, 2);
    }

    public JsonObject JinRongDaiKanQueRenImageUpLoad(Request r) {
        return upload(r, 4, 1);
    }

    public JsonObject JinRongDaiKanQueRenImageDel(Request r) {
        return delete(r, 4);
    }

    /**
     * What a customer can be reported to in a city (DiQuID narrows to a district), each row with the State of the
     * customer's report to it (0: none), under the top-level list key; one page only.
     */
    JsonObject targets(Request r, List<JsonObject> table, String districtField, int type, String listKey) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : r.get("Page").matches("0?") ? table : new java.util.ArrayList<JsonObject>()) {
            if (Store.text(t, "CityID").equals(r.get("CityID")) && (r.get("DiQuID").isEmpty() || Store.text(t, districtField).equals(r.get("DiQuID")))) {
                JsonObject row = new JsonObject();
                row.add("ID", t.get("ID"));
                row.add("Name", t.get("Name"));
                row.addProperty("DiQuID", Store.text(t, districtField));
                row.addProperty("State", 0);
                for (JsonObject report : store.all("reports", "KeHuID", r.get("KeHuID"), "RunningType", String.valueOf(type), "LouPanID", Store.text(t, "ID"))) {
                    row.add("State", report.get("State"));
                }
                rows.add(row);
            }
        }
        JsonObject reply = ok(rows);
        reply.add(listKey, rows);
        return reply;
    }

    public JsonObject BaoBeiLouPanShaiXuanForDiQu(Request r) {
        return targets(r, store.list("buildings"), "QuYuID", 0, "LouPanList");
    }

    public JsonObject BaoBeiZhuangXiuGongShiShaiXuan(Request r) {
        return targets(r, store.all("companies", "Kind", "ZhuangXiu"), "QuYuID", 2, "ZhuangXiuGongShiList");
    }

    public JsonObject BaoBeiJiaZhengGongShiShaiXuan(Request r) {
        return targets(r, store.all("companies", "Kind", "JiaZheng"), "QuYuID", 3, "ZhuangXiuGongShiList");
    }

    public JsonObject BaoBeiJinRongTypeShaiXuan(Request r) {
        return targets(r, store.list("financeTypes"), "DiQuID", 4, "ZhuangXiuGongShiList");
    }
}
