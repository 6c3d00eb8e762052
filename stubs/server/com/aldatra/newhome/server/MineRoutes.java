// Backend stand-in for the app's HTTP POST API: the me tab (phone, bank account, commission, clerk, recommended agents, questions).
package com.aldatra.newhome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class MineRoutes extends Routes {
    private static final String[] BANK = {"KaiHuMing", "KaiHuYinHang", "KaiHuZhangHao"};

    /** A code for the new phone, if the old one is registered and the new one is free. */
    public JsonObject GetReLoginNameSMSCode(Request r) {
        if (store.find("users", "LoginName", r.get("OldLoginName")) == null) {
            return fail(2, "该手机号未注册");
        }
        if (store.find("users", "LoginName", r.get("NewLoginName")) != null) {
            return fail(2, "该手机号已注册");
        }
        LoginRoutes.issueCode(store, r.get("NewLoginName"), "ReLoginName");
        return ok("");
    }

    public JsonObject ReLoginName(Request r) {
        JsonObject user = store.find("users", "LoginName", r.get("OldLoginName"));
        if (user == null) {
            return fail(2, "该手机号未注册");
        }
        if (!LoginRoutes.takeCode(store, r.get("NewLoginName"), "ReLoginName", r.get("SMSCode"))) {
            return fail(2, "验证码错误");
        }
        user.addProperty("LoginName", r.get("NewLoginName"));
        user.addProperty("DianHua", r.get("NewLoginName"));
        return ok("");
    }

    public JsonObject GetKaiHuInfo(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        if (user == null) {
            return fail(2, "用户不存在");
        }
        JsonObject info = new JsonObject();
        for (String field : BANK) {
            info.addProperty(field, Store.text(user, field));
        }
        info.addProperty("KaiHuState", user.has("KaiHuState") ? user.get("KaiHuState").getAsInt() : 0);
        return ok(info);
    }

    /** Keeps the account details sent; a verified account (state 1) is not changed. */
    public JsonObject SetKaiHuInfo(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        if (user == null || Store.text(user, "KaiHuState").equals("1")) {
            return fail(2, user == null ? "用户不存在" : "开户信息已认证");
        }
        for (String field : BANK) {
            user.addProperty(field, r.get(field));
        }
        return ok("");
    }

    /** The user's pending (State 0) and settled (State 1) commissions with their totals. */
    public JsonObject GetWoDeYongJin(Request r) {
        JsonArray pending = new JsonArray();
        JsonArray settled = new JsonArray();
        int pendingTotal = 0;
        int settledTotal = 0;
        for (JsonObject row : store.all("commissions", "UserID", r.get("UserID"))) {
            boolean paid = Store.text(row, "State").equals("1");
            (paid ? settled : pending).add(row);
            if (paid) {
                settledTotal += row.get("YongJin").getAsInt();
            } else {
                pendingTotal += row.get("YongJin").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.add("DaiJieYongJin", pending);
        data.add("YiJieYongJin", settled);
        data.addProperty("DaiJieYongJinTotal", pendingTotal);
        data.addProperty("YiJieYongJinTotal", settledTotal);
        return ok(data);
    }

    /** The clerks (UserType 3), of the city sent if any. */
    public JsonObject GetYeWuYuanList(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject user : store.list("users")) {
            if (Store.text(user, "UserType").equals("3") && (r.get("CityID").isEmpty() || Store.text(user, "CityID").equals(r.get("CityID")))) {
                rows.add(pick(user, "ID", "UserName", "DianHua", "XingBie"));
            }
        }
        return ok(rows);
    }

    /** Moves the user to the clerk picked, with the code sent to the login name; the reply is the new clerk. */
    public JsonObject ReYeWuYuan(Request r) {
        JsonObject user = store.find("users", "LoginName", r.get("LoginName"));
        JsonObject clerk = store.find("users", "ID", r.get("YeWuYuanUserID"));
        if (user == null || clerk == null) {
            return fail(2, user == null ? "该手机号未注册" : "业务员不存在");
        }
        if (!LoginRoutes.takeCode(store, r.get("LoginName"), "RePass", r.get("SMSCode"))) {
            return fail(2, "验证码错误");
        }
        user.addProperty("ShangJiID", clerk.get("ID").getAsInt());
        return ok(pick(clerk, "ID", "UserName", "DianHua", "XingBie", "ZhiWu"));
    }

    /** The agents the user recommended, paged by Page from 1. */
    public JsonObject GetTuiJianJingJiRenList(Request r) {
        return ok(page(store.all("agents", "UserID", r.get("UserID")), r, 15));
    }

    /** Rewards for the user's recommended agents (paged by page from 1), with YeJie (paid) and WeiJie (not yet). */
    public JsonObject GetTuiJianJingJiRenMaiFangRunningList(Request r) {
        List<JsonObject> rows = store.all("agentRewards", "UserID", r.get("UserID"));
        double paid = 0;
        double waiting = 0;
        for (JsonObject row : rows) {
            if (Store.text(row, "YongJinState").equals("已发放")) {
                paid += row.get("YongJin").getAsDouble();
            } else {
                waiting += row.get("YongJin").getAsDouble();
            }
        }
        JsonObject reply = ok(page(rows, r, 15));
        reply.addProperty("YeJie", paid);
        reply.addProperty("WeiJie", waiting);
        return reply;
    }

    /** A code for a phone that is neither registered nor recommended yet. */
    public JsonObject GetTuiJianSMSCode(Request r) {
        String phone = r.get("LoginName");
        if (store.find("users", "LoginName", phone) != null || store.find("agents", "JingJiRenDianHua", phone) != null) {
            return fail(2, "该手机号已注册");
        }
        LoginRoutes.issueCode(store, phone, "TuiJian");
        return ok("");
    }

    public JsonObject TuiJianJingJiRen(Request r) {
        JsonObject user = store.find("users", "ID", r.get("UserID"));
        if (user == null) {
            return fail(2, "用户不存在");
        }
        if (!LoginRoutes.takeCode(store, r.get("LoginName"), "TuiJian", r.get("SMSCode"))) {
            return fail(2, "验证码错误");
        }
        JsonObject agent = new JsonObject();
        agent.addProperty("UserID", user.get("ID").getAsInt());
        agent.addProperty("JingJiRenID", store.list("agents").size() + 100);
        agent.addProperty("JingJiRenName", r.get("UserName"));
        agent.addProperty("JingJiRenDianHua", r.get("LoginName"));
        agent.addProperty("DaiLiName", Store.text(user, "MenDianName"));
        agent.addProperty("JingJiRenXingBie", "");
        agent.addProperty("RegTime", today());
        agent.addProperty("State", "待审核");
        agent.addProperty("LastShuoMing", "");
        store.add("agents", agent);
        return ok("");
    }

    /** All questions with their categories, paged by Page from 1 and Rows. */
    public JsonObject GetBaiWenBaiDaList(Request r) {
        return ok(page(store.list("questions"), r, 15));
    }
}
