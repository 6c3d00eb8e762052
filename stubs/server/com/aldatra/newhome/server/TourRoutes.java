// Backend stand-in for the app's HTTP POST API: the 服务 tab's tour lines and the share notices.
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

    /** The agent's tour orders, by line LvYouXianLuID and State (0: all) and customer ShouShuo, a page of Rows. */
    public JsonObject GetLvYouXianLuRunningsList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : store.list("tourReports")) {
            if (Store.text(o, "UserID").equals(r.get("UserID")) && matches(o, "LvYouXianLuID", r) && matches(o, "State", r)
                    && (Store.text(o, "KeHuName") + Store.text(o, "KeHuDianHua")).contains(r.get("ShouShuo"))) {
                JsonObject row = o.deepCopy();
                row.add("ChuXingDate", o.get("ChuFaDate"));
                rows.add(row);
            }
        }
        return ok(page(rows, r));
    }

    /** The lines (with 不限, ID 0, first) for the order filter, and the order states under the top-level Tag. */
    public JsonObject GetLvYouXianLuListForShaiXuan(Request r) {
        return filter("tours");
    }

    private JsonObject filter(String table) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        JsonObject all = new JsonObject();
        all.addProperty("ID", 0);
        all.addProperty("Title", "不限");
        rows.add(all);
        rows.addAll(store.list(table));
        JsonObject reply = ok(rows);
        reply.add("Tag", BackendServer.GSON.toJsonTree(store.list("tourStates")));
        return reply;
    }

    /** Tickets whose title holds the keyword, a page of Rows (10 when not sent). */
    public JsonObject GetLvYouMenPiaoList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject t : store.list("tickets")) {
            if (Store.text(t, "Title").contains(r.get("ShouSuo"))) {
                rows.add(t);
            }
        }
        return ok(page(rows, r, 10));
    }

    /** The agent's ticket orders, by ticket LvYouMenPiaoRunningsID and State (0: all) and customer ShouShuo, a page of Rows. */
    public JsonObject GetLvYouMenPiaoRunningsList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : store.list("ticketReports")) {
            JsonObject ticket = ticketOf(o);
            String id = r.get("LvYouMenPiaoRunningsID");
            if (Store.text(o, "UserID").equals(r.get("UserID")) && matches(o, "State", r)
                    && (id.isEmpty() || id.equals("0") || ticket != null && Store.text(ticket, "ID").equals(id))
                    && (Store.text(o, "KeHuName") + Store.text(o, "KeHuDianHua")).contains(r.get("ShouShuo"))) {
                JsonObject row = o.deepCopy();
                row.add("LvYouMenPiaoID", ticket == null ? null : ticket.get("ID"));
                row.add("LvYouMenPiaoName", ticket == null ? null : ticket.get("Title"));
                rows.add(row);
            }
        }
        return ok(page(rows, r));
    }

    /** The tickets (with 不限, ID 0, first) for the order filter, and the order states under the top-level Tag. */
    public JsonObject GetLvYouMenPiaoListForShaiXuan(Request r) {
        return filter("tickets");
    }

    /** One ticket order's progress card: customer, agent, viewing, deal and the ticket's person in charge, with its images. */
    public JsonObject GetLvYouMenPiaoRunningModel(Request r) {
        JsonObject o = store.find("ticketReports", "ID", r.get("LvYouMenPiaoRunningsID"));
        if (o == null) {
            return fail(2, "订单不存在");
        }
        JsonObject ticket = ticketOf(o);
        JsonArray images = new JsonArray();
        for (JsonObject image : store.all("ticketImages", "RunningID", Store.text(o, "ID"))) {
            images.add(image);
        }
        return ok(OldFangRoutes.card(o, Store.text(ticket, "Title"), store.find("users", "ID", Store.text(o, "UserID")),
                "负责人：" + Store.text(ticket, "FuZheRenName"), Store.text(ticket, "FuZheRenDianHua"), images, new JsonArray()));
    }

    /** The ticket whose types hold the order's first ticket type. */
    private JsonObject ticketOf(JsonObject order) {
        String type = Store.text(order.getAsJsonArray("Tickets").get(0).getAsJsonObject(), "ID");
        for (JsonObject t : store.list("tickets")) {
            for (JsonElement kind : t.getAsJsonArray("LvYouMenPiaoType")) {
                if (Store.text(kind.getAsJsonObject(), "ID").equals(type)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Current (State 1) or past (State 2) events, a page of Rows, with their report and deal counts. */
    public JsonObject GetHuoDongList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject e : store.list("events")) {
            if (matches(e, "State", r)) {
                JsonObject row = e.deepCopy();
                if (!Store.text(row, "FenXiangUrl").startsWith("http")) {
                    row.addProperty("FenXiangUrl", server.root() + Store.text(row, "FenXiangUrl"));
                }
                row.addProperty("BaoBeiNumber", store.all("eventRunnings", "HuoDongID", Store.text(e, "ID")).size());
                row.addProperty("ChengJiaoNumber", store.all("eventRunnings", "HuoDongID", Store.text(e, "ID"), "IsDaoChang", "1").size());
                rows.add(row);
            }
        }
        return ok(page(rows, r));
    }

    /** Reports a customer (name, phone, address) for a current event; the same phone twice is refused. */
    public JsonObject BaoBeiKeHuForHuoDong(Request r) {
        JsonObject e = store.find("events", "ID", r.get("HuoDongID"));
        if (e == null || !Store.text(e, "State").equals("1")) {
            return fail(2, "活动不存在或已结束");
        }
        if (r.get("KeHuName").isEmpty() || r.get("KeHuDianHua").isEmpty() || r.get("KeHuAddress").isEmpty()) {
            return fail(2, "报备信息不完整");
        }
        if (store.find("eventRunnings", "HuoDongID", r.get("HuoDongID"), "KeHuDianHua", r.get("KeHuDianHua")) != null) {
            return fail(3, "该客户已报备");
        }
        JsonObject o = new JsonObject();
        for (String field : new String[]{"HuoDongID", "UserID", "KeHuName", "KeHuDianHua", "KeHuAddress"}) {
            o.addProperty(field, r.get(field));
        }
        o.addProperty("BaoBeiTime", today());
        o.addProperty("StateName", "未到场");
        o.addProperty("IsDaoChang", 0);
        o.addProperty("DingJin", 0);
        return ok(store.add("eventRunnings", o).get("ID"));
    }

    /** The agent's customers of one event, each with its agent and the totals of its commission records. */
    public JsonObject GetHuoDongRunningsList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : store.all("eventRunnings", "HuoDongID", r.get("HuoDongID"), "UserID", r.get("UserID"))) {
            JsonObject row = o.deepCopy();
            row.addProperty("JingJiRenName", Store.text(store.find("users", "ID", r.get("UserID")), "UserName"));
            List<JsonObject> consumptions = store.all("eventConsumptions", "HuoDongRunningsID", Store.text(o, "ID"));
            double amount = 0, commission = 0, unpaid = 0;
            for (JsonObject c : consumptions) {
                amount += c.get("Amount").getAsDouble();
                commission += c.get("YongJin").getAsDouble();
                unpaid += Store.text(c, "State").equals("已结佣") ? 0 : c.get("YongJin").getAsDouble();
            }
            row.addProperty("TotalNumber", consumptions.size());
            row.addProperty("TotalAmount", amount);
            row.addProperty("TotalYongJin", commission);
            row.addProperty("TotalNoYongJin", unpaid);
            rows.add(row);
        }
        return ok(page(rows, r));
    }

    /** The commission records of one event customer. */
    public JsonObject GetHuoDongXiaoFeiRunningsList(Request r) {
        List<JsonObject> rows = store.all("eventConsumptions", "HuoDongRunningsID", r.get("HuoDongRunningsID"));
        return ok(page(rows, r));
    }

    /** A filter field of the request: empty or "0" takes every row. */
    private static boolean matches(JsonObject row, String field, Request r) {
        return r.get(field).isEmpty() || r.get(field).equals("0") || Store.text(row, field).equals(r.get(field));
    }

    /** Records that the agent shared a product (ID, Type). */
    public JsonObject FenXingTongZhi(Request r) {
        JsonObject notice = new JsonObject();
        notice.addProperty("UserID", r.get("UserID"));
        notice.addProperty("ID", r.get("ID"));
        notice.addProperty("Type", r.get("Type"));
        store.list("shares").add(notice);
        return ok(null);
    }
}
